/*
 * Supplies the Viking variant of the civilization villager. It passes VillagerType.f_35823_ to the
 * parent and answers its three hooks: the faction key, a tool per work role and armour per slot.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class VikingVillagerEntity extends CivilizationVillagerEntity {

    public VikingVillagerEntity(EntityType<? extends Villager> entityType, Level level) {
        super(entityType, level, VillagerType.f_35823_);
    }

    @Override
    protected String factionTranslationKey() {
        return "faction.armamentos_antiguedad.viking";
    }

    @Override
    protected Item toolFor(WorkRole role) {
        // This switch has no default and covers each WorkRole listed; BUILDER and EXCAVATOR both
        // get the shovel.
        return switch (role) {
            case LUMBERJACK -> ModItems.VIKING_AXE.get();
            case MINER -> ModItems.VIKING_PICKAXE.get();
            case FARMER -> ModItems.VIKING_HOE.get();
            case BUILDER, EXCAVATOR -> ModItems.VIKING_SHOVEL.get();
        };
    }

    @Override
    protected Item armorFor(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> ModItems.GJERMUNDBU_HELMET.get();
            case CHEST -> ModItems.VIKING_BYRNIE.get();
            case LEGS -> ModItems.VIKING_TROUSERS.get();
            // HEAD, CHEST and LEGS are matched above; feet and hand slots alike fall through to
            // the turnshoes.
            default -> ModItems.VIKING_TURNSHOES.get();
        };
    }
}
