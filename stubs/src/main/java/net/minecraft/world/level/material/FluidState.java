// Stand-in for net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// Only water exists here: a water block holds water, every other block holds none.
public final class FluidState {
    private static final FluidState EMPTY = new FluidState(false);
    private static final FluidState WATER = new FluidState(true);
    private final boolean water;

    private FluidState(boolean water) {
        this.water = water;
    }

    public static FluidState of(BlockState state) {
        return state.m_60713_(Blocks.f_49990_) ? WATER : EMPTY;
    }

    public boolean m_76178_() {
        return !water;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return water && tag.equals(FluidTags.f_13131_);
    }
}
