/*
 * Archer that gets its translated name through configureArcher, equips a composite bow with the
 * Corinthian helmet and bronze armour only when m_5776_ is false, and passes 28.0, 0.26 and 0.1 to
 * the shared archer attribute builder.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class GreekArcherEntity extends CivilizationArcherEntity {
    public GreekArcherEntity(EntityType<? extends GreekArcherEntity> entityType, Level level) {
        super(entityType, level);
        this.configureArcher("entity.armamentos_antiguedad.greek_archer");
        if (!level.m_5776_()) {
            this.equipArcherLoadout(new ItemStack(ModItems.GREEK_COMPOSITE_BOW.get()), new ItemStack(ModItems.CORINTHIAN_HELMET.get()), new ItemStack(ModItems.BRONZE_CUIRASS.get()), new ItemStack(ModItems.BRONZE_GREAVES.get()), new ItemStack(ModItems.BRONZE_SANDALS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return CivilizationArcherEntity.createArcherAttributes(28.0, 0.26, 0.1);
    }
}
