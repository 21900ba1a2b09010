// Stand-in for net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final DamageType type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;

    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    @Nullable
    public Entity m_7639_() {
        return this.causingEntity;
    }

    @Nullable
    public Entity m_7640_() {
        return this.directEntity;
    }

    @Nullable
    public Vec3 m_7270_() {
        return this.directEntity == null ? null : this.directEntity.m_20182_();
    }

    /**
     * Tests the record's own tag set, not registry tag membership of a type holder as in
     * Minecraft.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return this.type.tags().contains(tag);
    }
}
