/*
 * Defines a Roman melee warrior whose stats come from four fixed numbers given to
 * createWarriorAttributes. Its gear is chosen once, at construction: one of two weapons, plus a
 * fixed shield and four armour pieces, all passed to equipWarriorLoadout.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class RomanLegionaryEntity extends CivilizationWarriorEntity {

    public RomanLegionaryEntity(EntityType<? extends RomanLegionaryEntity> entityType, Level level) {
        super(entityType, level);
        configureWarrior("entity.armamentos_antiguedad.roman_legionary");
        // The loadout step runs only when level.m_5776_() returns false.
        if (!level.m_5776_()) {
            equipRomanLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(36.0, 0.255, 6.5, 0.22);
    }

    private void equipRomanLoadout() {
        // m_188499_ yields a boolean, so the weapon is always one of these two stacks, and each
        // stack is a fresh instance.
        ItemStack weapon = this.f_19796_.m_188499_()
                ? new ItemStack(ModItems.GLADIUS.get())
                : new ItemStack(ModItems.PILUM.get());

        equipWarriorLoadout(
                weapon,
                new ItemStack(ModItems.SCUTUM_SHIELD.get()),
                new ItemStack(ModItems.ROMAN_HELMET.get()),
                new ItemStack(ModItems.LORICA_SEGMENTATA.get()),
                new ItemStack(ModItems.ROMAN_GREAVES.get()),
                new ItemStack(ModItems.CALIGAE.get())
        );
    }
}
