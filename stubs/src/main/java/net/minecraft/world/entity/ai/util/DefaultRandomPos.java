// Stand-in for net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Random spots around the mob (no pathfinding check): x/z within the radius, y within the vertical range. */
public class DefaultRandomPos {
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int radius, int yRange) {
        RandomSource random = mob.m_217043_();
        return new Vec3(Math.floor(mob.m_20185_()) + random.m_188503_(2 * radius + 1) - radius + 0.5,
                Math.floor(mob.m_20186_()) + random.m_188503_(2 * yRange + 1) - yRange,
                Math.floor(mob.m_20189_()) + random.m_188503_(2 * radius + 1) - radius + 0.5);
    }

    /** A spot up to the radius away from the mob, heading towards the given position within the angle. */
    @Nullable
    public static Vec3 m_148412_(PathfinderMob mob, int radius, int yRange, Vec3 towards, double maxAngle) {
        RandomSource random = mob.m_217043_();
        double heading = Math.atan2(towards.f_82481_ - mob.m_20189_(), towards.f_82479_ - mob.m_20185_()) + (random.m_188501_() * 2.0 - 1.0) * maxAngle;
        double distance = Math.sqrt(random.m_188501_()) * radius;
        return new Vec3(Math.floor(mob.m_20185_() + Math.cos(heading) * distance) + 0.5,
                Math.floor(mob.m_20186_()) + random.m_188503_(2 * yRange + 1) - yRange,
                Math.floor(mob.m_20189_() + Math.sin(heading) * distance) + 0.5);
    }
}
