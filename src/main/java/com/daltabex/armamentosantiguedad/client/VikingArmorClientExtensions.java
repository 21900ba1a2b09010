/*
 * Supplies a custom humanoid armour model, building it on first use from the game's entity model
 * set and reusing it afterwards.
 */
package com.daltabex.armamentosantiguedad.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public final class VikingArmorClientExtensions implements IClientItemExtensions {
    /**
     * Stays null until a call sees an ArmorItem stack. After that it is returned for every slot
     * and stack.
     */
    private VikingArmorModel model;

    @Override
    public @NotNull HumanoidModel<?> getHumanoidArmorModel(
            final LivingEntity entity,
            final ItemStack stack,
            final EquipmentSlot slot,
            final HumanoidModel<?> original) {
        if (this.model == null) {
            // If the stack is not armour, the original model is returned and the cache stays
            // empty, so a later call can still build it.
            if (!(stack.m_41720_() instanceof final ArmorItem armorItem)) {
                return original;
            }
            this.model = new VikingArmorModel(Minecraft.m_91087_().m_167973_()
                    .m_171103_(VikingArmorModel.layerFor(armorItem.m_266204_())));
        }
        return this.model;
    }
}
