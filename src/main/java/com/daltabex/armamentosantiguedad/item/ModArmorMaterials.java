/*
 * Defines the mod's armor materials as enum constants, each bundling per-piece defense, a
 * durability multiplier, an enchantment value, an equip sound, toughness, knockback resistance and
 * a repair ingredient. The overridden interface methods mostly hand these stored values back.
 * Durability is the exception: it is computed from a shared per-piece base table times the
 * constant's multiplier. The repair ingredient is built lazily on first request, so mod items are
 * looked up only when it is first needed, not while the enum constants are being constructed.
 */
package com.daltabex.armamentosantiguedad.item;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.ArmorItem.Type;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Arguments are, in order: name, durability multiplier, defense per armor type, enchantment
     * value, equip sound, toughness, knockback resistance and repair-ingredient supplier. Every
     * constant lists all four armor types, which the defense lookup below relies on.
     */
    BRONZE("bronze", 18, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 6, Type.LEGGINGS, 5, Type.BOOTS, 2), 14,
            SoundEvents.f_11677_, 1.0F, 0.0F, () -> Ingredient.m_43929_(ModItems.BRONZE_INGOT.get())),
    ROMAN("roman", 20, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 6, Type.LEGGINGS, 5, Type.BOOTS, 2), 11,
            SoundEvents.f_11677_, 1.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    EGYPTIAN("egyptian", 15, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 5, Type.LEGGINGS, 4, Type.BOOTS, 1), 18,
            SoundEvents.f_11676_, 0.5F, 0.0F,
            () -> Ingredient.m_43929_(ModItems.REINFORCED_LINEN.get(), ModItems.BRONZE_INGOT.get())),
    JAGUAR("jaguar", 14, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 5, Type.LEGGINGS, 4, Type.BOOTS, 2), 16,
            SoundEvents.f_11678_, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(ModItems.TREATED_LEATHER.get(), ModItems.REINFORCED_LINEN.get())),
    PERSIAN("persian", 19, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 6, Type.LEGGINGS, 5, Type.BOOTS, 2), 15,
            SoundEvents.f_11677_, 1.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_, ModItems.TREATED_LEATHER.get())),
    CELTIC("celtic", 20, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 6, Type.LEGGINGS, 5, Type.BOOTS, 2), 13,
            SoundEvents.f_11672_, 1.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_)),
    HAN("han", 21, Map.of(Type.HELMET, 2, Type.CHESTPLATE, 6, Type.LEGGINGS, 5, Type.BOOTS, 2), 14,
            SoundEvents.f_11677_, 1.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42416_, ModItems.TREATED_LEATHER.get())),
    /**
     * VIKING is the only material with nonzero knockback resistance (0.05) and the only one with a
     * helmet defense of 3.
     */
    VIKING("viking", 22, Map.of(Type.HELMET, 3, Type.CHESTPLATE, 6, Type.LEGGINGS, 5, Type.BOOTS, 2), 13,
            SoundEvents.f_11672_, 1.5F, 0.05F, () -> Ingredient.m_43929_(Items.f_42416_, ModItems.TREATED_LEATHER.get()));

    /**
     * Base values per armor piece, shared by every material and scaled by each constant's
     * multiplier.
     */
    private static final Map<Type, Integer> DURABILITY_BY_TYPE = new EnumMap<>(Map.of(Type.HELMET, 11, Type.CHESTPLATE, 16,
            Type.LEGGINGS, 15, Type.BOOTS, 13));
    private final String name;
    private final int durabilityMultiplier;
    private final Map<Type, Integer> defenseByType;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, Map<Type, Integer> defenseByType, int enchantmentValue,
            SoundEvent equipSound, float toughness, float knockbackResistance,
            Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defenseByType = defenseByType;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // The supplier is wrapped rather than called here, so the ModItems lookups inside it run
        // on first request and then the result is reused.
        this.repairIngredient = new LazyLoadedValue<>(repairIngredient);
    }

    @Override
    public int m_266425_(Type type) {
        // For example, a BRONZE chestplate gives 16 * 18 = 288, and a VIKING helmet gives 11 * 22
        // = 242.
        return DURABILITY_BY_TYPE.get(type) * durabilityMultiplier;
    }

    /**
     * The Integer is unboxed, so an armor type missing from a constant's map would throw instead
     * of returning zero.
     */
    @Override public int m_7366_(Type type) { return defenseByType.get(type); }
    @Override public int m_6646_() { return enchantmentValue; }
    @Override public SoundEvent m_7344_() { return equipSound; }
    @Override public Ingredient m_6230_() { return repairIngredient.m_13971_(); }
    /**
     * Prefixes the mod namespace, so EGYPTIAN yields "armamentos_antiguedad:egyptian".
     */
    @Override public String m_6082_() { return "armamentos_antiguedad:" + name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return knockbackResistance; }
}
