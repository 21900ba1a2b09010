/*
 * Defines a villager variant that uses the Persian faction key and Persian tools and armour. The
 * base class asks it for a tool per WorkRole and an armour item per EquipmentSlot.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class PersianVillagerEntity extends CivilizationVillagerEntity {
    public PersianVillagerEntity(EntityType<? extends Villager> entityType, Level level) {
        // Passes VillagerType.f_35819_ as the fixed type for every instance of this class.
        super(entityType, level, VillagerType.f_35819_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.persian";
    }

    @Override
    protected Item toolFor(WorkRole role) {
        // The switch has no default, so the expression must cover every WorkRole constant. Adding
        // a role causes a compile error here until it is handled. EXCAVATOR and BUILDER share the
        // shovel.
        return switch (role) {
            case FARMER -> ModItems.PERSIAN_HOE.get();
            case MINER -> ModItems.PERSIAN_PICKAXE.get();
            case LUMBERJACK -> ModItems.PERSIAN_AXE.get();
            case EXCAVATOR, BUILDER -> ModItems.PERSIAN_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> ModItems.PERSIAN_TIARA.get();
            case CHEST -> ModItems.PERSIAN_SCALE_ARMOR.get();
            case LEGS -> ModItems.PERSIAN_TROUSERS.get();
            // Any slot other than HEAD, CHEST or LEGS, including FEET and hand slots, gets boots.
            default -> ModItems.PERSIAN_BOOTS.get();
        };
    }
}
