// Stand-in for net.minecraft.world.entity.ai.Brain.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    public boolean m_21874_(MemoryModuleType<?> type) {
        return this.memories.containsKey(type);
    }

    public <U> void m_21879_(MemoryModuleType<U> type, @Nullable U value) {
        if (value == null) {
            this.memories.remove(type);
        } else {
            this.memories.put(type, value);
        }
    }

    public <U> void m_21936_(MemoryModuleType<U> type) {
        this.memories.remove(type);
    }

    /**
     * Values never expire, and an unregistered type reads as empty where vanilla throws.
     */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
        return Optional.ofNullable((U) this.memories.get(type));
    }
}
