/*
 * Han ranged mob built on the shared archer base. It sets its translation key, equips a composite
 * bow and the Han armour set when level.m_5776_() is false, and overrides arrowDamage.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class HanArcherEntity extends CivilizationArcherEntity {
    public HanArcherEntity(EntityType<? extends HanArcherEntity> type, Level level) {
        super(type, level);
        configureArcher("entity.armamentos_antiguedad.han_archer");
        if (!level.m_5776_()) {
            // Five stacks are passed, bow first and no shield, unlike the six-argument warrior
            // loadout.
            equipArcherLoadout(
                    new ItemStack(ModItems.HAN_COMPOSITE_BOW.get()),
                    new ItemStack(ModItems.HAN_HELMET.get()),
                    new ItemStack(ModItems.HAN_LAMELLAR_ARMOR.get()),
                    new ItemStack(ModItems.HAN_TROUSERS.get()),
                    new ItemStack(ModItems.HAN_BOOTS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createArcherAttributes(28.0D, 0.27D, 0.1D);
    }

    @Override
    protected double arrowDamage() {
        // A fixed value for this class; the jaguar archer returns 4.25 instead.
        return 5.0D;
    }
}
