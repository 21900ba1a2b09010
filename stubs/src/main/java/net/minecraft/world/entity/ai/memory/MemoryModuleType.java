// Stand-in for net.minecraft.world.entity.ai.memory.MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType<U> {
    /**
     * Typed Object here; vanilla uses PositionTracker.
     */
    public static final MemoryModuleType<Object> f_26326_ = new MemoryModuleType<>("look_target");
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>("walk_target");

    private final String name;

    private MemoryModuleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + this.name;
    }
}
