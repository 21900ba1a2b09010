/*
 * Defines a mounted Celtic unit with warrior attributes, equipped with a spear, an oval shield and
 * full Celtic armour when the level check allows. It overrides two hooks of the mounted base class
 * to fix the horse's coat variant and the horse armour item.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class CelticHorsemanEntity extends CivilizationMountedWarriorEntity {
    public CelticHorsemanEntity(EntityType<? extends CelticHorsemanEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.celtic_horseman");
        if (!level.m_5776_()) {
            equipWarriorLoadout(new ItemStack(ModItems.CELTIC_SPEAR.get()), new ItemStack(ModItems.CELTIC_OVAL_SHIELD.get()),
                    new ItemStack(ModItems.CELTIC_HELMET.get()), new ItemStack(ModItems.CELTIC_MAIL.get()),
                    new ItemStack(ModItems.CELTIC_TROUSERS.get()), new ItemStack(ModItems.CELTIC_BOOTS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(36.0, 0.30, 8.0, 0.15);
    }

    @Override
    protected Variant horseVariant() {
        // Returns a single fixed coat, so every horseman's mount looks the same.
        return Variant.DARK_BROWN;
    }

    @Override
    protected ItemStack horseArmor() {
        // A new stack is built on each call, so each caller gets its own instance.
        return new ItemStack(Items.f_42654_);
    }
}
