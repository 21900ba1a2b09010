// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Flies straight along its motion with gravity: stops in the first non-air block, hurts the first living entity it passes.
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        this.m_5602_(shooter);
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public double m_36789_() {
        return this.baseDamage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Minecraft counts the 1200-tick limit only while the arrow is stuck in the ground; this
        // stub counts the arrow's age, so arrows still in flight are removed too.
        if (this.m_9236_().m_5776_() || this.inGround || this.f_19797_ >= 1200) {
            if (this.f_19797_ >= 1200) this.m_146870_();
            return;
        }
        Vec3 from = this.m_20182_(), motion = this.m_20184_();
        for (int step = 1; step <= 8; step++) {
            double x = from.f_82479_ + motion.f_82479_ * step / 8, y = from.f_82480_ + motion.f_82480_ * step / 8, z = from.f_82481_ + motion.f_82481_ * step / 8;
            // Any non-air block stops the arrow here; Minecraft tests collision shapes, so blocks
            // without one, such as grass, let arrows pass.
            if (!this.m_9236_().m_8055_(BlockPos.m_274446_(new Vec3(x, y, z))).m_60795_()) {
                this.inGround = true;
                this.m_6034_(x, y, z);
                return;
            }
            for (LivingEntity hit : this.m_9236_().m_6443_(LivingEntity.class, new AABB(x - 0.25, y - 0.25, z - 0.25, x + 0.25, y + 0.25, z + 0.25),
                    entity -> entity != this.m_19749_() && entity.m_6084_())) {
                double speed = Math.sqrt(motion.m_82526_(motion));
                hit.m_6469_(this.m_269291_().m_269418_(this, this.m_19749_()), (float) Math.ceil(speed * this.baseDamage));
                this.m_146870_();
                return;
            }
        }
        this.m_6034_(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        this.m_20256_(new Vec3(motion.f_82479_ * 0.99, motion.f_82480_ * 0.99 - 0.05, motion.f_82481_ * 0.99));
    }
}
