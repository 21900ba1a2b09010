// Stand-in for net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceLocation m_7981_(T value);

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);
}
