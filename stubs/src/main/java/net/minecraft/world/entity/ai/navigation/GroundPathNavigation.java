// Stand-in for net.minecraft.world.entity.ai.navigation.GroundPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /**
     * Empty: door options change nothing here.
     */
    public void m_26477_(boolean canOpenDoors) {
    }

    public void m_148214_(boolean canPassDoors) {
    }
}
