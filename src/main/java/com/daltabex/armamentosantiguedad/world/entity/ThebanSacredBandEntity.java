/*
 * Defines an elite warrior that, every 20 ticks on a ServerLevel, finds the closest other live
 * Theban within BOND_RADIUS. It gives both itself and that partner two hidden 35-tick effects,
 * then spawns particles at their midpoint. Each member runs this check on its own, so a close pair
 * refreshes each other from both sides, and one member can be chosen by several others. It starts
 * with empty equipment, a bold coloured name, a fixed f_21364_, its own attribute numbers and a
 * fixed sound.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import java.util.Comparator;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ThebanSacredBandEntity extends CivilizationWarriorEntity {

    private static final int SACRED_NAME_COLOR = 0xC27CFF;
    private static final double BOND_RADIUS = 7.0D;

    public ThebanSacredBandEntity(EntityType<? extends ThebanSacredBandEntity> entityType, Level level) {
        super(entityType, level);
        configureWarrior("entity.armamentos_antiguedad.theban_sacred_band");
        m_6593_(Component.m_237115_("entity.armamentos_antiguedad.theban_sacred_band")
                .m_130938_(style -> style.m_178520_(SACRED_NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 36;
        if (!level.m_5776_()) {
            equipWarriorLoadout(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createWarriorAttributes(52.0, 0.285, 9.5, 0.58D)
                .m_22268_(Attributes.f_22284_, 14.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22282_, 0.75D);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The superclass tick runs first on every tick; only the pairing work is limited to ticks
        // where f_19797_ is a multiple of 20.
        if (f_19797_ % 20 != 0 || !(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Pair up with the nearest living band member in range.
        ThebanSacredBandEntity partner = m_9236_()
                .m_6443_(ThebanSacredBandEntity.class, this.m_20191_().m_82400_(BOND_RADIUS),
                        ally -> ally != this && ally.m_6084_()).stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        if (partner == null) {
            return;
        }

        reinforcePair(this);
        reinforcePair(partner);

        double midX = (this.m_20185_() + partner.m_20185_()) * 0.5D;
        // The midpoint sits 1.15 above the averaged m_20186_ values; for example, 64 and 66 give
        // 66.15.
        double midY = (this.m_20186_() + partner.m_20186_()) * 0.5D + 1.15D;
        double midZ = (this.m_20189_() + partner.m_20189_()) * 0.5D;
        serverLevel.m_8767_(ParticleTypes.f_123809_, midX, midY, midZ, 8, 0.35D, 0.35D, 0.35D, 0.05D);
    }

    private static void reinforcePair(LivingEntity warrior) {
        // 35 ticks outlasts the 20-tick interval, so the effects stay on without gaps while a
        // partner stays in range. Both false flags keep the effect from showing as ambient or
        // visible.
        warrior.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 35, 0, false, false));
        warrior.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 35, 0, false, false));
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }
}
