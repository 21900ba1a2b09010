// Stand-in for net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final PathNavigation navigation;
    private final LookControl lookControl;
    private final Sensing sensing;
    @Nullable
    private LivingEntity target;
    private BlockPos restrictCenter = BlockPos.f_121853_;
    private float restrictRadius = -1.0F;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private boolean aggressive;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = this.m_6037_(level);
        this.lookControl = new LookControl(this);
        this.sensing = new Sensing(this);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.dropChances.put(slot, 0.085F);
        }
        if (level != null && !level.m_5776_()) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return this.navigation;
    }

    public LookControl m_21563_() {
        return this.lookControl;
    }

    public Sensing m_21574_() {
        return this.sensing;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return this.target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean m_5912_() {
        return this.aggressive;
    }

    public void m_21446_(BlockPos center, int radius) {
        this.restrictCenter = center;
        this.restrictRadius = radius;
    }

    public void m_147271_() {
        this.restrictRadius = -1.0F;
    }

    public BlockPos m_21534_() {
        return this.restrictCenter;
    }

    public float m_21535_() {
        return this.restrictRadius;
    }

    public boolean m_21536_() {
        return this.restrictRadius != -1.0F;
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public boolean m_21532_() {
        return this.persistenceRequired;
    }

    public void m_21553_(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        this.dropChances.put(slot, chance);
    }

    public float m_21519_(EquipmentSlot slot) {
        return this.dropChances.get(slot);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // Returns the group data untouched; vanilla also gives a random bonus to follow range and
        // may make the mob left-handed.
        return groupData;
    }

    /**
     * Only attribute damage and knockback are applied here; vanilla also adds enchantment damage
     * bonuses and sets the target on fire for fire aspect.
     */
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        float knockback = (float) this.m_21133_(Attributes.f_22282_);
        boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = Math.toRadians(this.m_146908_());
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
            }
        }
        return hit;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected void m_6140_() {
        // Only the two goal selectors and the custom step run; vanilla also ticks sensing,
        // navigation and the move, look and jump controls here, so none of those advance in this
        // stub.
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.m_8024_();
    }

    protected void m_8024_() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only these two flags are written; vanilla also saves equipment, drop chances, leash,
        // handedness and NoAI.
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
        tag.m_128379_("CanPickUpLoot", this.canPickUpLoot);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.canPickUpLoot = tag.m_128471_("CanPickUpLoot");
    }
}
