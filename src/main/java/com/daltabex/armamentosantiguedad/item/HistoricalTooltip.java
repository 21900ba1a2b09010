/*
 * Adds two tooltip lines derived from the item's own translation key: a gray description and a
 * dark aqua trait. Each item that uses it therefore needs both language entries.
 */
package com.daltabex.armamentosantiguedad.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

final class HistoricalTooltip {
    private HistoricalTooltip() {
    }

    static void append(ItemStack stack, List<Component> tooltip) {
        String translationKey = stack.m_41778_();
        tooltip.add(Component.m_237115_(translationKey + ".description").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_(translationKey + ".trait").m_130940_(ChatFormatting.DARK_AQUA));
    }
}
