/*
 * Ties each placed block to a faction key given at construction and opens a leadership menu for
 * it. A main-hand interaction by a ServerPlayer opens a LeadershipMenu built for the block's
 * position and faction. The same two values are written into the extra buffer sent with the
 * screen. Each placement gets a LeadershipBlockEntity. When the block changes to a different one,
 * any owner recorded there has its seat released in VillageLeadershipSavedData, keyed by that
 * owner and the entity's village id.
 */
package com.daltabex.armamentosantiguedad.block;

import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.menu.LeadershipMenu;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public final class LeadershipBlock extends BaseEntityBlock {
    /**
     * Fixed per block instance; it feeds the menu, the faction translation key in the title and
     * the screen buffer.
     */
    private final String factionKey;

    public LeadershipBlock(BlockBehaviour.Properties properties,
                           String factionKey) {
        super(properties);
        this.factionKey = factionKey;
    }

    @Override
    public InteractionResult m_6227_(BlockState state,
                                     Level level,
                                     BlockPos pos,
                                     Player player,
                                     InteractionHand hand,
                                     BlockHitResult hitResult) {
        // Only the main hand goes on; the other hand gets PASS and nothing else happens.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        // When level.m_5776_() is true this returns SUCCESS before any menu or buffer is built;
        // only the other branch opens the screen.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(
                    serverPlayer,
                    new SimpleMenuProvider(
                            (containerId, inventory, serverPlayerEntity) -> new LeadershipMenu(containerId, inventory, pos, factionKey),
                            Component.m_237110_("gui.armamentos_antiguedad.leadership.title", Component.m_237115_("faction.armamentos_antiguedad." + factionKey))
                    ),
                    extra -> {
                        // pos is written before factionKey; whatever reads this buffer has to take
                        // them back in that same order.
                        extra.m_130064_(pos);
                        extra.m_130070_(factionKey);
                    }
            );
            return InteractionResult.CONSUME;
        }
        // A player that is not a ServerPlayer also gets CONSUME, but no screen is opened.
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The seat is looked at only when state.m_60713_(newState.m_60734_()) is false;
        // super.m_6810_ runs in every case afterwards.
        if (!state.m_60713_(newState.m_60734_())) {
            // Both a ServerLevel, whose m_7654_() feeds the saved-data lookup, and a
            // LeadershipBlockEntity at pos are needed, or nothing is released.
            if (level instanceof ServerLevel serverLevel && level.m_7702_(pos) instanceof LeadershipBlockEntity seat) {
                // A seat with no owner UUID has nothing to release, so the saved data is left
                // untouched.
                if (seat.getOwnerUuid() != null) {
                    VillageLeadershipSavedData.get(serverLevel.m_7654_()).releaseDestroyedSeat(seat.getOwnerUuid(), seat.getVillageId());
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placement gets a fresh entity; its owner UUID and village id are what the removal
        // step reads.
        return new LeadershipBlockEntity(pos, state);
    }

    public String factionKey() {
        return factionKey;
    }
}
