/*
 * Defines a bow-armed archer that is equipped with bow and armour items in its constructor, has
 * its own stat values and a fixed arrow damage. It overrides arrowDamage, which RomanArcherEntity
 * does not.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class PersianArcherEntity extends CivilizationArcherEntity {
    public PersianArcherEntity(EntityType<? extends PersianArcherEntity> entityType, Level level) {
        super(entityType, level);
        this.configureArcher("entity.armamentos_antiguedad.persian_archer");
        if (!level.m_5776_()) {
            // The bow comes first, followed by the helmet, body, legs and feet items in that
            // order.
            equipArcherLoadout(new ItemStack(ModItems.PERSIAN_BOW.get()), new ItemStack(ModItems.PERSIAN_TIARA.get()),
                    new ItemStack(ModItems.PERSIAN_SCALE_ARMOR.get()),
                    new ItemStack(ModItems.PERSIAN_TROUSERS.get()), new ItemStack(ModItems.PERSIAN_BOOTS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values are slightly above RomanArcherEntity's 30.0, 0.255 and 0.12.
        return CivilizationArcherEntity.createArcherAttributes(32.0, 0.27, 0.14);
    }

    @Override
    protected double arrowDamage() {
        // Replaces the value from CivilizationArcherEntity for this type only.
        return 5.5;
    }
}
