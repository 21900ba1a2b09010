/*
 * Block tied to one faction key that opens a WorkforceMenu when a player uses it. The overridden
 * interaction handler ignores off-hand clicks and returns SUCCESS early when the level check at
 * its start holds. Otherwise, for a ServerPlayer, it opens the screen through NetworkHooks with a
 * provider that builds the menu from the clicked position and the key, plus an extra-data writer
 * that sends those same two values. For the key viking, the title is the translation
 * gui.armamentos_antiguedad.workforce.title with faction.armamentos_antiguedad.viking as its
 * argument.
 */
package com.daltabex.armamentosantiguedad.block;

import com.daltabex.armamentosantiguedad.menu.WorkforceMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public final class WorkforceCenterBlock extends Block {
    private final String factionKey;

    public WorkforceCenterBlock(BlockBehaviour.Properties properties,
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
        // Off-hand interactions pass, so one click opens at most one menu.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(
                    serverPlayer,
                    new SimpleMenuProvider(
                            (containerId, inventory, serverPlayerEntity) -> new WorkforceMenu(containerId, inventory, pos, factionKey),
                            Component.m_237110_("gui.armamentos_antiguedad.workforce.title", Component.m_237115_("faction.armamentos_antiguedad." + factionKey))
                    ),
                    extra -> {
                        // Position first, then key: whatever reads this buffer must take them in
                        // that order.
                        extra.m_130064_(pos);
                        extra.m_130070_(factionKey);
                    }
            );
        }
        return InteractionResult.CONSUME;
    }

    public String factionKey() {
        return factionKey;
    }
}
