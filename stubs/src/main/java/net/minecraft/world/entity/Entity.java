// Stand-in for net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement;
    private boolean removed;
    private boolean glowing;
    @Nullable
    private Component customName;
    private boolean customNameVisible;
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.deltaMovement = new Vec3(0.0, 0.0, 0.0);
    }

    public EntityType<?> m_6095_() {
        return this.type;
    }

    public Level m_9236_() {
        return this.level;
    }

    public int m_19879_() {
        return this.id;
    }

    public UUID m_20148_() {
        return this.uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public RandomSource m_217043_() {
        return this.f_19796_;
    }

    /**
     * A new DamageSources is made on each call here; Minecraft returns the level's shared one.
     */
    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public double m_20185_() {
        return this.x;
    }

    public double m_20186_() {
        return this.y;
    }

    public double m_20189_() {
        return this.z;
    }

    public double m_20227_(double scale) {
        return this.y + this.type.height * scale;
    }

    /**
     * Fixed at 0.85 of the type height, while Minecraft uses the entity's eye height, which
     * subclasses and poses change.
     */
    public double m_20188_() {
        return this.y + this.type.height * 0.85;
    }

    public Vec3 m_20182_() {
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
    }

    /**
     * Only stores the coordinates; Minecraft also moves the bounding box and updates the entity's
     * chunk section.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() {
        return this.yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return this.xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Direction m_6350_() {
        return Direction.m_122364_(this.yRot);
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(this.xRot);
        double yaw = Math.toRadians(-this.yRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public float m_20205_() {
        return this.type.width;
    }

    public AABB m_20191_() {
        double half = this.type.width / 2.0;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.type.height, this.z + half);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) {
        return this.m_20275_(other.x, other.y, other.z);
    }

    public double m_20238_(Vec3 pos) {
        return this.m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    @Nullable
    public Component m_7770_() {
        return this.customName;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public Component m_7755_() {
        return this.customName != null ? this.customName : this.type.m_20676_();
    }

    public Component m_5446_() {
        return this.m_7755_();
    }

    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    public void m_146870_() {
        this.removed = true;
        this.m_20153_();
        this.m_8127_();
    }

    public boolean m_213877_() {
        return this.removed;
    }

    public boolean m_6084_() {
        return !this.removed;
    }

    /**
     * Plays nothing here; Minecraft plays the sound through the level unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_8119_() {
        this.m_6075_();
    }

    /**
     * Only counts ticks and places riders; Minecraft's baseTick handles fire, fluids and portals,
     * and riders are placed from their own ride tick.
     */
    public void m_6075_() {
        this.f_19797_++;
        for (Entity passenger : List.copyOf(this.passengers)) {
            this.m_19956_(passenger, Entity::m_6034_);
        }
    }

    public boolean m_20086_(CompoundTag tag) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this.type);
        if (id == null || this.removed) {
            return false;
        }
        tag.m_128359_("id", id.toString());
        this.m_20240_(tag);
        return true;
    }

    /**
     * Writes only these fields, and always writes ForgeData; Minecraft also saves motion, fire,
     * air, custom name and passengers, and Forge writes ForgeData only when it exists.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.addAll(List.of(DoubleTag.m_128500_(this.x), DoubleTag.m_128500_(this.y), DoubleTag.m_128500_(this.z)));
        tag.m_128365_("Pos", pos);
        ListTag rotation = new ListTag();
        rotation.addAll(List.of(FloatTag.m_128566_(this.yRot), FloatTag.m_128566_(this.xRot)));
        tag.m_128365_("Rotation", rotation);
        tag.m_128365_("ForgeData", this.getPersistentData().m_6426_());
        tag.m_128362_("UUID", this.uuid);
        tag.m_128379_("CustomNameVisible", this.customNameVisible);
        tag.m_128379_("Glowing", this.glowing);
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6), rotation = tag.m_128437_("Rotation", 5);
        if (pos.size() == 3) {
            this.m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        }
        if (rotation.size() == 2) {
            this.yRot = (float) rotation.m_128772_(0);
            this.xRot = (float) rotation.m_128772_(1);
        }
        if (tag.m_128441_("ForgeData")) {
            this.persistentData = tag.m_128469_("ForgeData").m_6426_();
        }
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        this.glowing = tag.m_128471_("Glowing");
        this.m_7378_(tag);
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    /**
     * force is ignored, and only self or a direct rider is refused; Minecraft checks the whole
     * vehicle chain and, unless forced, asks both entities whether riding is allowed.
     */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle.vehicle == this) {
            return false;
        }
        this.m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_19956_(this, Entity::m_6034_);
        return true;
    }

    public void m_8127_() {
        if (this.vehicle != null) {
            this.vehicle.passengers.remove(this);
            this.vehicle = null;
        }
    }

    public void m_20153_() {
        for (Entity passenger : List.copyOf(this.passengers)) {
            passenger.m_8127_();
        }
    }

    @Nullable
    public Entity m_20202_() {
        return this.vehicle;
    }

    @Nullable
    public Entity m_146895_() {
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    public boolean m_20363_(Entity passenger) {
        return passenger.vehicle == this;
    }

    public double m_6048_() {
        return this.type.height * 0.75;
    }

    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        if (this.m_20363_(passenger)) {
            moveFunction.m_20372_(passenger, this.x, this.y + this.m_6048_(), this.z);
        }
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
