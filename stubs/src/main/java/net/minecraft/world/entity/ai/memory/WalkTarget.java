// Stand-in for net.minecraft.world.entity.ai.memory.WalkTarget.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public class WalkTarget {
    private final BlockPos target;

    /**
     * Speed and distance are dropped here.
     */
    public WalkTarget(BlockPos target, float speedModifier, int closeEnoughDist) {
        this.target = target;
    }

    public BlockPos m_26420_() {
        return this.target;
    }
}
