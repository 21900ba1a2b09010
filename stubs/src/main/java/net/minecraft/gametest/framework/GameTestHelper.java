// Stand-in for net.minecraft.gametest.framework.GameTestHelper.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    public final List<Entity> spawned = new ArrayList<>();
    public Runnable successCondition;
    public boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel m_177100_() {
        return level;
    }

    public BlockPos m_177449_(BlockPos relative) {
        return origin.m_7918_(relative.m_123341_(), relative.m_123342_(), relative.m_123343_());
    }

    public <E extends Mob> E m_177321_(EntityType<E> type, int x, int y, int z) {
        E mob = type.m_20615_(level);
        BlockPos at = m_177449_(new BlockPos(x, y, z));
        mob.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        level.m_7967_(mob);
        spawned.add(mob);
        return mob;
    }

    public void m_177208_(Block block, BlockPos pos) {
        Block found = level.m_8055_(m_177449_(pos)).m_60734_();
        m_246336_(found == block, "Expected " + ForgeRegistries.BLOCKS.getKey(block) + ", got " + ForgeRegistries.BLOCKS.getKey(found)
                + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
    }

    public void m_246336_(boolean condition, String message) {
        if (!condition) {
            // The real helper reports block mismatches with a position-aware exception.
            throw new GameTestAssertException(message);
        }
    }

    public void m_177279_(Runnable condition) {
        // Only stores the condition; the real helper retries it each tick until it stops throwing
        // or the test times out.
        successCondition = condition;
    }

    public void m_177412_() {
        succeeded = true;
    }
}
