/*
 * Archer that gets its translated name through configureArcher, equips a bow and four Egyptian
 * armour pieces only when m_5776_ is false, and passes 27.0, 0.275 and 0.07 to the shared archer
 * attribute builder.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class EgyptianArcherEntity extends CivilizationArcherEntity {
    public EgyptianArcherEntity(EntityType<? extends EgyptianArcherEntity> entityType, Level level) {
        super(entityType, level);
        this.configureArcher("entity.armamentos_antiguedad.egyptian_archer");
        if (!level.m_5776_()) {
            this.equipArcherLoadout(new ItemStack(ModItems.EGYPTIAN_BOW.get()), new ItemStack(ModItems.EGYPTIAN_WAR_HEADDRESS.get()), new ItemStack(ModItems.EGYPTIAN_SCALE_CUIRASS.get()), new ItemStack(ModItems.REINFORCED_SHENDYT.get()), new ItemStack(ModItems.EGYPTIAN_SANDALS.get()));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The arguments are slightly different from the Greek archer's 28.0, 0.26 and 0.1.
        return CivilizationArcherEntity.createArcherAttributes(27.0, 0.275, 0.07);
    }
}
