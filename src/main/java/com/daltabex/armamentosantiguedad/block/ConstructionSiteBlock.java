/*
 * Defines a block backed by a ConstructionSiteBlockEntity and routes player use, removal and
 * server ticking to that entity. Use by a server player calls confirm on the entity at the clicked
 * position. Replacing the block with a different block calls onSiteRemoved before the base removal
 * runs. A ticker that delegates to ConstructionSiteBlockEntity.serverTick is handed out only when
 * m_5776_ is false for the level.
 */
package com.daltabex.armamentosantiguedad.block;

import com.daltabex.armamentosantiguedad.block.entity.ConstructionSiteBlockEntity;
import com.daltabex.armamentosantiguedad.registry.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class ConstructionSiteBlock extends BaseEntityBlock {
    public ConstructionSiteBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // When m_5776_ is true the call returns SUCCESS without touching the block entity; confirm
        // runs only on the other side.
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        // Both conditions must hold; a non-server player or a missing or different block entity
        // still gets CONSUME without any action.
        if (player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof ConstructionSiteBlockEntity site) {
            site.confirm(serverPlayer);
        }
        return InteractionResult.CONSUME;
    }

    /**
     * BaseEntityBlock renders nothing by default, so MODEL is returned to draw the block's model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Override
    public void m_6810_(BlockState oldState, Level level, BlockPos pos,
                         BlockState newState, boolean moved) {
        // A change to another state of this same block skips the hook; only a change to a
        // different block counts as removal, and the entity is read before super runs, since the
        // base removal clears it.
        if (!oldState.m_60713_(newState.m_60734_())
                && level.m_7702_(pos) instanceof ConstructionSiteBlockEntity site) {
            site.onSiteRemoved();
        }
        super.m_6810_(oldState, level, pos, newState, moved);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ConstructionSiteBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level,
                                                                   BlockState state,
                                                                   BlockEntityType<T> type) {
        // m_152132_ yields a ticker only when the requested type equals the registered
        // CONSTRUCTION_SITE type, and null otherwise.
        return level.m_5776_() ? null : m_152132_(type,
                ModBlockEntities.CONSTRUCTION_SITE.get(),
                (tickLevel, pos, tickState, entity) ->
                        ConstructionSiteBlockEntity.serverTick(tickLevel, pos, tickState, entity));
    }
}
