/*
 * A shield with the same lazily supplied repair material and extra tooltip lines as the historical
 * bow. It also registers client-side item extensions from the client package for its rendering.
 * Repair checks and tooltips behave exactly as in the bow.
 */
package com.daltabex.armamentosantiguedad.item;

import com.daltabex.armamentosantiguedad.client.HistoricalShieldClientExtensions;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class HistoricalShieldItem extends ShieldItem {
    private final Supplier<Ingredient> repairIngredient;

    public HistoricalShieldItem(Properties properties, Supplier<Ingredient> repairIngredient) {
        super(properties);
        this.repairIngredient = repairIngredient;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Forge requests these extensions only on the client, so the shield's custom client
        // handling stays out of server logic.
        consumer.accept(new HistoricalShieldClientExtensions());
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Only the offered stack is matched against the supplied ingredient, and the lookup
        // happens on each check.
        return this.repairIngredient.get().test(repair);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The vanilla shield lines come first, followed by the description and trait lines.
        super.m_7373_(stack, level, tooltip, flag);
        HistoricalTooltip.append(stack, tooltip);
    }
}
