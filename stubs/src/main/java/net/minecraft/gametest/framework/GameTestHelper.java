// Stand-in for net.minecraft.gametest.framework.GameTestHelper.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;

public class GameTestHelper {
    public ServerLevel m_177100_() {
        throw new UnsupportedOperationException("stand-in");
    }

    public BlockPos m_177449_(BlockPos relative) {
        throw new UnsupportedOperationException("stand-in");
    }

    public <E extends Mob> E m_177321_(EntityType<E> type, int x, int y, int z) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_177208_(Block block, BlockPos pos) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_246336_(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void m_177279_(Runnable condition) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_177412_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
