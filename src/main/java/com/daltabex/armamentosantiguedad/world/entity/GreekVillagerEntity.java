/*
 * Greek faction villager. It passes VillagerType.f_35821_ to the shared villager base and answers
 * its three hooks: a faction translation key, a Greek tool for each work role, and the bronze
 * armour piece for each equipment slot.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class GreekVillagerEntity extends CivilizationVillagerEntity {
    public GreekVillagerEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level, VillagerType.f_35821_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.greek";
    }

    @Override
    protected Item toolFor(CivilizationVillagerEntity.WorkRole role) {
        // The switch has no default, so adding a WorkRole constant stops this from compiling until
        // a tool is chosen for it; excavators and builders share the shovel.
        return switch (role) {
            case FARMER -> ModItems.GREEK_HOE.get();
            case MINER -> ModItems.GREEK_PICKAXE.get();
            case LUMBERJACK -> ModItems.GREEK_AXE.get();
            case EXCAVATOR, BUILDER -> ModItems.GREEK_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        // Any slot other than HEAD, CHEST or LEGS, including FEET and the hand slots, returns the
        // sandals.
        return switch (slot) {
            case HEAD -> ModItems.CORINTHIAN_HELMET.get();
            case CHEST -> ModItems.BRONZE_CUIRASS.get();
            case LEGS -> ModItems.BRONZE_GREAVES.get();
            default -> ModItems.BRONZE_SANDALS.get();
        };
    }
}
