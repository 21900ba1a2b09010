// Stand-in for net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

// Goals whose behaviour is not rebuilt never start.
public abstract class Goal {
    /**
     * Abstract in the game; here it returns false unless a subclass overrides it.
     */
    public boolean m_8036_() {
        return false;
    }

    public boolean m_8045_() {
        return this.m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }
}
