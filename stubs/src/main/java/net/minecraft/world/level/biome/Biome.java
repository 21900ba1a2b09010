// Stand-in for net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;

public final class Biome {
    private static final Set<String> OCEANS = Set.of("ocean", "deep_ocean", "cold_ocean", "deep_cold_ocean", "frozen_ocean",
            "deep_frozen_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "warm_ocean");
    private static final Map<ResourceKey<Biome>, Holder<Biome>> HOLDERS = new ConcurrentHashMap<>();

    private Biome() {
    }

    // One holder per biome key, bound to the vanilla tags it belongs to (minecraft:is_ocean).
    public static Holder<Biome> holder(ResourceKey<Biome> key) {
        return HOLDERS.computeIfAbsent(key, k -> {
            Holder.Reference<Biome> holder = new Holder.Reference<>(k, new Biome());
            if (k.m_135782_().m_135827_().equals("minecraft") && OCEANS.contains(k.m_135782_().m_135815_())) {
                // Only the ocean tag is bound here, while vanilla holders carry every tag that
                // data packs give the biome.
                holder.m_205769_(List.of(BiomeTags.f_207603_));
            }
            return holder;
        });
    }
}
