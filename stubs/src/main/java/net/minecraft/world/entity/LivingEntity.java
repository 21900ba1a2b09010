// Stand-in for net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Brain<?> brain = new Brain<>();
    private float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Unregistered types fall back to built-in suppliers here; Minecraft reads the supplier
        // only from the registered default attributes.
        AttributeSupplier supplier = EntityAttributeCreationEvent.ATTRIBUTES.get(type);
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

    /**
     * Does nothing; Minecraft starts the arm swing animation and tells watching clients.
     */
    public void m_6674_(InteractionHand hand) {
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

    /**
     * Any raised shield item blocks at once here; Minecraft asks whether the item can shield-block
     * and waits for five ticks of use.
     */
    public boolean m_21254_() {
        return this.m_6117_() && this.useItem.m_41720_() instanceof ShieldItem;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance existing = this.activeEffects.get(effect.m_19544_());
        if (existing == null) {
            this.activeEffects.put(effect.m_19544_(), effect);
            this.effectModifiers(effect, true);
            return true;
        }
        return existing.m_19558_(effect) && this.effectModifiers(existing, true);
    }

    private boolean effectModifiers(MobEffectInstance effect, boolean apply) {
        effect.m_19544_().m_19485_().forEach((attribute, modifier) -> {
            AttributeInstance instance = this.m_21051_(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.m_22209_());
                if (apply) instance.m_22118_(new AttributeModifier(modifier.m_22209_(), modifier.m_22214_(), modifier.m_22218_() * (effect.m_19564_() + 1), modifier.m_22217_()));
            }
        });
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = this.activeEffects.remove(effect);
        return removed != null && this.effectModifiers(removed, false);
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
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public int m_21213_() {
        return this.lastHurtByMobTimestamp;
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && !target.m_5833_() && !(target instanceof Player player && player.m_7500_());
    }

    /** Vanilla damage order: raised shield (ShieldBlockEvent), invulnerability frames, LivingHurtEvent, armour, resistance. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().m_5776_() || this.m_213877_() || this.m_21224_()) {
            return false;
        }
        // Blocks from every direction; Minecraft blocks only when the source lies in front and the
        // damage type does not bypass shields.
        if (amount > 0.0F && this.m_21254_() && source.m_7640_() != null) {
            ShieldBlockEvent event = new ShieldBlockEvent(this, source, amount);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                if (event.shieldTakesDamage() && event.getBlockedDamage() >= 3.0F) {
                    // Durability is set directly, so the shield never breaks; Minecraft damages it
                    // through item durability, which can break it.
                    this.useItem.m_41721_(this.useItem.m_41773_() + 1 + (int) event.getBlockedDamage());
                }
                // Any block ends the hit here; Minecraft subtracts the blocked amount and goes on
                // with the rest.
                return false;
            }
        }
        if (this.f_19802_ > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.m_6475_(source, amount - this.lastHurt);
            this.lastHurt = amount;
        } else {
            this.lastHurt = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6703_(attacker);
        }
        if (this.m_21224_()) {
            this.m_6667_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || (amount = event.getAmount()) <= 0.0F) {
            return;
        }
        float armor = (float) this.attr(Attributes.f_22284_), toughness = (float) this.attr(Attributes.f_22285_);
        // Unlike Minecraft, armour applies to every damage type and is not worn down here, and
        // absorption, protection enchantments and Forge's LivingDamageEvent are skipped.
        amount *= 1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F))) / 25.0F;
        MobEffectInstance resistance = this.m_21124_(net.minecraft.world.effect.MobEffects.f_19606_);
        if (resistance != null) {
            amount *= Math.max(0, 25 - (resistance.m_19564_() + 1) * 5) / 25.0F;
        }
        this.m_21153_(this.health - amount);
    }

    private double attr(Attribute attribute) {
        return this.attributes.m_22171_(attribute) ? this.m_21133_(attribute) : 0.0;
    }

    /**
     * Discards at once; Minecraft posts Forge's LivingDeathEvent, drops loot and removes the body
     * after its death animation.
     */
    public void m_6667_(DamageSource source) {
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
        // The upward push is always applied here; Minecraft adds it only on the ground and first
        // posts Forge's knockback event.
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
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = this.lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = this.m_6844_(slot);
            if (old != now) {
                old.m_41720_().m_7167_(slot).forEach((attribute, modifier) -> {
                    if (this.m_21051_(attribute) != null) this.m_21051_(attribute).m_22120_(modifier.m_22209_());
                });
                now.m_41720_().m_7167_(slot).forEach((attribute, modifier) -> {
                    if (this.m_21051_(attribute) != null && this.m_21051_(attribute).m_22111_(modifier.m_22209_()) == null) this.m_21051_(attribute).m_22118_(modifier);
                });
                this.lastEquipment.put(slot, now);
            }
        }
        this.m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_19802_ > 0) {
            this.f_19802_--;
        }
        if (this.m_6117_() && --this.useItemRemaining <= 0) {
            this.m_5810_();
        }
        Iterator<MobEffectInstance> effects = this.activeEffects.values().iterator();
        while (effects.hasNext()) {
            MobEffectInstance effect = effects.next();
            if (!effect.m_19552_()) {
                effects.remove();
                this.effectModifiers(effect, false);
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Saves only health; Minecraft also saves absorption, effects, attributes, brain, and hurt
        // and death timers.
        tag.m_128365_("Health", net.minecraft.nbt.FloatTag.m_128566_(this.health));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            this.health = (float) tag.m_128459_("Health");
        }
    }

    public void m_8107_() {
        if (!this.m_9236_().m_5776_()) {
            this.m_6140_();
        }
    }

    protected void m_6140_() {
    }

}
