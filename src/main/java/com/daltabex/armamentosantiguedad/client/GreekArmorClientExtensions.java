/*
 * Gives armor items a custom Greek model when worn by an entity, building it on first use from the
 * layer that matches the item's armor type and reusing it afterwards.
 */
package com.daltabex.armamentosantiguedad.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

/** Client-only binding that supplies the authored Greek helmet, cuirass, greaves, or sandals model. */
public final class GreekArmorClientExtensions implements IClientItemExtensions {
    /**
     * Once built it is returned for any stack and slot, so the first armor type seen fixes which
     * layer this instance shows.
     */
    private GreekArmorModel model;

    @Override
    public @NotNull HumanoidModel<?> getHumanoidArmorModel(final LivingEntity livingEntity, final ItemStack itemStack,
                                                           final EquipmentSlot equipmentSlot,
                                                           final HumanoidModel<?> original) {
        if (this.model == null) {
            // Non-armor stacks fall back to the original model and leave the cache empty, so the
            // next call tries again.
            if (!(itemStack.m_41720_() instanceof ArmorItem armorItem)) return original;
            ModelLayerLocation layer = GreekArmorModel.layerFor(armorItem.m_266204_());
            this.model = new GreekArmorModel(Minecraft.m_91087_()
                    .m_167973_().m_171103_(layer));
        }
        return this.model;
    }
}
