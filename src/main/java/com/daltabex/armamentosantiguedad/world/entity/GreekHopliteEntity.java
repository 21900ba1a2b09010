/*
 * Defines a Greek foot warrior mob. The constructor sets its translation key through
 * configureWarrior. Then, only when level.m_5776_() is false, it hands a randomly chosen weapon
 * plus a fixed shield and bronze armour set to equipWarriorLoadout. createAttributes supplies the
 * base stats for the entity type.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class GreekHopliteEntity extends CivilizationWarriorEntity {
    public GreekHopliteEntity(EntityType<? extends GreekHopliteEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.greek_hoplite");
        // Equipment is assigned only when m_5776_() returns false, so an instance built while it
        // returns true gets no items from this class.
        if (!level.m_5776_()) {
            equipHopliteLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The four values go positionally to createWarriorAttributes and sit mid-range among this
        // package's foot warriors, for example 34.0 against 30.0 for the jaguar warrior and 32.0
        // for the Han warrior.
        return createWarriorAttributes(34.0D, 0.26D, 6.5D, 0.18D);
    }

    private void equipHopliteLoadout() {
        // m_188503_(3) picks the weapon: 0 gives the spear, 1 the xiphos, and any other result
        // falls to the kopis branch.
        ItemStack weapon = switch (this.f_19796_.m_188503_(3)) {
            case 0 -> new ItemStack(ModItems.HOPLITE_SPEAR.get());
            case 1 -> new ItemStack(ModItems.XIPHOS.get());
            default -> new ItemStack(ModItems.KOPIS.get());
        };
        // The argument order is weapon, shield, then head, chest, legs and feet armour, and the
        // other warriors pass their items in the same order.
        equipWarriorLoadout(
                weapon,
                new ItemStack(ModItems.HOPLON_SHIELD.get()),
                new ItemStack(ModItems.CORINTHIAN_HELMET.get()),
                new ItemStack(ModItems.BRONZE_CUIRASS.get()),
                new ItemStack(ModItems.BRONZE_GREAVES.get()),
                new ItemStack(ModItems.BRONZE_SANDALS.get()));
    }
}
