/*
 * Han mounted warrior. It equips a ji and the Han armour set with the shield argument left empty.
 * Two overrides tell the mounted base which horse variant and horse armour to use.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class HanCavalryEntity extends CivilizationMountedWarriorEntity {
    public HanCavalryEntity(EntityType<? extends HanCavalryEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.han_cavalry");
        if (!level.m_5776_()) {
            equipWarriorLoadout(
                    new ItemStack(ModItems.HAN_JI.get()),
                    ItemStack.f_41583_,
                    new ItemStack(ModItems.HAN_HELMET.get()),
                    new ItemStack(ModItems.HAN_LAMELLAR_ARMOR.get()),
                    new ItemStack(ModItems.HAN_TROUSERS.get()),
                    new ItemStack(ModItems.HAN_BOOTS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(36.0D, 0.28D, 8.0D, 0.18D);
    }

    @Override
    protected Variant horseVariant() {
        // Always the same variant, so every Han cavalry horse gets BLACK.
        return Variant.BLACK;
    }

    @Override
    protected ItemStack horseArmor() {
        // A new stack is built on every call, so changing a returned stack does not affect later
        // calls.
        return new ItemStack(Items.f_42651_);
    }
}
