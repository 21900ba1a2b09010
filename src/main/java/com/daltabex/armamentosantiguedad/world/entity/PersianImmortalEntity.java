/*
 * Defines a footsoldier with a random weapon, a shield and a full set of armour. The weapon is
 * drawn once, in the constructor, through equipImmortalLoadout, and the rest of the loadout is
 * fixed.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class PersianImmortalEntity extends CivilizationWarriorEntity {
    public PersianImmortalEntity(EntityType<? extends PersianImmortalEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.persian_immortal");
        if (!level.m_5776_()) {
            // The random draw happens only on this branch, so the weapon is set once, at
            // construction.
            this.equipImmortalLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return CivilizationWarriorEntity.createWarriorAttributes(40.0, 0.27, 7.0, 0.25);
    }

    private void equipImmortalLoadout() {
        // With a bound of 3, a result of 0 or 1 picks the akinakes or the sagaris, and default
        // catches 2, so every result maps to a weapon.
        ItemStack weapon = switch (this.f_19796_.m_188503_(3)) {
            case 0 -> new ItemStack(ModItems.AKINAKES.get());
            case 1 -> new ItemStack(ModItems.SAGARIS.get());
            default -> new ItemStack(ModItems.PERSIAN_SPEAR.get());
        };
        // Only the weapon varies; the shield and all four armour pieces are the same for every
        // immortal.
        equipWarriorLoadout(weapon,
                new ItemStack(ModItems.PERSIAN_DIPYLON_SHIELD.get()),
                new ItemStack(ModItems.PERSIAN_TIARA.get()),
                new ItemStack(ModItems.PERSIAN_SCALE_ARMOR.get()),
                new ItemStack(ModItems.PERSIAN_TROUSERS.get()),
                new ItemStack(ModItems.PERSIAN_BOOTS.get()));
    }
}
