// Stand-in for net.minecraft.world.entity.ai.memory.WalkTarget.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public class WalkTarget {
    private final BlockPos target;
    private final float speedModifier;
    private final int closeEnoughDist;

    public WalkTarget(BlockPos target, float speedModifier, int closeEnoughDist) {
        this.target = target;
        this.speedModifier = speedModifier;
        this.closeEnoughDist = closeEnoughDist;
    }

    public BlockPos m_26420_() {
        return this.target;
    }

    public float m_26421_() {
        return this.speedModifier;
    }

    public int m_26422_() {
        return this.closeEnoughDist;
    }
}
