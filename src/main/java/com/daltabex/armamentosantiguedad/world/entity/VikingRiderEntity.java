/*
 * Defines a mounted Viking warrior carrying a winged spear, a round shield and four Norse armour
 * pieces. It answers the parent's horseVariant and horseArmor hooks with Variant.BLACK and an
 * Items.f_42651_ stack.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class VikingRiderEntity extends CivilizationMountedWarriorEntity {

    public VikingRiderEntity(EntityType<? extends VikingRiderEntity> entityType, Level level) {
        super(entityType, level);
        configureWarrior("entity.armamentos_antiguedad.viking_rider");
        // Equipment is set only when level.m_5776_() is false. All six stacks are new instances,
        // so riders never share a stack object.
        if (!level.m_5776_()) {
            equipWarriorLoadout(
                    new ItemStack(ModItems.VIKING_WINGED_SPEAR.get()),
                    new ItemStack(ModItems.VIKING_ROUND_SHIELD.get()),
                    new ItemStack(ModItems.GJERMUNDBU_HELMET.get()),
                    new ItemStack(ModItems.VIKING_BYRNIE.get()),
                    new ItemStack(ModItems.VIKING_TROUSERS.get()),
                    new ItemStack(ModItems.VIKING_TURNSHOES.get())
            );
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(40.0, 0.29, 8.5, 0.24D);
    }

    @Override
    protected Variant horseVariant() {
        return Variant.BLACK;
    }

    @Override
    protected ItemStack horseArmor() {
        // A new stack is built on each call, so one caller's changes do not carry over to later
        // calls.
        return new ItemStack(Items.f_42651_);
    }
}
