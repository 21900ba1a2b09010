/*
 * Defines a two-block-tall, horizontally facing block whose lower and upper halves are kept in
 * step by placement, survival and neighbour-update logic. Placement needs the space above to be
 * replaceable, and the upper half is written there straight after placement. A half turns to air
 * when its partner half is gone, and the lower half also does when it loses support below;
 * breaking the upper half breaks the lower as well. A static search scans a box around a point and
 * returns the position of the nearest lower half, or null if none is found.
 */
package com.daltabex.armamentosantiguedad.block;

import com.daltabex.armamentosantiguedad.registry.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class IronWorkVeinBlock extends HorizontalDirectionalBlock {
    /**
     * Inset one sixteenth on each horizontal side and full height, so each half is a 14 by 16 by
     * 14 pixel column.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 16, 15);
    /**
     * Horizontal reach of findNearest: 24 each way gives 49 by 49 columns over 11 vertical levels,
     * 26,411 positions per call.
     */
    private static final int SEARCH_RADIUS = 24;

    public IronWorkVeinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces north and is the lower half; setPlacedBy relies on the placed state
        // being LOWER.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both the facing and the half property must be registered, or the m_61124_ calls on them
        // would fail.
        builder.m_61104_(f_54117_, BlockStateProperties.f_61401_);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // Returns null, blocking placement, when the position is at or above m_151558_() - 1 or
        // the block one up cannot be replaced in this context, since the upper half goes there.
        if (pos.m_123342_() >= level.m_151558_() - 1
                || !level.m_8055_(pos.m_7494_()).m_60629_(context)) return null;
        // Facing comes from the context's m_8125_ direction, and the state is always the lower
        // half.
        return m_49966_()
                .m_61124_(f_54117_, context.m_8125_())
                .m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        // Writes the upper half with the same facing one block up; flag 3 combines a block update
        // with sending the change to clients.
        level.m_7731_(pos.m_7494_(), state.m_61124_(
                BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
        // An upper half survives only directly on top of a lower half of this same block.
        if (half == DoubleBlockHalf.UPPER) {
            BlockState lower = level.m_8055_(pos.m_7495_());
            return lower.m_60713_(this)
                    && lower.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER;
        }
        // A lower half needs a block below whose top face is sturdy.
        return level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour,
                                  LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
        // A lower half whose upper neighbour is no longer a matching UPPER half becomes air.
        if (half == DoubleBlockHalf.LOWER && direction == Direction.UP
                && (!neighbour.m_60713_(this)
                || neighbour.m_61143_(BlockStateProperties.f_61401_) != DoubleBlockHalf.UPPER)) {
            return Blocks.f_50016_.m_49966_();
        }
        // Mirror case: an upper half whose lower neighbour is no longer a matching LOWER half
        // becomes air.
        if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN
                && (!neighbour.m_60713_(this)
                || neighbour.m_61143_(BlockStateProperties.f_61401_) != DoubleBlockHalf.LOWER)) {
            return Blocks.f_50016_.m_49966_();
        }
        // A lower half updated from below that fails m_60710_ becomes air, and the upper half then
        // collapses through the check above.
        if (half == DoubleBlockHalf.LOWER && direction == Direction.DOWN && !state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Breaking the upper half destroys the lower half too, with drops only when
        // player.m_7500_() is false; this runs only when f_46443_ is false.
        if (!level.f_46443_ && state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER) {
            level.m_46961_(pos.m_7495_(), !player.m_7500_());
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Nullable
    public static BlockPos findNearest(ServerLevel level, BlockPos origin) {
        BlockPos nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                // Vertical range is asymmetric: four blocks below origin to six above.
                for (int dy = -4; dy <= 6; dy++) {
                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    // Positions failing m_46805_ are skipped before their state is read.
                    if (!level.m_46805_(pos) || !level.m_8055_(pos)
                            .m_60713_(ModBlocks.IRON_WORK_VEIN.get())) continue;
                    BlockState state = level.m_8055_(pos);
                    // Report the lower half as the vein's position
                    BlockPos base = state.m_61143_(BlockStateProperties.f_61401_)
                            == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
                    // The comparison is strict, so on a tie the first position found wins,
                    // scanning x, then z, then y from low to high; both halves of one vein map to
                    // the same base.
                    double distance = base.m_123331_(origin);
                    if (distance < nearestDistance) {
                        nearest = base.m_7949_();
                        nearestDistance = distance;
                    }
                }
            }
        }
        return nearest;
    }

    @Nullable
    public static BlockPos ensureNearMine(ServerLevel level, BlockPos mineDepot) {
        // Only delegates to findNearest around the depot position; it places nothing and returns
        // null when no vein is in range.
        return findNearest(level, mineDepot);
    }
}
