// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    public final Mob mob;
    public final boolean mustSee;

    /**
     * mustReach is ignored, and sight is not rechecked once a target is held; vanilla handles
     * both.
     */
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    // The mob keeps its target while it may attack it within its follow range.
    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        double range = this.m_7623_();
        return target != null && this.mob.m_6779_(target) && this.mob.m_20280_(target) <= range * range;
    }

    @Override
    public void m_8041_() {
        this.mob.m_6710_(null);
    }

    protected double m_7623_() {
        return this.mob.m_21133_(Attributes.f_22277_);
    }
}
