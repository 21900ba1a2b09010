/*
 * Reshapes snow cover on mountain biomes in chunks from the ragnarok noise settings. After the
 * same generator check as LivingRiverFeature and a coarse biome sample, it visits every column of
 * the chunk. In the four checked biome keys, columns whose top sits below SNOWLINE_Y lose a top
 * f_50125_ block and have up to four snow-or-ice blocks beneath replaced with ground; columns at
 * or above the line are only counted. Two static atomic counters keep running totals, read through
 * getters.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class NaturalMountainFeature extends Feature<NoneFeatureConfiguration> {
    private static final ResourceKey<NoiseGeneratorSettings> RAGNAROK_SETTINGS =
            ResourceKey.m_135785_(Registries.f_256932_, ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "ragnarok"));
    /**
     * Top at y 117 is stripped; top at 118 or above is left alone and only counted.
     */
    private static final int SNOWLINE_Y = 118;
    /**
     * Counts blocks, so one column can add up to 5: the cleared top block plus four replaced
     * blocks.
     */
    private static final AtomicInteger LOW_SNOW_REMOVED = new AtomicInteger();
    /**
     * Counts columns and changes no blocks, so it never sets changed.
     */
    private static final AtomicInteger HIGH_SNOW_SURFACES = new AtomicInteger();

    public NaturalMountainFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        ChunkGenerator generator = context.m_159775_();
        // Only runs in worlds using the ragnarok noise settings
        if (!(generator instanceof NoiseBasedChunkGenerator noiseGenerator)
                || !noiseGenerator.m_224221_(RAGNAROK_SETTINGS)) {
            return false;
        }

        WorldGenLevel level = context.m_159774_();
        int chunkX = context.m_159777_().m_123341_() & ~0xF;
        int chunkZ = context.m_159777_().m_123343_() & ~0xF;
        if (!mayContainMountainSnow(level, chunkX, chunkZ)) {
            return false;
        }
        boolean changed = false;

        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = chunkX + dx;
                int z = chunkZ + dz;
                int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                BlockPos surface = new BlockPos(x, surfaceY, z);
                // The biome is checked per column at that column's own surface block.
                if (!isMountainSnowBiome(level, surface)) {
                    continue;
                }

                BlockState surfaceState = level.m_8055_(surface);
                // Below the snowline, strip snow and ice down to at most 4 blocks deep
                if (surfaceY < SNOWLINE_Y) {
                    // The top f_50125_ block becomes f_50016_ and surface moves down one, so the
                    // depth loop starts under the cleared block.
                    if (surfaceState.m_60713_(Blocks.f_50125_)) {
                        level.m_7731_(surface, Blocks.f_50016_.m_49966_(), 2);
                        LOW_SNOW_REMOVED.incrementAndGet();
                        changed = true;
                        surface = surface.m_7495_();
                    }

                    // rockyPeak is read at the possibly lowered position; for the two rocky keys
                    // every replaced block is f_50069_, otherwise the first is f_50440_ and the
                    // rest f_50493_.
                    boolean rockyPeak = level.m_204166_(surface).m_203565_(Biomes.f_186757_)
                            || level.m_204166_(surface).m_203565_(Biomes.f_186758_);
                    BlockState replacement = rockyPeak
                            ? Blocks.f_50069_.m_49966_()
                            : Blocks.f_50440_.m_49966_();
                    // Walks down from surface and stops at the first block that is not snow or
                    // ice; e.g. three such blocks over stone get replaced and the loop breaks at
                    // depth 3.
                    for (int depth = 0; depth < 4; depth++) {
                        BlockPos current = surface.m_6625_(depth);
                        if (!isSnowOrIce(level.m_8055_(current))) {
                            break;
                        }
                        level.m_7731_(current, replacement, 2);
                        LOW_SNOW_REMOVED.incrementAndGet();
                        changed = true;
                        replacement = rockyPeak
                                ? Blocks.f_50069_.m_49966_()
                                : Blocks.f_50493_.m_49966_();
                    }
                } else if (isSnowOrIce(surfaceState)) {
                    HIGH_SNOW_SURFACES.incrementAndGet();
                }
            }
        }

        return changed;
    }

    // Coarse 3x3 sample grid to skip chunks without mountain snow biomes
    private static boolean mayContainMountainSnow(WorldGenLevel level, int chunkX, int chunkZ) {
        // dx and dz each take 2, 8 and 14, giving 9 samples; the first mountain-biome hit returns
        // true.
        for (int dx = 2; dx <= 14; dx += 6) {
            for (int dz = 2; dz <= 14; dz += 6) {
                int x = chunkX + dx;
                int z = chunkZ + dz;
                int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                if (isMountainSnowBiome(level, new BlockPos(x, surfaceY, z))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int lowSnowRemoved() {
        return LOW_SNOW_REMOVED.get();
    }

    public static int highSnowSurfaces() {
        return HIGH_SNOW_SURFACES.get();
    }

    private static boolean isMountainSnowBiome(WorldGenLevel level, BlockPos pos) {
        Holder<Biome> biome = level.m_204166_(pos);
        return biome.m_203565_(Biomes.f_186757_)
                || biome.m_203565_(Biomes.f_186758_)
                || biome.m_203565_(Biomes.f_186756_)
                || biome.m_203565_(Biomes.f_186755_);
    }

    /**
     * Includes f_50125_, so a top block the clear step above did not handle can still be replaced
     * by the depth loop.
     */
    private static boolean isSnowOrIce(BlockState state) {
        return state.m_60713_(Blocks.f_50125_)
                || state.m_60713_(Blocks.f_50127_)
                || state.m_60713_(Blocks.f_152499_)
                || state.m_60713_(Blocks.f_50126_)
                || state.m_60713_(Blocks.f_50354_);
    }
}
