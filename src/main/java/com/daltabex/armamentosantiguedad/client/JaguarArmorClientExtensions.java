/*
 * Supplies Forge with the armor model for these items, building one JaguarArmorModel on the first
 * armor request and returning it on every later call.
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

public final class JaguarArmorClientExtensions implements IClientItemExtensions {
	private JaguarArmorModel model;

	@Override
	public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
														   EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
		// Once set, the cached model is returned whatever the slot or stack, so its layer is fixed
		// by the first armor item's type. Non-armor stacks get the original model and leave the
		// cache empty.
		if (this.model == null) {
			if (!(itemStack.m_41720_() instanceof ArmorItem armorItem)) {
				return original;
			}
			this.model = new JaguarArmorModel(Minecraft.m_91087_()
					.m_167973_()
					.m_171103_(JaguarArmorModel.layerFor(armorItem.m_266204_())));
		}
		return this.model;
	}
}
