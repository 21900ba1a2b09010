// Stand-in for net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator.
package net.minecraft.world.level.levelgen;

import java.util.function.IntBinaryOperator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final ResourceKey<NoiseGeneratorSettings> settings;

    /**
     * Terrain height comes from the given function of x and z, not from noise as in Minecraft.
     */
    public NoiseBasedChunkGenerator(BiomeSource biomeSource, ResourceKey<NoiseGeneratorSettings> settings, IntBinaryOperator height, int seaLevel) {
        super(biomeSource, height, seaLevel);
        this.settings = settings;
    }

    // The host's overworld: plains everywhere, grass at y 63, sea level 63.
    public static NoiseBasedChunkGenerator flatPlains() {
        return new NoiseBasedChunkGenerator(new BiomeSource((x, z) -> Biomes.f_48202_), NoiseGeneratorSettings.f_64430_, (x, z) -> 64, 63);
    }

    public boolean m_224221_(ResourceKey<NoiseGeneratorSettings> key) {
        return settings == key;
    }
}
