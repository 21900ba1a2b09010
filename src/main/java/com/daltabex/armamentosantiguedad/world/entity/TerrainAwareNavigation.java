/*
 * Picks a standing cell near a requested block and starts a path to it. moveTo walks SEARCH in
 * order and hands each column to findWalkableSurface. That method tries the requested height, then
 * one block up, then the MOTION_BLOCKING_NO_LEAVES heightmap position, and judges each try with
 * validateWalkableCell. Every member is static and no state is kept.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Small navigation utilities that pick walkable standing spots away from leaves.
 */
public final class TerrainAwareNavigation {

    /**
     * These are x/z offsets, nearest first: the column itself, four sides, four diagonals, then
     * four cells two away, 13 in all.
     */
    private static final int[][] SEARCH = {
            {0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1},
            {1, 1}, {1, -1}, {-1, 1}, {-1, -1}, {2, 0}, {-2, 0}, {0, 2}, {0, -2}
    };

    private TerrainAwareNavigation() {
    }

    /**
     * Returns false at once for a level that is not a ServerLevel, and also after all 13 columns
     * fail. Every column keeps the y of desired.
     */
    public static boolean moveTo(Mob mob, BlockPos desired, double speed) {
        if (!(mob.m_9236_() instanceof ServerLevel level)) {
            return false;
        }

        for (int[] offset : SEARCH) {
            BlockPos column = desired.m_7918_(offset[0], 0, offset[1]);
            if (!level.m_46805_(column)) {
                continue;
            }

            BlockPos stand = findWalkableSurface(level, column);
            if (stand == null) {
                continue;
            }

            // The first column whose path is non-null and passes m_77403_ is started, and the
            // search stops there. Any other result moves on to the next offset.
            Path path = mob.m_21573_().m_7864_(stand, 0);
            if (path != null && path.m_77403_()) {
                mob.m_21573_().m_26536_(path, speed);
                return true;
            }
        }
        return false;
    }

    public static BlockPos findWalkableSurface(ServerLevel level, BlockPos column) {
        if (!level.m_46805_(column)) {
            return null;
        }

        BlockPos atRequestedY = validateWalkableCell(level, column);
        if (atRequestedY != null) {
            return atRequestedY;
        }

        BlockPos aboveRequestedY = validateWalkableCell(level, column.m_7494_());
        if (aboveRequestedY != null) {
            return aboveRequestedY;
        }

        // m_7495_ followed by m_7494_ cancels out, so the final try checks the heightmap position
        // itself. A null result means the column has no usable cell.
        BlockPos support = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column).m_7495_();
        return validateWalkableCell(level, support.m_7494_());
    }

    private static BlockPos validateWalkableCell(ServerLevel level, BlockPos feet) {
        BlockPos support = feet.m_7495_();
        BlockPos head = feet.m_7494_();
        BlockState supportState = level.m_8055_(support);
        BlockState feetState = level.m_8055_(feet);
        BlockState headState = level.m_8055_(head);

        // Support or feet blocks in the f_13035_ tag reject the cell, whatever the other checks
        // would say.
        if (supportState.m_204336_(BlockTags.f_13035_) || feetState.m_204336_(BlockTags.f_13035_)) {
            return null;
        }
        if (!supportState.m_60783_(level, support, Direction.UP)) {
            return null;
        }
        if (!level.m_6425_(feet).m_76178_() || !level.m_6425_(head).m_76178_()) {
            return null;
        }
        // Both the feet and head cells must pass m_60795_ or m_247087_.
        if ((feetState.m_60795_() || feetState.m_247087_()) && (headState.m_60795_() || headState.m_247087_())) {
            return feet.m_7949_();
        }
        return null;
    }
}
