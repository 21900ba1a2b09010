// Stand-in for net.minecraft.world.entity.ai.goal.RangedBowAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    public final T mob;
    public final double speedModifier;
    public final int attackIntervalMin;
    public final float attackRadius;
    private int attackTime = -1;
    private int drawTicks;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadius = attackRadius;
    }

    @Override
    public boolean m_8036_() {
        // Checks the main hand only, while vanilla accepts a bow in either hand.
        return this.mob.m_5448_() != null && this.mob.m_21205_().m_41720_() instanceof BowItem;
    }

    @Override
    public void m_8041_() {
        this.attackTime = -1;
        this.mob.m_5810_();
    }

    // Draws the bow for 20 ticks while the target is seen, shoots, then waits attackIntervalMin ticks.
    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        boolean seen = this.mob.m_21574_().m_148306_(target);
        // No strafing or backing away; vanilla circles and retreats from a target in range.
        if (!seen || this.mob.m_20280_(target) > this.attackRadius * this.attackRadius) {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (this.mob.m_6117_()) {
            if (!seen) {
                this.mob.m_5810_();
            } else if (++this.drawTicks >= 20) {
                this.mob.m_5810_();
                this.mob.m_6504_(target, BowItem.m_40661_(this.drawTicks));
                this.attackTime = this.attackIntervalMin;
            }
        } else if (--this.attackTime <= 0 && seen) {
            this.mob.m_6672_(InteractionHand.MAIN_HAND);
            this.drawTicks = 0;
        }
    }
}
