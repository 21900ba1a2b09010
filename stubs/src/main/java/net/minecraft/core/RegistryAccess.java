// Stand-in for net.minecraft.core.RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import standin.SimpleRegistry;

public interface RegistryAccess {
    // The host's single set of registries, one per key (standin.SimpleRegistry.of).
    Frozen HOST = new Frozen() {
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return SimpleRegistry.of((ResourceKey) key);
    }

    interface Frozen extends RegistryAccess {
    }
}
