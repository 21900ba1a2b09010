/*
 * Gives the shared civilization villager its Celtic details: the villager type passed to the base
 * constructor, a faction translation key, one tool per work role and one armour piece per slot.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class CelticVillagerEntity extends CivilizationVillagerEntity {
    public CelticVillagerEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level, VillagerType.f_35825_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.celtic";
    }

    @Override
    protected Item toolFor(WorkRole role) {
        // The switch has no default, so a new WorkRole constant fails to compile until it is
        // mapped here. Excavators and builders share the shovel.
        return switch (role) {
            case FARMER -> ModItems.CELTIC_HOE.get();
            case MINER -> ModItems.CELTIC_PICKAXE.get();
            case LUMBERJACK -> ModItems.CELTIC_AXE.get();
            case EXCAVATOR, BUILDER -> ModItems.CELTIC_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        // Any slot other than head, chest and legs falls through to boots, so a hand slot passed
        // here would also yield boots.
        return switch (slot) {
            case HEAD -> ModItems.CELTIC_HELMET.get();
            case CHEST -> ModItems.CELTIC_MAIL.get();
            case LEGS -> ModItems.CELTIC_TROUSERS.get();
            default -> ModItems.CELTIC_BOOTS.get();
        };
    }
}
