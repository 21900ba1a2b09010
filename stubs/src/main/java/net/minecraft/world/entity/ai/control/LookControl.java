// Stand-in for net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {
    }

    public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
        this.m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRot, xMaxRot);
    }

    /**
     * Empty: the mob's head never turns, unlike vanilla.
     */
    public void m_24950_(double x, double y, double z, float yMaxRot, float xMaxRot) {
    }
}
