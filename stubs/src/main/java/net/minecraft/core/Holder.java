// Stand-in for net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203565_(ResourceKey<T> key);

    boolean m_203656_(TagKey<T> tag);

    boolean m_203425_(Predicate<ResourceKey<T>> predicate);

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private Set<TagKey<T>> tags = Set.of();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public void m_205769_(Collection<TagKey<T>> tags) {
            this.tags = Set.copyOf(tags);
        }

        @Override
        public T m_203334_() {
            // A null value comes back as null here, while Minecraft throws for an unbound holder.
            return value;
        }

        @Override
        public boolean m_203565_(ResourceKey<T> key) {
            return this.key == key;
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public boolean m_203425_(Predicate<ResourceKey<T>> predicate) {
            return predicate.test(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
