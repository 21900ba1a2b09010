/*
 * Defines an elite axe warrior that enters a fury state whenever m_21223_ is at or below 55
 * percent of m_21233_. In fury it reapplies three short hidden effects every tick, emits particles
 * on every tenth tick on a ServerLevel, and plays one sound per fury episode. furyAnnounced marks
 * the episode and is cleared on any tick outside fury, so rising above the line and dropping again
 * replays the sound.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class UlfhednarEliteEntity extends CivilizationWarriorEntity {

    private static final int NAME_COLOR = 0xE8A63A;
    private boolean furyAnnounced;

    public UlfhednarEliteEntity(EntityType<? extends UlfhednarEliteEntity> entityType, Level level) {
        super(entityType, level);
        configureWarrior("entity.armamentos_antiguedad.ulfhednar_elite");
        m_6593_(Component.m_237115_("entity.armamentos_antiguedad.ulfhednar_elite")
                .m_130938_(style -> style.m_178520_(NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 42;
        if (!level.m_5776_()) {
            equipWarriorLoadout(
                    new ItemStack(ModItems.DANE_AXE.get()),
                    ItemStack.f_41583_,
                    new ItemStack(ModItems.GJERMUNDBU_HELMET.get()),
                    new ItemStack(ModItems.VIKING_BYRNIE.get()),
                    new ItemStack(ModItems.VIKING_TROUSERS.get()),
                    new ItemStack(ModItems.VIKING_TURNSHOES.get())
            );
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(58.0, 0.31, 12.0, 0.55D)
                .m_22268_(Attributes.f_22284_, 14.0D)
                .m_22268_(Attributes.f_22285_, 3.0D)
                .m_22268_(Attributes.f_22282_, 1.25D);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // For example, an m_21233_ of 58 puts the line at 31.9.
        boolean furious = this.m_21223_() <= this.m_21233_() * 0.55F;
        if (!furious) {
            furyAnnounced = false;
            return;
        }

        // Each tick renews the 30-tick durations, so the effects fade about 1.5 seconds after fury
        // ends. Amplifier 1 on the first effect means level II.
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 30, 1, false, false));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 0, false, false));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 0, false, false));

        // The particle check follows f_19797_, not the time since fury began, so the first burst
        // can come up to nine ticks after fury starts.
        if (m_9236_() instanceof ServerLevel serverLevel && f_19797_ % 10 == 0) {
            serverLevel.m_8767_(ParticleTypes.f_123792_, m_20185_(), m_20186_() + 1.35D, m_20189_(), 3, 0.35D, 0.35D, 0.35D, 0.03D);
        }
        if (!furyAnnounced) {
            m_5496_(SoundEvents.f_12363_, 0.75F, 1.2F);
            furyAnnounced = true;
        }
    }
}
