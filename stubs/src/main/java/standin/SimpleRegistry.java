// The stand-in host's registry: values kept by id in registration order, one registry per registry key.
package standin;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Keeps one shared registry per registry key, made on the first of() call, with ids in
 * registration order and lookup back from a value by identity; unlike the host's registries it
 * never freezes, so register() still works after startup, and only a repeated id throws.
 */
public class SimpleRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final Map<ResourceKey<? extends Registry<?>>, SimpleRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();
    public final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, Holder.Reference<V>> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private SimpleRegistry(ResourceKey<? extends Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V> SimpleRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (SimpleRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new SimpleRegistry<>(key));
    }

    public static List<ResourceKey<? extends Registry<?>>> keys() {
        return List.copyOf(REGISTRIES.keySet());
    }

    @Override
    public void register(ResourceLocation id, V value) {
        if (byKey.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        }
        byKey.put(id, new Holder.Reference<>(ResourceKey.m_135785_(key, id), value));
        keys.put(value, id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return keys.get(value);
    }

    @Override
    public V getValue(ResourceLocation id) {
        Holder.Reference<V> holder = byKey.get(id);
        return holder == null ? null : holder.m_203334_();
    }

    @Override
    public Optional<Holder.Reference<V>> m_203636_(ResourceKey<V> id) {
        return Optional.ofNullable(byKey.get(id.m_135782_()));
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byKey.containsKey(id);
    }

    @Override
    public Collection<V> getValues() {
        return byKey.values().stream().map(Holder.Reference::m_203334_).toList();
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
