/*
 * Defines the basic Celtic foot warrior: warrior attributes and, when the level check allows, a
 * randomly chosen weapon with a fixed oval shield and full Celtic armour set.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Guerrero celta con equipo de La Tène. */
public final class CelticWarriorEntity extends CivilizationWarriorEntity {
    public CelticWarriorEntity(EntityType<? extends CelticWarriorEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.celtic_warrior");
        if (!level.m_5776_()) {
            equipCelticLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(33.0, 0.285, 6.8, 0.14);
    }

    private void equipCelticLoadout() {
        // A bound of 3 gives 0, 1 or 2 with equal odds: 0 picks the sword, 1 the spear and 2 the
        // dagger, each about a third of the time.
        ItemStack weapon = switch (f_19796_.m_188503_(3)) {
            case 0 -> new ItemStack(ModItems.LATENE_SWORD.get());
            case 1 -> new ItemStack(ModItems.CELTIC_SPEAR.get());
            default -> new ItemStack(ModItems.CELTIC_DAGGER.get());
        };
        equipWarriorLoadout(weapon, new ItemStack(ModItems.CELTIC_OVAL_SHIELD.get()), new ItemStack(ModItems.CELTIC_HELMET.get()),
            new ItemStack(ModItems.CELTIC_MAIL.get()), new ItemStack(ModItems.CELTIC_TROUSERS.get()), new ItemStack(ModItems.CELTIC_BOOTS.get()));
    }
}
