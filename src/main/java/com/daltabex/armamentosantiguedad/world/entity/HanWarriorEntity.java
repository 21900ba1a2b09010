/*
 * Defines a Han foot warrior mob. The constructor sets its translation key. When level.m_5776_()
 * is false, it equips one of three weapons at random, a lacquer shield and the Han armour set, and
 * createAttributes supplies the type's base stats.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class HanWarriorEntity extends CivilizationWarriorEntity {
    public HanWarriorEntity(EntityType<? extends HanWarriorEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.han_warrior");
        // Gear is set only on the false branch of m_5776_(); otherwise the warrior keeps whatever
        // the base constructor gave it.
        if (!level.m_5776_()) {
            equipHanLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Passed positionally to createWarriorAttributes; the last value, 0.15, is below the 0.18
        // used by the hoplite and Han cavalry.
        return createWarriorAttributes(32.0D, 0.27D, 6.0D, 0.15D);
    }

    private void equipHanLoadout() {
        // A result of 0 gives the jian, 1 the ring-pommel dao, and anything else the ji.
        ItemStack weapon = switch (this.f_19796_.m_188503_(3)) {
            case 0 -> new ItemStack(ModItems.HAN_JIAN.get());
            case 1 -> new ItemStack(ModItems.HAN_RING_POMMEL_DAO.get());
            default -> new ItemStack(ModItems.HAN_JI.get());
        };
        // Same argument order as the other warriors: weapon, shield, then head, chest, legs and
        // feet.
        equipWarriorLoadout(
                weapon,
                new ItemStack(ModItems.HAN_LACQUER_SHIELD.get()),
                new ItemStack(ModItems.HAN_HELMET.get()),
                new ItemStack(ModItems.HAN_LAMELLAR_ARMOR.get()),
                new ItemStack(ModItems.HAN_TROUSERS.get()),
                new ItemStack(ModItems.HAN_BOOTS.get()));
    }
}
