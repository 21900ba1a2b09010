/*
 * Defines an elite guard that starts with every equipment slot set to ItemStack.f_41583_. It has a
 * bold coloured custom name, a fixed f_21364_ value and three extra attribute overrides. Damage
 * from a source in front of it is reduced, with a sound and particles as feedback. Each landed
 * melee hit also pushes the target and applies a timed effect.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class SherdenGuardEntity extends CivilizationWarriorEntity {

    private static final int ROYAL_NAME_COLOR = 0x4DD0E1;

    public SherdenGuardEntity(EntityType<? extends SherdenGuardEntity> entityType, Level level) {
        super(entityType, level);
        configureWarrior("entity.armamentos_antiguedad.sherden_guard");
        m_6593_(Component.m_237115_("entity.armamentos_antiguedad.sherden_guard")
                .m_130938_(style -> style.m_178520_(ROYAL_NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 35;
        if (!level.m_5776_()) {
            equipWarriorLoadout(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The base builder from createWarriorAttributes has three more attributes set to fixed
        // amounts on top.
        return createWarriorAttributes(58.0, 0.29, 11.0, 0.70D)
                .m_22268_(Attributes.f_22284_, 16.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22282_, 1.2D);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Vec3 direct = source.m_7270_();
        // Hits coming from roughly in front of the guard are partly blocked.
        boolean frontal = direct != null
                && this.m_20154_().m_82526_(direct.m_82546_(this.m_20182_()).m_82541_()) > 0.15D;
        if (frontal) {
            // Frontal hits keep 55 percent of their amount before the superclass handles them; for
            // example, 20 becomes 11.
            amount *= 0.55F;
            this.m_5496_(SoundEvents.f_12346_, 0.9F, 0.88F + this.f_19796_.m_188501_() * 0.2F);
            // Particles go out only through a ServerLevel. On any other level the reduction and
            // the sound still happen.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 1.15D, this.m_20189_(),
                        7, 0.32D, 0.45D, 0.32D, 0.08D);
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Knockback and the effect need both a hit reported by the superclass and a LivingEntity
        // target. The result is returned unchanged.
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            living.m_147240_(1.25D, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());
            // The effect lasts 40 ticks, about two seconds, and amplifier 1 means level II.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
        }
        return hit;
    }
}
