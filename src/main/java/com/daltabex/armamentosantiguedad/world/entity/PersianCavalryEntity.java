/*
 * Defines a mounted spear warrior with full armour. It picks the horse's coat variant and horse
 * armour through two overrides of CivilizationMountedWarriorEntity.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class PersianCavalryEntity extends CivilizationMountedWarriorEntity {
    public PersianCavalryEntity(EntityType<? extends PersianCavalryEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.persian_cavalry");
        if (!level.m_5776_()) {
            // Fills all six positions: weapon, shield, then four armour pieces.
            equipWarriorLoadout(new ItemStack(ModItems.PERSIAN_SPEAR.get()),
                    new ItemStack(ModItems.PERSIAN_DIPYLON_SHIELD.get()),
                    new ItemStack(ModItems.PERSIAN_TIARA.get()), new ItemStack(ModItems.PERSIAN_SCALE_ARMOR.get()),
                    new ItemStack(ModItems.PERSIAN_TROUSERS.get()), new ItemStack(ModItems.PERSIAN_BOOTS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with PersianImmortalEntity's 40.0, 0.27, 7.0, 0.25, the first three values are
        // higher and the last is lower.
        return CivilizationWarriorEntity.createWarriorAttributes(42.0, 0.28, 9.0, 0.22);
    }

    @Override
    protected Variant horseVariant() {
        // Each Persian rider gets this same fixed variant; nothing here is random.
        return Variant.WHITE;
    }

    @Override
    protected ItemStack horseArmor() {
        // Builds a new stack on each call, so every caller gets its own stack. RomanEquiteEntity
        // returns a different item, Items.f_42651_.
        return new ItemStack(Items.f_42652_);
    }
}
