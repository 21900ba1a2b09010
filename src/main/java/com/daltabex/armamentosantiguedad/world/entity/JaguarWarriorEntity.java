/*
 * Defines a jaguar foot warrior mob. The constructor sets its translation key and, when
 * level.m_5776_() is false, equips one of two weapons at random plus a chimalli shield and the
 * jaguar armour set. createAttributes gives the type its base stats.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class JaguarWarriorEntity extends CivilizationWarriorEntity {
    public JaguarWarriorEntity(EntityType<? extends JaguarWarriorEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.jaguar_warrior");
        if (!level.m_5776_()) {
            equipJaguarLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The first value, 30.0, is the lowest among this package's warriors, and the
        // attack-position value, 7.0, is above the hoplite's 6.5.
        return createWarriorAttributes(30.0D, 0.30D, 7.0D, 0.10D);
    }

    private void equipJaguarLoadout() {
        // Only two weapons are possible: true from m_188499_() gives the macuahuitl and false the
        // tepoztopilli.
        ItemStack weapon = this.f_19796_.m_188499_()
                ? new ItemStack(ModItems.MACUAHUITL.get())
                : new ItemStack(ModItems.TEPOZTOPILLI.get());
        // Arguments follow the shared order: weapon, shield, head, chest, legs, feet.
        equipWarriorLoadout(
                weapon,
                new ItemStack(ModItems.CHIMALLI_SHIELD.get()),
                new ItemStack(ModItems.JAGUAR_HELMET.get()),
                new ItemStack(ModItems.ICHCAHUIPILLI.get()),
                new ItemStack(ModItems.JAGUAR_LEGGINGS.get()),
                new ItemStack(ModItems.CACTLI.get()));
    }
}
