package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class EgyptianArcherEntity extends CivilizationArcherEntity {
    public EgyptianArcherEntity(EntityType<? extends EgyptianArcherEntity> entityType, Level level) {
        super(entityType, level);
        this.configureArcher("entity.armamentos_antiguedad.egyptian_archer");
        if (!level.m_5776_()) {
            this.equipArcherLoadout(new ItemStack((ItemLike)ModItems.EGYPTIAN_BOW.get()), new ItemStack((ItemLike)ModItems.EGYPTIAN_WAR_HEADDRESS.get()), new ItemStack((ItemLike)ModItems.EGYPTIAN_SCALE_CUIRASS.get()), new ItemStack((ItemLike)ModItems.REINFORCED_SHENDYT.get()), new ItemStack((ItemLike)ModItems.EGYPTIAN_SANDALS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return CivilizationArcherEntity.createArcherAttributes((double)27.0, (double)0.275, (double)0.07);
    }
}
