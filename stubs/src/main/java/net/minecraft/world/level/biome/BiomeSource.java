// Stand-in for net.minecraft.world.level.biome.BiomeSource.
package net.minecraft.world.level.biome;

import java.util.function.BiFunction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class BiomeSource {
    private final BiFunction<Integer, Integer, ResourceKey<Biome>> biome;

    // biome(x, z) in block coordinates.
    public BiomeSource(BiFunction<Integer, Integer, ResourceKey<Biome>> biome) {
        this.biome = biome;
    }

    public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        // The y quart and the climate sampler are ignored, though vanilla climate-based sources
        // use both.
        return Biome.holder(biome.apply(quartX << 2, quartZ << 2));
    }
}
