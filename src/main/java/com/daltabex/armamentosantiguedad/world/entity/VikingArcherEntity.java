/*
 * Defines a Viking archer that hands a longbow and four Norse armour pieces to equipArcherLoadout
 * at construction. It answers the arrowDamage hook with a constant.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class VikingArcherEntity extends CivilizationArcherEntity {

    public VikingArcherEntity(EntityType<? extends VikingArcherEntity> entityType, Level level) {
        super(entityType, level);
        configureArcher("entity.armamentos_antiguedad.viking_archer");
        // Equipment is set only when level.m_5776_() returns false.
        if (!level.m_5776_()) {
            equipArcherLoadout(
                    new ItemStack(ModItems.NORSE_LONGBOW.get()),
                    new ItemStack(ModItems.GJERMUNDBU_HELMET.get()),
                    new ItemStack(ModItems.VIKING_BYRNIE.get()),
                    new ItemStack(ModItems.VIKING_TROUSERS.get()),
                    new ItemStack(ModItems.VIKING_TURNSHOES.get())
            );
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createArcherAttributes(30.0, 0.29, 0.110D);
    }

    @Override
    protected double arrowDamage() {
        // A fixed value, so this class returns 5.25 whatever bow or attributes the archer has.
        return 5.25D;
    }
}
