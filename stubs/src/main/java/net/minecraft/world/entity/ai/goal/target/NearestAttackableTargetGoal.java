// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    public final Class<T> targetType;
    public final int randomInterval;
    @Nullable
    public final Selector selector;
    @Nullable
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Selector selector) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    // Vanilla: one try in randomInterval/2 ticks for the nearest attackable entity within the follow range.
    @Override
    public boolean m_8036_() {
        if (this.randomInterval > 0 && this.mob.m_217043_().m_188503_((this.randomInterval + 1) / 2) != 0) {
            return false;
        }
        double range = this.m_7623_();
        this.target = this.mob.m_9236_().m_6443_(this.targetType, this.mob.m_20191_().m_82377_(range, 4.0, range),
                        entity -> entity != this.mob && (this.selector == null || this.selector.test(entity)) && this.mob.m_6779_(entity)
                                && (!this.mustSee || this.mob.m_21574_().m_148306_(entity)))
                .stream().min(Comparator.comparingDouble(this.mob::m_20280_)).orElse(null);
        return this.target != null;
    }

    @Override
    public void m_8056_() {
        // Skips the base start call that vanilla makes after setting the target.
        this.mob.m_6710_(this.target);
    }

    /** Vanilla takes a Predicate<LivingEntity>; a non-generic subtype keeps the mod's raw-type calls with method references compiling. */
    @FunctionalInterface
    public interface Selector extends Predicate<LivingEntity> {
    }
}
