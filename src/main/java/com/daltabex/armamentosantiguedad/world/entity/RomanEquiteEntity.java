/*
 * Defines a mounted sword-and-shield warrior in Roman armour. It chooses its horse's variant and
 * horse armour through CivilizationMountedWarriorEntity overrides, the same hooks
 * PersianCavalryEntity uses with different values.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class RomanEquiteEntity extends CivilizationMountedWarriorEntity {
    public RomanEquiteEntity(EntityType<? extends RomanEquiteEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.roman_equite");
        if (!level.m_5776_()) {
            // Fills all six loadout positions, with the weapon and shield before the four armour
            // pieces.
            equipWarriorLoadout(new ItemStack(ModItems.SPATHA.get()), new ItemStack(ModItems.SCUTUM_SHIELD.get()),
                    new ItemStack(ModItems.ROMAN_HELMET.get()), new ItemStack(ModItems.LORICA_SEGMENTATA.get()),
                    new ItemStack(ModItems.ROMAN_GREAVES.get()), new ItemStack(ModItems.CALIGAE.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values are lower than PersianCavalryEntity's 42.0, 0.28, 9.0 and 0.22 in every
        // position.
        return CivilizationWarriorEntity.createWarriorAttributes(38.0, 0.27, 8.0, 0.2);
    }

    @Override
    protected Variant horseVariant() {
        // A fixed variant, so every equite's horse looks the same.
        return Variant.BROWN;
    }

    @Override
    protected ItemStack horseArmor() {
        // Returns a fresh stack per call, of a different item from the Persian rider's
        // Items.f_42652_.
        return new ItemStack(Items.f_42651_);
    }
}
