// Stand-in for net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Keeps its owner and launch motion; no flight. */
public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        return this.owner;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3((x / length + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * spread) * velocity,
                (y / length + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * spread) * velocity,
                (z / length + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * spread) * velocity);
        this.m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        // Vanilla also copies the new angles into the previous-tick rotation; this stub does not.
        this.m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        this.m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal)));
    }
}
