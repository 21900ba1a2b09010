/*
 * Defines a Celtic archer that gets its name key, a longbow and a full Celtic armour set when the
 * level check allows, its own attribute values and a fixed arrow damage.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class CelticArcherEntity extends CivilizationArcherEntity {
    public CelticArcherEntity(EntityType<? extends CelticArcherEntity> type, Level level) {
        super(type, level);
        configureArcher("entity.armamentos_antiguedad.celtic_archer");
        // Gear is handed out only when this level check is false, the same guard the champion,
        // horseman and warrior use before equipping.
        if (!level.m_5776_()) {
            equipArcherLoadout(new ItemStack(ModItems.CELTIC_LONGBOW.get()), new ItemStack(ModItems.CELTIC_HELMET.get()),
                new ItemStack(ModItems.CELTIC_MAIL.get()), new ItemStack(ModItems.CELTIC_TROUSERS.get()), new ItemStack(ModItems.CELTIC_BOOTS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createArcherAttributes(27.0, 0.285, 0.08);
    }

    @Override
    protected double arrowDamage() {
        // Fixed per-shot damage that this subclass supplies through the overridden hook of the
        // archer base class.
        return 4.75;
    }
}
