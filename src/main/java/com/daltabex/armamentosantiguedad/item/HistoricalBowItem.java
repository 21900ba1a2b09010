/*
 * A bow whose repair material is looked up lazily and whose tooltip gets the shared description
 * and trait lines after the vanilla ones.
 */
package com.daltabex.armamentosantiguedad.item;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class HistoricalBowItem extends BowItem {
    /**
     * The supplier is resolved only when a repair is checked, not when the item is built.
     */
    private final Supplier<Ingredient> repairIngredient;

    public HistoricalBowItem(Properties properties, Supplier<Ingredient> repairIngredient) {
        super(properties);
        this.repairIngredient = repairIngredient;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Only the offered repair stack is tested; the damaged item itself plays no part.
        return this.repairIngredient.get().test(repair);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        HistoricalTooltip.append(stack, tooltip);
    }
}
