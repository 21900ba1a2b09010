/*
 * Defines a heavily armoured warrior with no items, whose action runs on a countdown. When the
 * countdown reaches zero while it has a live target, it applies two effects to the target and one
 * to itself, plays a sound and emits particles. imperialMandateCooldown carries the countdown
 * between m_8024_ calls, and createAttributes layers three extra attributes over the warrior base.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class PraetorianGuardEntity extends CivilizationWarriorEntity {
    /**
     * Packed 0xRRGGBB value used for the bold custom name in the constructor.
     */
    private static final int IMPERIAL_NAME_COLOR = 0xE7B84B;

    /**
     * Starts at 55, so the first mandate fires on the 55th call at the earliest. Later waits are
     * 150 calls after each firing.
     */
    private int imperialMandateCooldown = 55;

    public PraetorianGuardEntity(EntityType<? extends PraetorianGuardEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.praetorian_guard");
        this.m_6593_(Component.m_237115_("entity.armamentos_antiguedad.praetorian_guard")
                .m_130938_(style -> style.m_178520_(IMPERIAL_NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 38;

        if (!level.m_5776_()) {
            // All six positions receive ItemStack.f_41583_, so this constructor gives the guard no
            // weapon, shield or armour.
            equipWarriorLoadout(
                    ItemStack.f_41583_,
                    ItemStack.f_41583_,
                    ItemStack.f_41583_,
                    ItemStack.f_41583_,
                    ItemStack.f_41583_,
                    ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The values are above MelophorosEliteEntity's (58 vs 54, 10.5 vs 9.0, and 17, 5, 0.9 vs
        // 14, 4, 0.8).
        return CivilizationWarriorEntity
                .createWarriorAttributes(58.0, 0.28, 10.5, 0.68)
                .m_22268_(Attributes.f_22284_, 17.0)
                .m_22268_(Attributes.f_22285_, 5.0)
                .m_22268_(Attributes.f_22282_, 0.9);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();

        // The decrement runs before the target check and stops at zero. Waiting without a target
        // keeps the countdown at 0, so it fires on the first call that has a live target.
        if (this.imperialMandateCooldown > 0) {
            this.imperialMandateCooldown--;
        }

        LivingEntity target = m_5448_();
        if (target == null || !target.m_6084_() || this.imperialMandateCooldown > 0) {
            return;
        }

        // Reset before the effects apply. Counting 150 decrements then brings it back to 0 exactly
        // 150 calls after this one.
        this.imperialMandateCooldown = 150;
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0));
        // Duration 110 outlasts the target's 100-tick effects. The false, false flags match the
        // aura effect in MelophorosEliteEntity.
        m_7292_(new MobEffectInstance(MobEffects.f_19617_, 110, 1, false, false));
        m_5496_(SoundEvents.f_12049_, 0.8F, 0.78F);

        // The effects and sound above run on any level; only the particle bursts need a
        // ServerLevel.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // The burst on the target uses 14 particles at 1.0 above its position. The burst
            // below, on the guard itself, uses 9 particles at 1.1 above.
            serverLevel.m_8767_(ParticleTypes.f_123808_,
                    target.m_20185_(),
                    target.m_20186_() + 1.0,
                    target.m_20189_(),
                    14,
                    0.35,
                    0.55,
                    0.35,
                    0.08);
            serverLevel.m_8767_(ParticleTypes.f_123767_,
                    m_20185_(),
                    m_20186_() + 1.1,
                    m_20189_(),
                    9,
                    0.28,
                    0.48,
                    0.28,
                    0.04);
        }
    }
}
