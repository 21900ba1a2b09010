/*
 * Elite warrior with no gear of its own. Its strength comes from high base attributes and a timed
 * charge. Each m_8024_ call counts down a charge window and a cooldown, and once both reach zero
 * it may start a charge at a target that is in range and in sight. An attack that lands while the
 * window is open adds damage and knockback and then closes the window. chargeTicks and
 * chargeCooldown are the state shared between m_8024_ and m_7327_.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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

public final class HubenEliteEntity extends CivilizationWarriorEntity {
    /**
     * Colour applied to the name component set in the constructor.
     */
    private static final int TIGER_NAME_COLOR = 0xF0B83E;

    /**
     * Calls left in the current charge window; while positive, the next landed hit counts as a
     * charged strike.
     */
    private int chargeTicks;
    /**
     * Calls left before another charge may start; it is set to 150 when a charge begins.
     */
    private int chargeCooldown;

    public HubenEliteEntity(EntityType<? extends HubenEliteEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.huben_elite");
        // m_6593_ receives the translation key as a component styled with TIGER_NAME_COLOR and
        // m_131136_(true).
        this.m_6593_(Component.m_237115_("entity.armamentos_antiguedad.huben_elite")
                .m_130938_(style -> style.m_178520_(TIGER_NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 36;
        if (!level.m_5776_()) {
            // All six loadout arguments are the same ItemStack.f_41583_ constant, so no real item
            // is handed over.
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
        // Each of the four base values is the highest among this package's warriors: 56.0 against
        // 30.0 to 36.0 for the first, and 0.62 against 0.10 to 0.18 for the last. Three more
        // attributes are then set on top.
        return createWarriorAttributes(56.0D, 0.30D, 10.0D, 0.62D)
                .m_22268_(Attributes.f_22284_, 15.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22282_, 1.0D);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Both counters drop by one per call and stop at zero. A charge sets 38 and 150, so the
        // cooldown is at 112 when the window closes, and the next charge can start no sooner than
        // 150 calls after the last one.
        if (this.chargeCooldown > 0) {
            this.chargeCooldown--;
        }
        if (this.chargeTicks > 0) {
            this.chargeTicks--;
        }

        LivingEntity target = this.m_5448_();
        // No charge starts while either counter is positive or there is no target.
        if (target == null || this.chargeCooldown > 0 || this.chargeTicks > 0) {
            return;
        }

        // Charge a visible target between 4 and 12 blocks away (squared distance).
        double distance = this.m_20280_(target);
        // Example: a target 10 blocks away gives 100, which lies inside 16 to 144; a target 3
        // blocks away gives 9 and is skipped.
        if (distance >= 16.0D && distance <= 144.0D && this.m_21574_().m_148306_(target)) {
            this.chargeTicks = 38;
            this.chargeCooldown = 150;
            // The effect lasts 40 ticks, slightly longer than the 38-call window.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 1, false, false));
            this.m_5496_(SoundEvents.f_12363_, 0.65F, 1.35F);
            // Particles are sent only when the level is a ServerLevel.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123744_,
                        this.m_20185_(),
                        this.m_20186_() + 0.25D,
                        this.m_20189_(),
                        10,
                        0.35D,
                        0.12D,
                        0.35D,
                        0.025D);
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Read before the base attack runs, so the bonus depends on whether the window was open at
        // the moment of the swing.
        boolean chargedStrike = this.chargeTicks > 0;
        boolean hit = super.m_7327_(target);
        // A hit landed during a charge deals extra damage and knockback, then ends the charge.
        if (hit && chargedStrike && target instanceof LivingEntity living) {
            // The field is zeroed right before the second damage call, which adds 5.0 on top of
            // the base hit through a source built from this entity.
            living.f_19802_ = 0;
            living.m_6469_(this.m_269291_().m_269333_(this), 5.0F);
            // Knockback strength is 1.65, with the direction taken from the x and z differences
            // between this mob and the target.
            living.m_147240_(1.65D, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());
            this.m_5496_(SoundEvents.f_12314_, 1.0F, 0.8F);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123766_,
                        living.m_20185_(),
                        living.m_20186_() + 1.0D,
                        living.m_20189_(),
                        6,
                        0.25D,
                        0.35D,
                        0.25D,
                        0.0D);
            }
            // Clearing the window means only the first landed hit of a charge gets the bonus; the
            // cooldown keeps running.
            this.chargeTicks = 0;
        }
        return hit;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The same sound plays for every damage source.
        return SoundEvents.f_12304_;
    }
}
