/*
 * Elite melee warrior with a styled name and stronger attributes. It buffs itself once, the first
 * time a landed hit leaves it alive at or below half its m_21233_ value. The oathTriggered flag is
 * saved and loaded with the inherited warrior state, so the buff does not repeat after a reload.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class CuachicEliteEntity extends CivilizationWarriorEntity {
    private static final int ELITE_NAME_COLOR = 0xFFB52E;
    private boolean oathTriggered;

    public CuachicEliteEntity(EntityType<? extends CuachicEliteEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.cuachic_elite");
        // Replaces the plain name just set by configureWarrior with the same key styled using
        // ELITE_NAME_COLOR.
        this.m_6593_(Component.m_237115_("entity.armamentos_antiguedad.cuachic_elite").m_130938_(style -> style.m_178520_(ELITE_NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 28;
        if (!level.m_5776_()) {
            // Only the weapon and shield are real items; the four armour slots get
            // ItemStack.f_41583_.
            this.equipWarriorLoadout(new ItemStack(ModItems.MACUAHUITL.get()), new ItemStack(ModItems.CHIMALLI_SHIELD.get()), ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds three further attributes on top of the shared 48 health, 0.32 speed, 10 damage and
        // 0.55 knockback resistance.
        return CivilizationWarriorEntity.createWarriorAttributes(48.0, 0.32, 10.0, 0.55).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22285_, 3.0).m_22268_(Attributes.f_22282_, 1.0);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // The check runs after super, so only damage that actually landed counts. Example: with 48
        // maximum, a hit leaving health at 24.0 or less fires the oath once, provided the unit is
        // still alive.
        if (hurt && !this.m_9236_().m_5776_() && this.m_6084_() && !this.oathTriggered && this.m_21223_() <= this.m_21233_() * 0.5f) {
            this.triggerOathOfNoRetreat();
        }
        return hurt;
    }

    /**
     * The flag is set first. Three effects follow, lasting 240, 240 and 120 with amplifiers 1, 0
     * and 0, then a sound. On a ServerLevel, 28 particles are also sent from 1.1 above the unit's
     * position.
     */
    private void triggerOathOfNoRetreat() {
        this.oathTriggered = true;
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 240, 1, false, true));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 240, 0, false, true));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 0, false, true));
        this.m_5496_(SoundEvents.f_12363_, 0.9f, 1.2f);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 1.1, this.m_20189_(), 28, 0.42, 0.62, 0.42, 0.08);
        }
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("OathOfNoRetreat", this.oathTriggered);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without this key leaves the flag false, so the oath can still fire.
        this.oathTriggered = tag.m_128471_("OathOfNoRetreat");
    }
}
