/*
 * A single-stack banner that, when used on a block, commands the player's squad to the spot next
 * to the clicked face. This works only inside a zone the player's village leadership can manage.
 * The number the command service returns is shown to the player as an action-bar message.
 */
package com.daltabex.armamentosantiguedad.item;

import com.daltabex.armamentosantiguedad.world.ArmyCommandService;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public final class CommandBannerItem extends Item {
    public CommandBannerItem(Properties properties) {
        // The stack size is forced to 1, whatever the passed properties say.
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43723_() instanceof ServerPlayer player)) return InteractionResult.SUCCESS;
        VillageLeadershipSavedData leadership = VillageLeadershipSavedData.get(player);
        VillageLeadershipSavedData.Leadership village = leadership.getLeadership(player);
        BlockPos point = context.m_8083_().m_121945_(context.m_43719_());
        // A player with no leadership record is rejected before canManage runs, because the
        // faction comes from that record.
        if (village == null || !leadership.canManage(player, village.faction(), point)) {
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.command.invalid_zone"), true);
            return InteractionResult.FAIL;
        }
        // The position check has already passed when the squad is commanded, so the service only
        // ever receives points inside a managed zone.
        int assigned = ArmyCommandService.commandBannerSquad(player, point);
        player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.command.banner", assigned), true);
        return InteractionResult.CONSUME;
    }
}
