/*
 * Supplies the Roman variant of the civilization villager. The parent is built with
 * VillagerType.f_35821_ and reads three hooks from this class: the faction translation key, the
 * tool for a work role, and the armour for a slot.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class RomanVillagerEntity extends CivilizationVillagerEntity {

    public RomanVillagerEntity(EntityType<? extends Villager> entityType, Level level) {
        super(entityType, level, VillagerType.f_35821_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.roman";
    }

    @Override
    protected Item toolFor(WorkRole role) {
        // This switch has no default and lists every WorkRole case shown, so a role added to the
        // enum needs a case here before this compiles. BUILDER and EXCAVATOR share the shovel.
        return switch (role) {
            case LUMBERJACK -> ModItems.ROMAN_AXE.get();
            case MINER -> ModItems.ROMAN_PICKAXE.get();
            case FARMER -> ModItems.ROMAN_HOE.get();
            case BUILDER, EXCAVATOR -> ModItems.ROMAN_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> ModItems.ROMAN_HELMET.get();
            case CHEST -> ModItems.LORICA_SEGMENTATA.get();
            case LEGS -> ModItems.ROMAN_GREAVES.get();
            // Every slot other than HEAD, CHEST and LEGS lands here, hand slots included.
            default -> ModItems.CALIGAE.get();
        };
    }
}
