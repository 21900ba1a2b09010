/*
 * Han faction villager. It passes VillagerType.f_35821_, the same value the Greek villager uses,
 * to the shared villager base. It maps each work role to a Han tool and each equipment slot to a
 * piece of the Han armour set.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class HanVillagerEntity extends CivilizationVillagerEntity {
    public HanVillagerEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level, VillagerType.f_35821_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.han";
    }

    @Override
    protected Item toolFor(CivilizationVillagerEntity.WorkRole role) {
        // No default branch, so a new WorkRole constant must be added here before this compiles;
        // EXCAVATOR and BUILDER both get the shovel.
        return switch (role) {
            case FARMER -> ModItems.HAN_HOE.get();
            case MINER -> ModItems.HAN_PICKAXE.get();
            case LUMBERJACK -> ModItems.HAN_AXE.get();
            case EXCAVATOR, BUILDER -> ModItems.HAN_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        // The default branch catches FEET and also the hand slots, so any of them returns the
        // boots.
        return switch (slot) {
            case HEAD -> ModItems.HAN_HELMET.get();
            case CHEST -> ModItems.HAN_LAMELLAR_ARMOR.get();
            case LEGS -> ModItems.HAN_TROUSERS.get();
            default -> ModItems.HAN_BOOTS.get();
        };
    }
}
