// Stand-in for net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** Host hook: the AttributeSupplier registered for a type (EntityAttributeCreationEvent), or null. */
    public static Function<EntityType<?>, AttributeSupplier> attributeLookup = type -> null;
    /** Host hook: posts LivingHurtEvent and returns the new amount, or NaN when it was cancelled. */
    public static HurtHook hurtHook = (entity, source, amount) -> amount;
    /** Host hook: posts ShieldBlockEvent and returns whether the shield takes damage. */
    public static HurtHook shieldBlockHook = (entity, source, amount) -> 1.0F;

    private final AttributeMap attributes;
    private float health;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Brain<?> brain = new Brain<>();
    public int f_20916_;
    private float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private LivingEntity lastHurtMob;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    public boolean f_20911_;
    public int f_20919_;
    /** Times a raised shield blocked a hit and the shield was to take damage. */
    public int shieldDamageTaken;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = attributeLookup.apply(type);
        if (supplier == null) {
            supplier = type == EntityType.f_20501_ ? Zombie.m_34328_().m_22265_() : type == EntityType.f_20532_ ? Player.m_36340_().m_22265_() : m_21183_().m_22265_();
        }
        this.attributes = new AttributeMap(supplier);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.equipment.put(slot, ItemStack.f_41583_);
        }
        this.health = this.m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    public AttributeMap m_21204_() {
        return this.attributes;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return this.attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return this.health;
    }

    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
    }

    public void m_5634_(float amount) {
        if (this.health > 0.0F) {
            this.m_21153_(this.health + amount);
        }
    }

    public boolean m_21224_() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && this.health > 0.0F;
    }

    public Brain<?> m_6274_() {
        return this.brain;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return this.equipment.get(slot);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public void m_6674_(InteractionHand hand) {
        this.f_20911_ = true;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        if (!stack.m_41619_() && !this.m_6117_()) {
            this.useItem = stack;
            this.useItemRemaining = stack.m_41779_();
        }
    }

    public void m_5810_() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    public boolean m_6117_() {
        return !this.useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return this.useItem;
    }

    public int m_21212_() {
        return this.useItemRemaining;
    }

    public boolean m_21254_() {
        return this.m_6117_() && this.useItem.m_41720_() instanceof ShieldItem;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance existing = this.activeEffects.get(effect.m_19544_());
        if (existing == null) {
            this.activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return existing.m_19558_(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return this.activeEffects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return new ArrayList<>(this.activeEffects.values());
    }

    @Nullable
    public LivingEntity m_21188_() {
        return this.lastHurtByMob;
    }

    public void m_6703_(@Nullable LivingEntity attacker) {
        this.lastHurtByMob = attacker;
    }

    @Nullable
    public LivingEntity m_21214_() {
        return this.lastHurtMob;
    }

    public void m_21335_(Entity target) {
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && !target.m_5833_() && !(target instanceof Player player && player.m_7500_());
    }

    /** Plain damage: invulnerability frames, a raised shield against hits with a direct entity, no armour. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().m_5776_() || this.m_213877_() || this.m_21224_()) {
            return false;
        }
        if (amount > 0.0F && this.m_21254_() && source.m_7640_() != null) {
            if (shieldBlockHook.apply(this, source, amount) > 0.0F) {
                this.shieldDamageTaken++;
            }
            return false;
        }
        if (this.f_20916_ > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            if (!this.m_6475_(source, amount - this.lastHurt)) {
                return false;
            }
            this.lastHurt = amount;
        } else {
            if (!this.m_6475_(source, amount)) {
                return false;
            }
            this.lastHurt = amount;
            this.f_20916_ = 20;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6703_(attacker);
        }
        if (this.m_21224_()) {
            this.m_6667_(source);
        }
        return true;
    }

    protected boolean m_6475_(DamageSource source, float amount) {
        float dealt = hurtHook.apply(this, source, amount);
        if (Float.isNaN(dealt)) {
            return false;
        }
        if (dealt > 0.0F) {
            this.m_21153_(this.health - dealt);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        this.f_20919_ = 1;
        this.m_146870_();
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - this.m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) {
            return;
        }
        double length = Math.sqrt(x * x + z * z);
        if (length < 1.0E-4) {
            return;
        }
        Vec3 motion = this.m_20184_();
        this.m_20256_(new Vec3(motion.f_82479_ / 2.0 - x / length * strength, Math.min(0.4, motion.f_82480_ / 2.0 + strength), motion.f_82481_ / 2.0 - z / length * strength));
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_20916_ > 0) {
            this.f_20916_--;
        }
        if (this.m_6117_() && --this.useItemRemaining <= 0) {
            this.m_5810_();
        }
        Iterator<MobEffectInstance> effects = this.activeEffects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().m_19552_()) {
                effects.remove();
            }
        }
    }

    public void m_8107_() {
        if (!this.m_9236_().m_5776_()) {
            this.m_6140_();
        }
    }

    protected void m_6140_() {
    }

    @FunctionalInterface
    public interface HurtHook {
        float apply(LivingEntity entity, DamageSource source, float amount);
    }
}
