// Stand-in for net.minecraft.world.level.pathfinder.Path.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

// Pathfinding is not rebuilt: a path is its target and whether it reaches it.
public class Path {
    private final BlockPos target;
    private final boolean reached;

    public Path(BlockPos target, boolean reached) {
        this.target = target;
        this.reached = reached;
    }

    public BlockPos m_77406_() {
        return target;
    }

    public boolean m_77403_() {
        return reached;
    }
}
