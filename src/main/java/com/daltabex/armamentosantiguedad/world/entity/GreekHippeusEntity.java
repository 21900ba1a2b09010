/*
 * Mounted Greek warrior that supplies a gray horse variant and horse armour to
 * CivilizationMountedWarriorEntity. The rider is set up with the shared warrior helpers and
 * carries a hoplite spear, a hoplon and the same bronze armour as the Greek archer.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class GreekHippeusEntity extends CivilizationMountedWarriorEntity {
    public GreekHippeusEntity(EntityType<? extends GreekHippeusEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.greek_hippeus");
        if (!level.m_5776_()) {
            this.equipWarriorLoadout(new ItemStack(ModItems.HOPLITE_SPEAR.get()), new ItemStack(ModItems.HOPLON_SHIELD.get()), new ItemStack(ModItems.CORINTHIAN_HELMET.get()), new ItemStack(ModItems.BRONZE_CUIRASS.get()), new ItemStack(ModItems.BRONZE_GREAVES.get()), new ItemStack(ModItems.BRONZE_SANDALS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with the Egyptian cavalry's 35, 0.29, 8 and 0.14, this unit has one more
        // health, less speed, the same damage and more knockback resistance.
        return CivilizationWarriorEntity.createWarriorAttributes(36.0, 0.28, 8.0, 0.17);
    }

    protected Variant horseVariant() {
        return Variant.GRAY;
    }

    protected ItemStack horseArmor() {
        // Uses the same armour item as the Egyptian cavalry, built fresh on each call.
        return new ItemStack(Items.f_42652_);
    }
}
