// Stand-in for net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState m_8055_(BlockPos pos);

    @Nullable
    default BlockEntity m_7702_(BlockPos pos) {
        // Always null in this stub; Minecraft's BlockGetter leaves this method abstract.
        return null;
    }

    default FluidState m_6425_(BlockPos pos) {
        return FluidState.of(m_8055_(pos));
    }
}
