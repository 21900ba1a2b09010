/*
 * Jaguar faction villager. Unlike the Greek and Han villagers, it passes VillagerType.f_35820_ to
 * the shared base. It maps each work role to a jaguar tool and each equipment slot to a piece of
 * the jaguar armour set.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class JaguarVillagerEntity extends CivilizationVillagerEntity {
    public JaguarVillagerEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level, VillagerType.f_35820_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.jaguar";
    }

    @Override
    protected Item toolFor(CivilizationVillagerEntity.WorkRole role) {
        // The enum switch has no default, so any new WorkRole must get a case here; EXCAVATOR and
        // BUILDER share the shovel.
        return switch (role) {
            case FARMER -> ModItems.JAGUAR_HOE.get();
            case MINER -> ModItems.JAGUAR_PICKAXE.get();
            case LUMBERJACK -> ModItems.JAGUAR_AXE.get();
            case EXCAVATOR, BUILDER -> ModItems.JAGUAR_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        // Every slot other than HEAD, CHEST and LEGS, hand slots included, gets the cactli.
        return switch (slot) {
            case HEAD -> ModItems.JAGUAR_HELMET.get();
            case CHEST -> ModItems.ICHCAHUIPILLI.get();
            case LEGS -> ModItems.JAGUAR_LEGGINGS.get();
            default -> ModItems.CACTLI.get();
        };
    }
}
