/*
 * Gives archer units a ranged bow attack and an order-driven behaviour. assignMilitaryOrder stores
 * the order, an anchor block, a leader UUID and a radius of 12 for DEFEND_POSITION or 28 for any
 * other order. m_8119_ then reads that state to pick threats and to keep the unit near its anchor
 * or its leader. isHostileMob is the one filter used by the targeting goal in m_8099_, by
 * findNearestThreat and by m_8119_, so its range rule applies to all three. m_7380_ and m_7378_
 * write and read the same four fields under fixed keys.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import java.util.Comparator;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Shared recruitment behaviour for archer-class civilization units.
 */
public abstract class CivilizationArcherEntity extends Monster implements RangedAttackMob, RecruitableEntity {
    @Nullable
    private UUID recruiterUuid;
    private MilitaryOrder militaryOrder = MilitaryOrder.PATROL;
    @Nullable
    private BlockPos commandAnchor;
    /**
     * Radius in blocks around commandAnchor, compared squared against squared distances, so 28
     * means 784.
     */
    private int commandRadius = 28;

    protected CivilizationArcherEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    protected final void configureArcher(String translationKey) {
        m_6593_(Component.m_237115_(translationKey));
        m_20340_(true);
        m_21530_();
    }

    /**
     * Two attributes are fixed for every archer at 3.0 and 36.0, while health, speed and knockback
     * resistance come from the subclass.
     */
    protected static AttributeSupplier.Builder createArcherAttributes(double health, double speed, double knockbackResistance) {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22279_, speed)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 36.0D)
                .m_22268_(Attributes.f_22278_, knockbackResistance);
    }

    protected final void equipArcherLoadout(ItemStack bow, ItemStack helmet, ItemStack chest, ItemStack legs, ItemStack boots) {
        m_8061_(EquipmentSlot.MAINHAND, bow);
        m_8061_(EquipmentSlot.HEAD, helmet);
        m_8061_(EquipmentSlot.CHEST, chest);
        m_8061_(EquipmentSlot.LEGS, legs);
        m_8061_(EquipmentSlot.FEET, boots);
        // Applies m_21409_ with 0.0F to every slot, including any slot not filled above.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_21409_(slot, 0.0F);
        }
    }

    /**
     * Damage given to each arrow in m_6504_; subclasses may override it.
     */
    protected double arrowDamage() {
        return 4.5D;
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers take precedence, so floating (0) and the bow attack (2) outrank
        // strolling and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RangedBowAttackGoal<>(this, 1.0D, 24, 16.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Only candidates that pass isHostileMob are chosen, so other civilization warriors and
        // archers are never picked.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false, this::isHostileMob));
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Rejects any player that isOwnedBy accepts before deferring to the parent check, so a
        // recruited archer never targets its recruiter.
        return !(target instanceof Player player && this.isOwnedBy(player)) && super.m_6779_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Stops when m_5776_ is true or no anchor has been assigned, so a unit that has never been
        // given an order skips all of the steps below.
        if (this.m_9236_().m_5776_() || commandAnchor == null) {
            return;
        }
        // Every 20 calls, and only if the current target is missing or no longer passes
        // isHostileMob, a replacement is sought; a null result leaves the current target as it is.
        if (this.f_19797_ % 20 == 0 && (this.m_5448_() == null || !isHostileMob(this.m_5448_()))) {
            LivingEntity threat = findNearestThreat();
            if (threat != null) {
                this.m_6710_(threat);
            }
        }
        // Checked every 10 calls; the unit only paths toward the leader when that player is found
        // in this level and m_20280_ exceeds 10.0.
        if (militaryOrder == MilitaryOrder.FOLLOW_LEADER && recruiterUuid != null && this.f_19797_ % 10 == 0) {
            Player leader = this.m_9236_().m_46003_(recruiterUuid);
            if (leader != null && this.m_20280_(leader) > 10.0D) {
                this.m_21573_().m_5624_(leader, 1.15D);
            }
        } else if ((militaryOrder == MilitaryOrder.DEFEND_POSITION || militaryOrder == MilitaryOrder.ENGAGE_HOSTILES)
                && commandAnchor.m_123331_(this.m_20183_()) > (double) commandRadius * commandRadius) {
            // Beyond the squared radius, for example more than 144 under DEFEND_POSITION, the
            // target is dropped before walking back, so the unit cannot be drawn away; PATROL has
            // no such pull.
            this.m_6710_(null);
            TerrainAwareNavigation.moveTo(this, commandAnchor, 1.1D);
        }
    }

    /**
     * Under DEFEND_POSITION or ENGAGE_HOSTILES the mob must also be within commandRadius of the
     * anchor, compared squared; other orders, or a null anchor, skip that range test.
     */
    private boolean isHostileMob(LivingEntity mob) {
        return mob instanceof Monster
                && !(mob instanceof CivilizationWarriorEntity)
                && !(mob instanceof CivilizationArcherEntity)
                && (militaryOrder != MilitaryOrder.DEFEND_POSITION && militaryOrder != MilitaryOrder.ENGAGE_HOSTILES
                || commandAnchor == null || commandAnchor.m_123331_(mob.m_20183_()) <= (double) commandRadius * commandRadius);
    }

    @Nullable
    private LivingEntity findNearestThreat() {
        // Returns null under FOLLOW_LEADER, so a following archer only gains targets through its
        // goals.
        if (commandAnchor == null || militaryOrder == MilitaryOrder.FOLLOW_LEADER) return null;
        // The box reaches commandRadius horizontally and 12 blocks vertically around the anchor;
        // the candidate with the smallest m_20280_ wins, and an empty box yields null.
        AABB patrol = new AABB(commandAnchor).m_82377_(commandRadius, 12.0D, commandRadius);
        return this.m_9236_().m_6443_(Monster.class, patrol, mob -> isHostileMob(mob) && this.m_6779_(mob))
                .stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    /**
     * The anchor must be non-null because it is dereferenced at once; the old target is cleared so
     * the unit re-evaluates under the new order.
     */
    public void assignMilitaryOrder(MilitaryOrder order, BlockPos anchor, UUID leader) {
        this.militaryOrder = order;
        this.commandAnchor = anchor.m_7949_();
        this.recruiterUuid = leader;
        this.commandRadius = order == MilitaryOrder.DEFEND_POSITION ? 12 : 28;
        if (order != MilitaryOrder.FOLLOW_LEADER) this.m_21446_(commandAnchor, commandRadius);
        else this.m_147271_();
        this.m_6710_(null);
    }

    @Override
    public void setRecruiterUuid(@Nullable UUID recruiterUuid) {
        this.recruiterUuid = recruiterUuid;
        // If the current target is a player this unit now isOwnedBy, it is dropped, so recruitment
        // ends any fight with the new owner.
        if (this.m_5448_() instanceof Player player && this.isOwnedBy(player)) this.m_6710_(null);
    }

    @Override
    @Nullable
    public UUID getRecruiterUuid() {
        return recruiterUuid;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Recruiter and anchor are written only when present; m_7378_ reads their absence back as
        // null.
        if (recruiterUuid != null) tag.m_128362_("Recruiter", recruiterUuid);
        tag.m_128359_("MilitaryOrder", militaryOrder.name());
        tag.m_128405_("CommandRadius", commandRadius);
        if (commandAnchor != null) tag.m_128356_("CommandAnchor", commandAnchor.m_121878_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.recruiterUuid = tag.m_128403_("Recruiter") ? tag.m_128342_("Recruiter") : null;
        // A name matching no constant makes valueOf throw IllegalArgumentException, which falls
        // back to PATROL.
        try { militaryOrder = MilitaryOrder.valueOf(tag.m_128461_("MilitaryOrder")); } catch (IllegalArgumentException exception) { militaryOrder = MilitaryOrder.PATROL; }
        // A missing radius falls back to 28, the same value a new unit starts with.
        commandRadius = tag.m_128441_("CommandRadius") ? tag.m_128451_("CommandRadius") : 28;
        commandAnchor = tag.m_128441_("CommandAnchor") ? BlockPos.m_122022_(tag.m_128454_("CommandAnchor")) : null;
        // Reapplies m_21446_ with the restored anchor and radius, as assignMilitaryOrder does for
        // every order except FOLLOW_LEADER.
        if (commandAnchor != null && militaryOrder != MilitaryOrder.FOLLOW_LEADER) {
            this.m_21446_(commandAnchor, commandRadius);
        }
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Aims at the target's point one third of its height up, measured from the arrow's own
        // height.
        AbstractArrow arrow = ProjectileUtil.m_37300_(this, new ItemStack(Items.f_42412_), distanceFactor);
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        double dy = target.m_20227_(1.0D / 3.0D) - arrow.m_20186_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        arrow.m_36781_(this.arrowDamage());
        // Raising the vertical component by 20% of the horizontal distance arcs the shot; at 15
        // blocks horizontal, dy gains 3.0.
        arrow.m_6686_(dx, dy + horizontal * 0.2D, dz, 1.6F, 7.0F);
        // The pitch is 1 / (r * 0.4 + 0.8), so a random value of 0.5 gives 1 / 1.0 = 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12310_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }
}
