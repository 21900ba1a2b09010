/*
 * Defines a named champion with a bold, coloured custom name and no equipment that gains buffs
 * while fighting a lone player. The per-tick override runs its check every 20th tick, counting
 * players in the bounding box grown by six blocks that pass a liveness and mode filter. Exactly
 * one such player plus a current target counts as a duel, which refreshes three short effects and
 * emits particles. duelActive remembers the previous check so the sound marks only the start of a
 * duel.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class CelticChampionEntity extends CivilizationWarriorEntity {
    private static final int CHAMPION_NAME_COLOR = 0x5FE08B;
    private boolean duelActive;

    public CelticChampionEntity(EntityType<? extends CelticChampionEntity> type, Level level) {
        super(type, level);
        configureWarrior("entity.armamentos_antiguedad.celtic_champion");
        m_6593_(Component.m_237115_("entity.armamentos_antiguedad.celtic_champion")
                .m_130938_(style -> style.m_178520_(CHAMPION_NAME_COLOR).m_131136_(true)));
        f_21364_ = 37;
        if (!level.m_5776_()) {
            // Every slot receives the empty stack, so this unit carries no weapon, shield or
            // armour.
            equipWarriorLoadout(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the shared warrior builder and then sets three further attributes to fixed
        // values.
        return createWarriorAttributes(55.0, 0.30, 11.0, 0.52)
                .m_22268_(Attributes.f_22284_, 13.0)
                .m_22268_(Attributes.f_22285_, 3.0)
                .m_22268_(Attributes.f_22282_, 1.0);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Only multiples of 20 pass, and the 35-tick effects outlast that 20-tick gap, so the
        // buffs stay up without a break while the duel continues.
        if (f_19797_ % 20 != 0) {
            return;
        }
        int nearbyOpponents = m_9236_().m_6443_(Player.class, m_20191_().m_82400_(6.0),
                player -> player.m_6084_() && !player.m_7500_() && !player.m_5833_()).size();
        // Zero players, two or more players, or one player with no target all end the duel.
        boolean nowDueling = nearbyOpponents == 1 && m_5448_() != null;
        if (nowDueling) {
            m_7292_(new MobEffectInstance(MobEffects.f_19600_, 35, 1, false, false));
            m_7292_(new MobEffectInstance(MobEffects.f_19596_, 35, 0, false, false));
            m_7292_(new MobEffectInstance(MobEffects.f_19606_, 35, 0, false, false));
            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123797_, m_20185_(), m_20186_() + 1.1, m_20189_(), 8, 0.32, 0.48, 0.32, 0.06);
            }
        }
        // Fires only on the change from false to true, so a duel lasting many checks plays the
        // sound once.
        if (nowDueling && !duelActive) {
            m_5496_(SoundEvents.f_215702_.get(2).m_203334_(), 0.8F, 0.9F);
        }
        // Updated on every check, including when a duel ends, so a later duel plays the sound
        // again.
        duelActive = nowDueling;
    }
}
