// Stand-in for net.minecraft.world.entity.ai.sensing.Sensing.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** Line of sight from eye to eye: every block stepped through on the way must be air. */
    public boolean m_148306_(Entity entity) {
        // Vanilla caches results per tick and only collision shapes block sight; here any non-air
        // block does, tall grass included.
        if (entity.m_9236_() != this.mob.m_9236_()) {
            return false;
        }
        double x = this.mob.m_20185_(), y = this.mob.m_20188_(), z = this.mob.m_20189_();
        double dx = entity.m_20185_() - x, dy = entity.m_20188_() - y, dz = entity.m_20189_() - z;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos((int) Math.floor(x + dx * t), (int) Math.floor(y + dy * t), (int) Math.floor(z + dz * t));
            if (!this.mob.m_9236_().m_8055_(pos).m_60795_()) {
                return false;
            }
        }
        return true;
    }
}
