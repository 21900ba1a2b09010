/*
 * Spawns one horse for the warrior the first time m_8107_ runs while m_5776_ is false, configures
 * it with the subclass's variant and armour and the rider's recruiter, then passes it to m_7998_.
 * The mountCreated flag is set before the horse is created and is saved under
 * CivilizationMountCreated, so neither a reload nor a null result from m_20615_ leads to a second
 * attempt.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Base for warrior units that spawn their own war horse once and ride it.
 */
public abstract class CivilizationMountedWarriorEntity extends CivilizationWarriorEntity {
    private boolean mountCreated;

    protected CivilizationMountedWarriorEntity(EntityType<? extends CivilizationMountedWarriorEntity> type, Level level) {
        super(type, level);
    }

    protected abstract Variant horseVariant();

    protected abstract ItemStack horseArmor();

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().m_5776_() || mountCreated) return;
        mountCreated = true;
        WarHorseEntity horse = ModEntities.WAR_HORSE.get().m_20615_(this.m_9236_());
        if (horse == null) return;
        horse.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        horse.configureMount(horseVariant(), horseArmor());
        // The horse takes the recruiter as it is at spawn time; later calls to setRecruiterUuid on
        // the rider are not passed on by this class.
        horse.setRecruiterUuid(this.getRecruiterUuid());
        this.m_9236_().m_7967_(horse);
        this.m_7998_(horse, true);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("CivilizationMountCreated", mountCreated);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        mountCreated = tag.m_128471_("CivilizationMountCreated");
    }
}
