/*
 * Foot warrior with a fixed Egyptian shield and armour set and one of three weapons picked at
 * random. Its attributes are 32 health, 0.275 speed, 6.5 damage and 0.12 knockback resistance.
 * Equipment is created only when m_5776_ is false.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class EgyptianWarriorEntity
extends CivilizationWarriorEntity {
    public EgyptianWarriorEntity(EntityType<? extends EgyptianWarriorEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.egyptian_warrior");
        if (!level.m_5776_()) {
            this.equipEgyptianLoadout();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return CivilizationWarriorEntity.createWarriorAttributes(32.0, 0.275, 6.5, 0.12);
    }

    private void equipEgyptianLoadout() {
        // A result of 0 from m_188503_(3) gives the khopesh, 1 gives the battle axe, and anything
        // else reaches the default ceremonial dagger.
        ItemStack weapon = switch (this.f_19796_.m_188503_(3)) {
            default -> new ItemStack(ModItems.CEREMONIAL_DAGGER.get());
            case 0 -> new ItemStack(ModItems.KHOPESH.get());
            case 1 -> new ItemStack(ModItems.EGYPTIAN_BATTLE_AXE.get());
        };
        this.equipWarriorLoadout(weapon, new ItemStack(ModItems.EGYPTIAN_SHIELD.get()), new ItemStack(ModItems.EGYPTIAN_WAR_HEADDRESS.get()), new ItemStack(ModItems.EGYPTIAN_SCALE_CUIRASS.get()), new ItemStack(ModItems.REINFORCED_SHENDYT.get()), new ItemStack(ModItems.EGYPTIAN_SANDALS.get()));
    }
}
