/*
 * Defines a bow-armed archer equipped with a composite bow and Roman armour. It keeps the base
 * arrow damage because it does not override arrowDamage.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class RomanArcherEntity extends CivilizationArcherEntity {
    public RomanArcherEntity(EntityType<? extends RomanArcherEntity> entityType, Level level) {
        super(entityType, level);
        this.configureArcher("entity.armamentos_antiguedad.roman_archer");
        if (!level.m_5776_()) {
            // Same argument order as the other archers: bow, then helmet, body, greaves and
            // footwear.
            equipArcherLoadout(new ItemStack(ModItems.ROMAN_COMPOSITE_BOW.get()),
                    new ItemStack(ModItems.ROMAN_HELMET.get()), new ItemStack(ModItems.LORICA_SEGMENTATA.get()),
                    new ItemStack(ModItems.ROMAN_GREAVES.get()), new ItemStack(ModItems.CALIGAE.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These stats are a little below PersianArcherEntity's 32.0, 0.27 and 0.14.
        return CivilizationArcherEntity.createArcherAttributes(30.0, 0.255, 0.12);
    }
}
