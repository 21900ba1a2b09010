/*
 * Base class for recruitable melee units that guard an area around a home position and follow
 * military orders. Subclasses call configureWarrior and equipWarriorLoadout from their
 * constructors, and they build their attributes with createWarriorAttributes. On each m_8119_ pass
 * where m_5776_ is false, tickMilitaryOrder runs first. Then, for settlement guards only, the unit
 * looks for threats every 20th count of f_19797_ and is pulled back when it strays beyond
 * settlementRadius. assignMilitaryOrder rewrites the home, anchor, radius and guard flag together,
 * and m_7380_ and m_7378_ save and restore those same fields.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class CivilizationWarriorEntity extends Monster implements RecruitableEntity {
    @Nullable
    private UUID recruiterUuid;
    /**
     * When true, m_8119_ keeps the unit near settlementHome and looks for threats.
     * assignMilitaryOrder sets it for every order except FOLLOW_LEADER.
     */
    private boolean settlementGuard;
    /**
     * Centre of the guard area. If it is still null on a guard pass, m_8119_ fills it from the
     * unit's current position.
     */
    @Nullable
    private BlockPos settlementHome;
    /**
     * Radius shared by the guard area, the target filter and the anchor checks. Every comparison
     * squares it, so 28 gives 784 and 12 gives 144.
     */
    private int settlementRadius = 28;
    private MilitaryOrder militaryOrder = MilitaryOrder.PATROL;
    /**
     * Set by assignMilitaryOrder or by loading. While it is null, tickMilitaryOrder does nothing
     * and isHostileMob applies no anchor limit.
     */
    @Nullable
    private BlockPos commandAnchor;

    protected CivilizationWarriorEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Gives the unit the translated name for the key; every subclass here calls this in its
     * constructor before equipping.
     */
    protected final void configureWarrior(String translationKey) {
        this.m_6593_(Component.m_237115_(translationKey));
        this.m_20340_(true);
        this.m_21530_();
    }

    /**
     * Starts from Mob.m_21552_, applies the four caller values, and gives every caller the same
     * fixed 32.0 for Attributes.f_22277_.
     */
    protected static AttributeSupplier.Builder createWarriorAttributes(double health, double speed, double damage, double knockbackResistance) {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, speed).m_22268_(Attributes.f_22281_, damage).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, knockbackResistance);
    }

    /**
     * Fills the six slots, then applies m_21409_ with 0.0f to every EquipmentSlot value, not only
     * the six that were filled.
     */
    protected final void equipWarriorLoadout(ItemStack weapon, ItemStack shield, ItemStack helmet, ItemStack chest, ItemStack legs, ItemStack boots) {
        this.m_8061_(EquipmentSlot.MAINHAND, weapon);
        this.m_8061_(EquipmentSlot.OFFHAND, shield);
        this.m_8061_(EquipmentSlot.HEAD, helmet);
        this.m_8061_(EquipmentSlot.CHEST, chest);
        this.m_8061_(EquipmentSlot.LEGS, legs);
        this.m_8061_(EquipmentSlot.FEET, boots);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_21409_(slot, 0.0f);
        }
    }

    /**
     * Movement goals go into f_21345_ and targeting goals into f_21346_, and a lower number wins,
     * so floating (0) beats melee (2), which beats strolling (5). The Monster target goal filters
     * through isHostileMob, so it never picks a CivilizationWarriorEntity or a
     * CivilizationArcherEntity.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.05, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Monster.class, 10, true, false, this::isHostileMob));
    }

    /**
     * Rejects a player this unit is owned by. For guards it also rejects anything farther from
     * settlementHome than the radius, before deferring to super. Example: with radius 28, a target
     * 30 blocks away gives 900 > 784 and is refused.
     */
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player player && this.isOwnedBy(player)) {
            return false;
        }
        if (this.settlementGuard && this.settlementHome != null && this.settlementHome.m_123331_(target.m_20183_()) > (double)this.settlementRadius * this.settlementRadius) {
            return false;
        }
        return super.m_6779_(target);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            return;
        }
        // Orders are handled before the guard check, so FOLLOW_LEADER units, which are not guards,
        // still reach tickMilitaryOrder.
        this.tickMilitaryOrder();
        if (!this.settlementGuard) {
            return;
        }
        // On the first guard pass with no stored home, the current position is adopted and
        // registered with m_21446_ at the current radius.
        if (this.settlementHome == null) {
            this.settlementHome = this.m_20183_().m_7949_();
            this.m_21446_(this.settlementHome, this.settlementRadius);
        }
        // Every 20th count, the unit searches only if it has no target or its target fails
        // isHostileMob, so a hostile it is already fighting is not swapped for a nearer one.
        if (this.f_19797_ % 20 == 0 && (this.m_5448_() == null || !this.isHostileMob(this.m_5448_()))) {
            LivingEntity threat = this.findNearestVillageThreat();
            if (threat != null) {
                this.m_6710_(threat);
            }
        }
        // Being outside the radius takes priority: the target is cleared and the unit walks home
        // at 1.15. Otherwise, a target that has stopped passing m_6779_, for example one that left
        // the area, is dropped.
        if (this.settlementHome.m_123331_(this.m_20183_()) > (double)this.settlementRadius * this.settlementRadius) {
            this.m_6710_(null);
            TerrainAwareNavigation.moveTo(this, this.settlementHome, 1.15);
        } else if (this.m_5448_() != null && !this.m_6779_(this.m_5448_())) {
            this.m_6710_(null);
        }
    }

    /**
     * Under FOLLOW_LEADER, every 10th count the unit looks up the recruiter in the level. If
     * m_20280_ to them exceeds 10.0, it paths to them at 1.18 and skips the anchor check.
     * DEFEND_POSITION and ENGAGE_HOSTILES instead send the unit back to commandAnchor, without a
     * target, once it is past the radius. PATROL does nothing here.
     */
    private void tickMilitaryOrder() {
        Player leader;
        if (this.commandAnchor == null) {
            return;
        }
        if (this.militaryOrder == MilitaryOrder.FOLLOW_LEADER && this.recruiterUuid != null && this.f_19797_ % 10 == 0 && (leader = this.m_9236_().m_46003_(this.recruiterUuid)) != null && this.m_20280_(leader) > 10.0) {
            this.m_21573_().m_5624_(leader, 1.18);
            return;
        }
        if ((this.militaryOrder == MilitaryOrder.DEFEND_POSITION || this.militaryOrder == MilitaryOrder.ENGAGE_HOSTILES) && this.commandAnchor.m_123331_(this.m_20183_()) > (double)this.settlementRadius * this.settlementRadius) {
            this.m_6710_(null);
            TerrainAwareNavigation.moveTo(this, this.commandAnchor, 1.15);
        }
    }

    // Hostile monsters only; under a defend or engage order they must also be within the anchor radius.
    private boolean isHostileMob(LivingEntity mob) {
        // Example: under DEFEND_POSITION with radius 12, a monster 13 blocks from the anchor gives
        // 169 > 144 and is refused. PATROL and FOLLOW_LEADER skip the anchor test entirely.
        return (mob instanceof Monster && !(mob instanceof CivilizationWarriorEntity) && !(mob instanceof CivilizationArcherEntity)) && (this.militaryOrder != MilitaryOrder.DEFEND_POSITION && this.militaryOrder != MilitaryOrder.ENGAGE_HOSTILES || this.commandAnchor == null || this.commandAnchor.m_123331_(mob.m_20183_()) <= (double)this.settlementRadius * this.settlementRadius);
    }

    @Nullable
    private LivingEntity findNearestVillageThreat() {
        if (this.settlementHome == null) {
            return null;
        }
        // The box reaches settlementRadius out on each horizontal side and 12 up and down, for
        // example 57 by 25 by 57 at radius 28. A candidate must pass both isHostileMob and
        // m_6779_. The closest by m_20280_ is returned, or null if none qualifies.
        AABB patrol = new AABB(this.settlementHome).m_82377_(this.settlementRadius, 12.0, this.settlementRadius);
        return this.m_9236_().m_6443_(Monster.class, patrol, mob -> this.isHostileMob(mob) && this.m_6779_(mob)).stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    public boolean isSettlementGuard() {
        return this.settlementGuard;
    }

    /**
     * The anchor becomes both commandAnchor and settlementHome. DEFEND_POSITION shrinks the radius
     * to 12 and the other orders use 28. FOLLOW_LEADER turns guarding off and calls m_147271_
     * instead of binding the unit to the anchor. The target is always cleared, so the new order
     * does not continue an old chase.
     */
    public void assignMilitaryOrder(MilitaryOrder order, BlockPos anchor, UUID leader) {
        this.militaryOrder = order;
        this.commandAnchor = anchor.m_7949_();
        this.recruiterUuid = leader;
        this.settlementHome = this.commandAnchor;
        this.settlementRadius = order == MilitaryOrder.DEFEND_POSITION ? 12 : 28;
        this.settlementGuard = order != MilitaryOrder.FOLLOW_LEADER;
        if (order == MilitaryOrder.FOLLOW_LEADER) {
            this.m_147271_();
        } else {
            this.m_21446_(this.commandAnchor, this.settlementRadius);
        }
        this.m_6710_(null);
    }

    public void setRecruiterUuid(@Nullable UUID recruiterUuid) {
        // A change to or from null counts as a change. The target is also cleared when it is a
        // player this unit is owned by, so the unit does not keep attacking its owner.
        boolean changed = !Objects.equals(this.recruiterUuid, recruiterUuid);
        this.recruiterUuid = recruiterUuid;
        if (changed || this.m_5448_() instanceof Player player && this.isOwnedBy(player)) {
            this.m_6710_(null);
        }
    }

    @Nullable
    public UUID getRecruiterUuid() {
        return this.recruiterUuid;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Recruiter, SettlementHome and CommandAnchor are written only when they are non-null.
        // Positions go through m_121878_ and are read back with BlockPos.m_122022_, and the order
        // is stored by its enum name.
        if (this.recruiterUuid != null) {
            tag.m_128362_("Recruiter", this.recruiterUuid);
        }
        tag.m_128379_("SettlementGuard", this.settlementGuard);
        tag.m_128405_("SettlementRadius", this.settlementRadius);
        if (this.settlementHome != null) {
            tag.m_128356_("SettlementHome", this.settlementHome.m_121878_());
        }
        tag.m_128359_("MilitaryOrder", this.militaryOrder.name());
        if (this.commandAnchor != null) {
            tag.m_128356_("CommandAnchor", this.commandAnchor.m_121878_());
        }
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.recruiterUuid = tag.m_128403_("Recruiter") ? tag.m_128342_("Recruiter") : null;
        this.settlementGuard = tag.m_128471_("SettlementGuard");
        // A missing radius key falls back to 28, the same as the field default.
        this.settlementRadius = tag.m_128441_("SettlementRadius") ? tag.m_128451_("SettlementRadius") : 28;
        this.settlementHome = tag.m_128441_("SettlementHome") ? BlockPos.m_122022_(tag.m_128454_("SettlementHome")) : null;
        // A name that does not match a MilitaryOrder constant makes valueOf throw, and the order
        // falls back to PATROL.
        try {
            this.militaryOrder = MilitaryOrder.valueOf(tag.m_128461_("MilitaryOrder"));
        }
        catch (IllegalArgumentException ignored) {
            this.militaryOrder = MilitaryOrder.PATROL;
        }
        // Without a CommandAnchor key, the anchor reuses settlementHome, which may itself be null.
        this.commandAnchor = tag.m_128441_("CommandAnchor") ? BlockPos.m_122022_(tag.m_128454_("CommandAnchor")) : this.settlementHome;
        // Guards with a saved home repeat the m_21446_ call that was made when the home was first
        // set.
        if (this.settlementGuard && this.settlementHome != null) {
            this.m_21446_(this.settlementHome, this.settlementRadius);
        }
    }

    /**
     * These three sounds are fixed for every subclass.
     */
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12579_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }
}
