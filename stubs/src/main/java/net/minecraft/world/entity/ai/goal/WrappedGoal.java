// Stand-in for net.minecraft.world.entity.ai.goal.WrappedGoal.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final Goal goal;
    boolean running;

    /**
     * The priority is dropped here.
     */
    public WrappedGoal(int priority, Goal goal) {
        this.goal = goal;
    }

    public Goal m_26015_() {
        return this.goal;
    }
}
