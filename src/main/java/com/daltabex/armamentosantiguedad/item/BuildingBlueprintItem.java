/*
 * A blueprint item carries a faction and a building in its stack tag and, when used on a block,
 * becomes a construction site. create writes both values and a translated name. Using the item
 * reads them back, checks the target spot and places the site block, then hands the parsed data to
 * that block's entity. The tag is the only link between the two steps, so its key names must stay
 * in sync.
 */
package com.daltabex.armamentosantiguedad.item;

import com.daltabex.armamentosantiguedad.block.entity.ConstructionSiteBlockEntity;
import com.daltabex.armamentosantiguedad.registry.ModBlocks;
import com.daltabex.armamentosantiguedad.world.BuildingCatalog;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public final class BuildingBlueprintItem extends Item {
    public BuildingBlueprintItem(Properties properties) {
        super(properties);
    }

    public static ItemStack create(Item item, String faction, BuildingCatalog building) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128359_("Faction", faction);
        stack.m_41784_().m_128359_("Building", building.name());
        stack.m_41714_(Component.m_237110_("item.armamentos_antiguedad.building_blueprint.named",
                Component.m_237115_("building.armamentos_antiguedad." + building.key),
                Component.m_237115_("faction.armamentos_antiguedad." + faction)));
        return stack;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // On the client, or for a user that is not a player, this reports success and does
        // nothing; the real work happens only on the server.
        if (!(context.m_43723_() instanceof ServerPlayer player) || !(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        String faction = stack.m_41784_().m_128461_("Faction");
        BuildingCatalog building;
        // The stored name is parsed back by enum name; a missing, renamed or unknown building name
        // throws, and the use fails.
        try {
            building = BuildingCatalog.valueOf(stack.m_41784_().m_128461_("Building"));
        } catch (IllegalArgumentException exception) {
            return InteractionResult.FAIL;
        }
        // The site goes in the neighbouring block on the clicked face; for example, clicking the
        // top of a block at y 64 targets y 65.
        BlockPos sitePos = context.m_8083_().m_121945_(context.m_43719_());
        // The use is refused when that spot can't be replaced or the player may not manage that
        // faction at that position.
        if (!level.m_8055_(sitePos).m_247087_()
                || !VillageLeadershipSavedData.get(player).canManage(player, faction, sitePos)) {
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.construction.invalid"), true);
            return InteractionResult.FAIL;
        }
        // Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(sitePos, ModBlocks.CONSTRUCTION_SITE.get().m_49966_(), 3);
        if (level.m_7702_(sitePos) instanceof ConstructionSiteBlockEntity site) {
            site.configure(player.m_20148_(), faction, building, building.template(faction), player.m_6350_());
        }
        // Creative players keep the blueprint; everyone else loses one from the stack.
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.construction.preview"), true);
        return InteractionResult.CONSUME;
    }
}
