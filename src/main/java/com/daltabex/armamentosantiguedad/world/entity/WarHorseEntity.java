/*
 * Defines a horse that fights: it adds melee and targeting goals, attacks players except those for
 * which isOwnedBy is true, and keeps a nullable recruiter UUID that is saved and loaded under the
 * "Recruiter" key. On each tick where m_5776_ is false, a Mob passenger and the horse share one
 * target, and the rider's target takes precedence. Passengers it accepts are seated lower than the
 * parent places them.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Variant;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class WarHorseEntity extends Horse implements RecruitableEntity {
    /**
     * Added to the passenger's Y after the parent positions it, so -0.35 seats the rider 0.35
     * blocks lower.
     */
    private static final double RIDER_SEAT_OFFSET_Y = -0.35D;

    /**
     * Null means no recruiter; only the setter and the load method assign it.
     */
    @Nullable
    private UUID recruiterUuid;

    public WarHorseEntity(EntityType<? extends Horse> type, Level level) {
        super(type, level);
        this.m_30651_(true);
        this.m_21530_();
    }

    /**
     * Starts from the parent horse builder and overrides five base attribute values on it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AbstractHorse.m_30627_()
                .m_22268_(Attributes.f_22276_, 34.0D)
                .m_22268_(Attributes.f_22279_, 0.31D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 36.0D)
                .m_22268_(Attributes.f_22278_, 0.18D);
    }

    public void configureMount(Variant variant, ItemStack armor) {
        this.m_28464_(variant);
        this.m_30651_(true);
        this.m_146762_(0);
        // Slot 0 gets a fresh stack and slot 1 the caller's armor stack itself; m_5757_ runs after
        // both slots are filled, so it sees the new contents.
        this.f_30520_.m_6836_(0, new ItemStack(Items.f_42450_));
        this.f_30520_.m_6836_(1, armor);
        this.m_5757_(this.f_30520_);
        this.m_21153_(this.m_21233_());
        this.m_21530_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in a goal selector, so floating comes first, melee at 2 outranks
        // strolling at 6 and looking at 7.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.18D, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players for which isOwnedBy is true are filtered out here and rejected again by m_6779_.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, player -> !this.isOwnedBy((Player) player)));
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player player && this.isOwnedBy(player)) {
            return false;
        }
        // Any non-player target, or a player not owned, falls through to the parent check.
        return super.m_6779_(target);
    }

    @Override
    public void setRecruiterUuid(@Nullable UUID recruiterUuid) {
        this.recruiterUuid = recruiterUuid;
        // Drops a current target that is now an owner, so changing the recruiter ends that attack
        // at once.
        if (this.m_5448_() instanceof Player player && this.isOwnedBy(player)) {
            this.m_6710_(null);
        }
    }

    @Nullable
    @Override
    public UUID getRecruiterUuid() {
        return this.recruiterUuid;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The key is written only when set; loading treats its absence as null, so a round trip
        // keeps null.
        if (this.recruiterUuid != null) {
            compoundTag.m_128362_("Recruiter", this.recruiterUuid);
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.recruiterUuid = compoundTag.m_128403_("Recruiter") ? compoundTag.m_128342_("Recruiter") : null;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            Entity passenger = this.m_146895_();
            if (passenger instanceof Mob rider) {
                // If the rider targets a zombie and the horse a player, the horse switches to the
                // zombie; only when the rider has none does the horse's target pass to it.
                if (rider.m_5448_() != null) {
                    this.m_6710_(rider.m_5448_());
                } else if (this.m_5448_() != null) {
                    rider.m_6710_(this.m_5448_());
                }
            }
        }
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        super.m_19956_(passenger, moveFunction);
        // X and Z stay as the parent set them; only Y is shifted.
        if (this.m_20363_(passenger)) {
            moveFunction.m_20372_(passenger, passenger.m_20185_(), passenger.m_20186_() + RIDER_SEAT_OFFSET_Y, passenger.m_20189_());
        }
    }
}
