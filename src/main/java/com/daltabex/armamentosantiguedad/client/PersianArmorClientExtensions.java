/*
 * Builds the humanoid armor model for this armor the first time the game asks for one on a stack
 * holding an ArmorItem, and then keeps it. PersianArmorModel.layerFor picks the baked layer from
 * that item's armor type, and the cached field is returned for every later call.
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

public final class PersianArmorClientExtensions implements IClientItemExtensions {
    private PersianArmorModel model;

    @Override
    public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack itemStack,
                                                           EquipmentSlot slot, HumanoidModel<?> original) {
        if (model == null) {
            // A stack without an ArmorItem gets the vanilla model and leaves the cache null, so a
            // later call can still build it.
            if (!(itemStack.m_41720_() instanceof ArmorItem armor)) {
                return original;
            }
            model = new PersianArmorModel(Minecraft.m_91087_().m_167973_()
                    .m_171103_(PersianArmorModel.layerFor(armor.m_266204_())));
        }
        return model;
    }
}
