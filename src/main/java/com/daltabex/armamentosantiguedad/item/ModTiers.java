/*
 * Defines the mod's tool and weapon tiers as enum constants that store level, uses, speed, attack
 * damage bonus, enchantment value and a repair-ingredient supplier. The Tier methods return these
 * fields directly. All five tiers share level 2 and differ in the other values.
 */
package com.daltabex.armamentosantiguedad.item;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModTiers implements Tier {
    /**
     * Arguments are, in order: level, uses, speed, attack damage bonus, enchantment value and
     * repair-ingredient supplier.
     */
    BRONZE(2, 220, 6.0F, 2.0F, 14, () -> Ingredient.m_43929_(ModItems.BRONZE_INGOT.get())),
    ANCIENT_IRON(2, 300, 6.5F, 2.0F, 12, () -> Ingredient.m_43929_(Items.f_42416_)),
    CEREMONIAL_GOLD(2, 150, 10.0F, 2.0F, 22, () -> Ingredient.m_43929_(ModItems.GOLDEN_ORNAMENT.get())),
    OBSIDIAN_EDGE(2, 120, 8.0F, 3.0F, 8, () -> Ingredient.m_43929_(ModItems.OBSIDIAN_SHARD.get())),
    HARDENED_WOOD(2, 180, 5.5F, 2.0F, 10, () -> Ingredient.m_43929_(Items.f_42647_));

    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    ModTiers(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue,
            Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return attackDamageBonus; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchantmentValue; }
    /**
     * Unlike the armor materials, the supplier is not cached, so each call runs the lambda and its
     * item lookup again.
     */
    @Override public Ingredient m_6282_() { return repairIngredient.get(); }
}
