/*
 * Mounted Egyptian warrior whose horse comes from the horseVariant and horseArmor values it
 * supplies to CivilizationMountedWarriorEntity. The rider uses the same name, loadout and
 * attribute helpers as the foot warriors: a khopesh, an Egyptian shield and the full Egyptian
 * armour set.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class EgyptianCavalryEntity extends CivilizationMountedWarriorEntity {
    public EgyptianCavalryEntity(EntityType<? extends EgyptianCavalryEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.egyptian_cavalry");
        if (!level.m_5776_()) {
            this.equipWarriorLoadout(new ItemStack(ModItems.KHOPESH.get()), new ItemStack(ModItems.EGYPTIAN_SHIELD.get()), new ItemStack(ModItems.EGYPTIAN_WAR_HEADDRESS.get()), new ItemStack(ModItems.EGYPTIAN_SCALE_CUIRASS.get()), new ItemStack(ModItems.REINFORCED_SHENDYT.get()), new ItemStack(ModItems.EGYPTIAN_SANDALS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health 35, speed 0.29, damage 8 and knockback resistance 0.14, each above the foot
        // warrior's 32, 0.275, 6.5 and 0.12.
        return CivilizationWarriorEntity.createWarriorAttributes(35.0, 0.29, 8.0, 0.14);
    }

    protected Variant horseVariant() {
        return Variant.CREAMY;
    }

    protected ItemStack horseArmor() {
        // Builds a new stack on every call, so no stack is shared between callers.
        return new ItemStack(Items.f_42652_);
    }
}
