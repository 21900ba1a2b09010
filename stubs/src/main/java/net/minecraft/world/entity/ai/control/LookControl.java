// Stand-in for net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Records where the mob was told to look. */
public class LookControl {
    protected final Mob f_24937_;
    protected double f_24941_, f_24942_, f_24943_;
    protected boolean lookAtRequested;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
        this.m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRot, xMaxRot);
    }

    public void m_24950_(double x, double y, double z, float yMaxRot, float xMaxRot) {
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.lookAtRequested = true;
    }

    public double m_24969_() {
        return this.f_24941_;
    }

    public double m_24970_() {
        return this.f_24942_;
    }

    public double m_24971_() {
        return this.f_24943_;
    }
}
