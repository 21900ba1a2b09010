/*
 * Jaguar ranged mob on the shared archer base. It sets its translation key, equips a tlahhuitolli
 * bow and the jaguar armour set when level.m_5776_() is false, and fixes its arrow damage through
 * arrowDamage.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class JaguarArcherEntity extends CivilizationArcherEntity {
    public JaguarArcherEntity(EntityType<? extends JaguarArcherEntity> type, Level level) {
        super(type, level);
        configureArcher("entity.armamentos_antiguedad.jaguar_archer");
        if (!level.m_5776_()) {
            // Bow first, then head, chest, legs and feet, matching the Han archer's five-argument
            // order.
            equipArcherLoadout(
                    new ItemStack(ModItems.TLAHHUITOLLI.get()),
                    new ItemStack(ModItems.JAGUAR_HELMET.get()),
                    new ItemStack(ModItems.ICHCAHUIPILLI.get()),
                    new ItemStack(ModItems.JAGUAR_LEGGINGS.get()),
                    new ItemStack(ModItems.CACTLI.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The second value, 0.30, is above the Han archer's 0.27, and the last, 0.06, is below its
        // 0.1.
        return createArcherAttributes(26.0D, 0.30D, 0.06D);
    }

    @Override
    protected double arrowDamage() {
        // Lower than the Han archer's 5.0.
        return 4.25D;
    }
}
