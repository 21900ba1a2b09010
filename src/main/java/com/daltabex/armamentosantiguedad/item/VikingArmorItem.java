/*
 * Armor piece of the viking set: it registers VikingArmorClientExtensions as its client-side item
 * extensions and extends the hover tooltip with the set's shared lines through ArmorSetTooltip,
 * using the key viking.
 */
package com.daltabex.armamentosantiguedad.item;

import com.daltabex.armamentosantiguedad.client.VikingArmorClientExtensions;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class VikingArmorItem extends ArmorItem {
    public VikingArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new VikingArmorClientExtensions());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The base tooltip is built first, so the set lines come after it.
        super.m_7373_(stack, level, tooltip, flag);
        ArmorSetTooltip.append(tooltip, "viking");
    }
}
