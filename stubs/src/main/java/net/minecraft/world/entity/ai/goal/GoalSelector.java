// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Runs its goals each tick in the order they were added: stop, start, tick; no control flags, so goals never block each other. */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void m_25373_() {
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            Goal goal = wrapped.m_26015_();
            if (wrapped.running && !goal.m_8045_()) {
                wrapped.running = false;
                goal.m_8041_();
            } else if (!wrapped.running && goal.m_8036_()) {
                wrapped.running = true;
                goal.m_8056_();
            }
            if (wrapped.running) {
                goal.m_8037_();
            }
        }
    }
}
