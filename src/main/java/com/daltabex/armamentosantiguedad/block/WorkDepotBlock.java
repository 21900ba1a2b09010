/*
 * Defines a block that carries a fixed depot category and owns a WorkDepotBlockEntity container.
 * On the server, using the block opens that entity's menu, and replacing it with a different block
 * drops the stored items. The category decides which villager work roles the depot serves; the
 * block entity reads it through depotType().
 */
package com.daltabex.armamentosantiguedad.block;

import com.daltabex.armamentosantiguedad.block.entity.WorkDepotBlockEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class WorkDepotBlock extends BaseEntityBlock {
    /**
     * Each constant's key is appended to the container's translation key by WorkDepotBlockEntity.
     */
    public enum DepotType {
        FARM("farm"),
        MINE("mine"),
        LUMBER("lumber"),
        BUILD("build");

        public final String key;

        DepotType(String key) {
            this.key = key;
        }

        /**
         * The switch covers all four constants, so every depot answers for any role. MINE is the
         * only type that takes two roles, so MINE.accepts(EXCAVATOR) is true, while
         * FARM.accepts(BUILDER) is false.
         */
        public boolean accepts(CivilizationVillagerEntity.WorkRole role) {
            return switch (this) {
                case FARM -> role == CivilizationVillagerEntity.WorkRole.FARMER;
                case MINE -> role == CivilizationVillagerEntity.WorkRole.MINER
                        || role == CivilizationVillagerEntity.WorkRole.EXCAVATOR;
                case LUMBER -> role == CivilizationVillagerEntity.WorkRole.LUMBERJACK;
                case BUILD -> role == CivilizationVillagerEntity.WorkRole.BUILDER;
            };
        }
    }

    private final DepotType depotType;

    public WorkDepotBlock(BlockBehaviour.Properties properties, DepotType depotType) {
        super(properties);
        this.depotType = depotType;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // The client side reports success without opening anything, and the server side does the
        // real work.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        // The server always consumes the interaction, even when the player or the block entity
        // does not match and no menu opens.
        if (player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof WorkDepotBlockEntity depot) {
            serverPlayer.m_5893_(depot);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // The items drop only when the block itself changes, not on a simple state change. They
        // must drop before super runs, because super discards the block entity that holds them.
        if (!state.m_60713_(newState.m_60734_())
                && level.m_7702_(pos) instanceof WorkDepotBlockEntity depot) {
            Containers.m_19002_(level, pos, depot);
        }
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders as invisible by default, so the model has to be requested
        // explicitly.
        return RenderShape.MODEL;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WorkDepotBlockEntity(pos, state);
    }

    public DepotType depotType() {
        return depotType;
    }
}
