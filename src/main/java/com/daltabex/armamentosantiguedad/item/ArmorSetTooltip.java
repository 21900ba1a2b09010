/*
 * Appends a two-line set-bonus tooltip: a gold heading, then a gray line whose translation key
 * ends in the given culture string, so each culture needs a matching language entry.
 */
package com.daltabex.armamentosantiguedad.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class ArmorSetTooltip {
    private ArmorSetTooltip() {
    }

    public static void append(List<Component> tooltip, String culture) {
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.set_bonus").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.set_bonus." + culture).m_130940_(ChatFormatting.GRAY));
    }
}
