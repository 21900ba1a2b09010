/*
 * Jaguar mounted warrior. Unlike the Han cavalry it carries a chimalli shield, and it gives the
 * mounted base a CHESTNUT horse and its own horse armour. The other items are a tepoztopilli and
 * the jaguar armour set.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class JaguarHorsemanEntity extends CivilizationMountedWarriorEntity {
    public JaguarHorsemanEntity(EntityType<? extends JaguarHorsemanEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.jaguar_horseman");
        if (!level.m_5776_()) {
            // All six arguments hold real items here, whereas the Han cavalry leaves the shield
            // position empty.
            equipWarriorLoadout(
                    new ItemStack(ModItems.TEPOZTOPILLI.get()),
                    new ItemStack(ModItems.CHIMALLI_SHIELD.get()),
                    new ItemStack(ModItems.JAGUAR_HELMET.get()),
                    new ItemStack(ModItems.ICHCAHUIPILLI.get()),
                    new ItemStack(ModItems.JAGUAR_LEGGINGS.get()),
                    new ItemStack(ModItems.CACTLI.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The attack-position value 8.0 matches the Han cavalry, while the last value, 0.12, is
        // below its 0.18.
        return createWarriorAttributes(34.0D, 0.30D, 8.0D, 0.12D);
    }

    @Override
    protected Variant horseVariant() {
        // Fixed, so every jaguar horseman's horse gets CHESTNUT.
        return Variant.CHESTNUT;
    }

    @Override
    protected ItemStack horseArmor() {
        // Returns a new stack of Items.f_42654_ on each call; the Han cavalry uses Items.f_42651_.
        return new ItemStack(Items.f_42654_);
    }
}
