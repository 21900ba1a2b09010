/*
 * Defines the basic Viking melee warrior. At construction it draws one of three weapons and pairs
 * it with a fixed round shield and four armour pieces through equipWarriorLoadout.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class VikingWarriorEntity extends CivilizationWarriorEntity {

    public VikingWarriorEntity(EntityType<? extends VikingWarriorEntity> entityType, Level level) {
        super(entityType, level);
        configureWarrior("entity.armamentos_antiguedad.viking_warrior");
        // This step is skipped whenever level.m_5776_() returns true.
        if (!level.m_5776_()) {
            equipLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(36.0, 0.29, 7.5, 0.20D);
    }

    private void equipLoadout() {
        // Results 0 and 1 pick the sword and the Dane axe. Any other result falls to default, the
        // winged spear.
        ItemStack weapon = switch (this.f_19796_.m_188503_(3)) {
            case 0 -> new ItemStack(ModItems.VIKING_SWORD.get());
            case 1 -> new ItemStack(ModItems.DANE_AXE.get());
            default -> new ItemStack(ModItems.VIKING_WINGED_SPEAR.get());
        };

        // The shield and all four armour stacks are fixed, so only the weapon varies between
        // warriors.
        equipWarriorLoadout(
                weapon,
                new ItemStack(ModItems.VIKING_ROUND_SHIELD.get()),
                new ItemStack(ModItems.GJERMUNDBU_HELMET.get()),
                new ItemStack(ModItems.VIKING_BYRNIE.get()),
                new ItemStack(ModItems.VIKING_TROUSERS.get()),
                new ItemStack(ModItems.VIKING_TURNSHOES.get())
        );
    }
}
