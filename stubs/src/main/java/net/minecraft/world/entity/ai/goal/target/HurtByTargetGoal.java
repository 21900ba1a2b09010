// Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    /**
     * The ignored classes are dropped; vanilla skips attackers of those types.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true, false);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.mob.m_21188_();
        return this.mob.m_21213_() != this.timestamp && attacker != null && this.mob.m_6779_(attacker);
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.mob.m_21188_());
        this.timestamp = this.mob.m_21213_();
    }
}
