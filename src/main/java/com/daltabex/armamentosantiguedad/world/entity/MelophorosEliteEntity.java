/*
 * Defines a spear-and-shield warrior that cuts the damage it takes from one tagged group of
 * sources and, on a fixed interval, applies an effect to nearby PersianImmortalEntity and
 * PersianArcherEntity units. The constructor sets it up through the CivilizationWarriorEntity
 * helpers and gives it a styled custom name. createAttributes adds three extra attributes on top
 * of the shared warrior base. The m_8024_ override runs the aura only when f_19797_ is a multiple
 * of 40.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class MelophorosEliteEntity extends CivilizationWarriorEntity {
    /**
     * Packed as 0xRRGGBB (red 0xC5, green 0x8B, blue 0xFF) and handed to the name style in the
     * constructor.
     */
    private static final int ROYAL_NAME_COLOR = 0xC58BFF;
    private static final double GUARD_AURA_RADIUS = 7.0;

    public MelophorosEliteEntity(EntityType<? extends MelophorosEliteEntity> entityType, Level level) {
        super(entityType, level);
        this.configureWarrior("entity.armamentos_antiguedad.melophoros_elite");
        this.m_6593_(Component.m_237115_("entity.armamentos_antiguedad.melophoros_elite")
                .m_130938_(style -> style.m_178520_(ROYAL_NAME_COLOR).m_131136_(true)));
        this.f_21364_ = 32;

        if (!level.m_5776_()) {
            // Only the first two positions get items. The last four get ItemStack.f_41583_, where
            // PersianCavalryEntity puts a tiara, scale armor, trousers and boots.
            equipWarriorLoadout(
                    new ItemStack(ModItems.PERSIAN_SPEAR.get()),
                    new ItemStack(ModItems.PERSIAN_DIPYLON_SHIELD.get()),
                    ItemStack.f_41583_,
                    ItemStack.f_41583_,
                    ItemStack.f_41583_,
                    ItemStack.f_41583_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the shared warrior builder and then sets three more attributes on the same
        // builder, so these values sit on top of whatever createWarriorAttributes set.
        return CivilizationWarriorEntity
                .createWarriorAttributes(54.0, 0.28, 9.0, 0.65)
                .m_22268_(Attributes.f_22284_, 14.0)
                .m_22268_(Attributes.f_22285_, 4.0)
                .m_22268_(Attributes.f_22282_, 0.8);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources in DamageTypeTags.f_268524_ are scaled to 55 percent before the parent call, so
        // 20 becomes 11. Every other source passes its amount through unchanged.
        float guardedAmount = source.m_269533_(DamageTypeTags.f_268524_) ? amount * 0.55F : amount;
        return super.m_6469_(source, guardedAmount);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The parent step always runs first. After it, a count of 80 continues and 81 returns
        // early, and the pattern binding supplies serverLevel for the particle call below.
        if (f_19797_ % 40 != 0 || !(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Both class queries share this one box, so immortals and archers are searched over
        // exactly the same area.
        AABB guardBounds = m_20191_().m_82400_(GUARD_AURA_RADIUS);
        m_9236_()
                .m_45976_(PersianImmortalEntity.class, guardBounds)
                .forEach(this::reinforceAlly);
        m_9236_()
                .m_45976_(PersianArcherEntity.class, guardBounds)
                .forEach(this::reinforceAlly);

        // This runs once per pulse, after both ally lists are processed, even when no ally was
        // found in range.
        serverLevel.m_8767_(ParticleTypes.f_123810_,
                m_20185_(),
                m_20186_() + 1.2,
                m_20189_(),
                4,
                0.35,
                0.55,
                0.35,
                0.015);
    }

    private void reinforceAlly(LivingEntity ally) {
        // The 55-tick duration is longer than the 40-count pulse spacing. An ally that stays in
        // range is therefore reapplied before the effect ends, provided f_19797_ rises by one per
        // call.
        ally.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 55, 0, false, false));
    }
}
