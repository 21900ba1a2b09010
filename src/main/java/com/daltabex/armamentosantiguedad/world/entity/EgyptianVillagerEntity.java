/*
 * Villager that fills in the hooks of CivilizationVillagerEntity with Egyptian content: the
 * VillagerType passed to super, a faction translation key, a tool for each WorkRole and an armour
 * item for each equipment slot.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class EgyptianVillagerEntity
extends CivilizationVillagerEntity {
    public EgyptianVillagerEntity(EntityType<? extends Villager> entityType, Level level) {
        super(entityType, level, VillagerType.f_35819_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.egyptian";
    }

    @Override
    protected Item toolFor(CivilizationVillagerEntity.WorkRole role) {
        // The switch names all five roles listed here, and EXCAVATOR and BUILDER share the shovel.
        return switch (role) {
            case FARMER -> ModItems.EGYPTIAN_HOE.get();
            case MINER -> ModItems.EGYPTIAN_PICKAXE.get();
            case LUMBERJACK -> ModItems.EGYPTIAN_AXE.get();
            case EXCAVATOR, BUILDER -> ModItems.EGYPTIAN_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        // Only HEAD, CHEST and LEGS have their own cases. Every other slot, including FEET and the
        // hand slots, reaches the default and gets sandals.
        return switch (slot) {
            default -> ModItems.EGYPTIAN_SANDALS.get();
            case HEAD -> ModItems.EGYPTIAN_WAR_HEADDRESS.get();
            case CHEST -> ModItems.EGYPTIAN_SCALE_CUIRASS.get();
            case LEGS -> ModItems.REINFORCED_SHENDYT.get();
        };
    }
}
