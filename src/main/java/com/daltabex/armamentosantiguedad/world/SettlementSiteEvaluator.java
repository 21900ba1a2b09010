/*
 * Tests candidate settlement origins using only world-generation data: heights come from the
 * generator's worldgen heightmaps and biomes from its biome source. hasDryWalkableRelief checks a
 * 5 by 5 grid around the origin for dry, gentle ground. hasSafeRiverAccess looks for a low river
 * sample on rings 128 to 384 blocks out. matchesCulturalRegion applies a per-profile rule built
 * from biome sets, ring searches for water or biomes, and a summary of regional relief. Most
 * searches stop at the first decisive sample; the counting and relief helpers visit every point.
 * Everything is static and keeps no state.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

final class SettlementSiteEvaluator {
    /**
     * The grid spans 48 blocks either side of the origin at 24-block spacing: 48*2/24+1 gives 5
     * samples per axis, 25 in all.
     */
    static final int SAMPLE_RADIUS = 48;
    static final int SAMPLE_STEP = 24;
    /**
     * Limits for hasDryWalkableRelief: the whole grid may differ by at most 10 blocks, and grid
     * neighbours (24 blocks apart) by at most 4.
     */
    static final int MAX_TOTAL_RELIEF = 10;
    static final int MAX_LOCAL_STEP = 4;
    /**
     * Together with RIVER_RADIUS_STEP, river rings fall at radii 128, 192, 256, 320 and 384.
     */
    static final int MIN_RIVER_DISTANCE = 128;
    static final int MAX_RIVER_DISTANCE = 384;

    private static final int RIVER_RADIUS_STEP = 64;
    private static final int RIVER_RING_SAMPLES = 24;
    /**
     * Sixteen samples put ring points 22.5 degrees apart; the river rings use 24 samples, or 15
     * degrees.
     */
    private static final int REGION_RING_SAMPLES = 16;
    private static final int REGION_RING_RADIUS = 256;
    private static final int COAST_MAX_DISTANCE = 512;
    /**
     * Fixed height used both as the dry-land floor and as the Y at which ring biomes are sampled.
     */
    private static final int SEA_LEVEL = 63;

    private SettlementSiteEvaluator() {
    }

    static boolean hasDryWalkableRelief(
            ChunkGenerator generator,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ
    ) {
        final int axisSamples = SAMPLE_RADIUS * 2 / SAMPLE_STEP + 1;
        int[][] heights = new int[axisSamples][axisSamples];
        int minimum = Integer.MAX_VALUE;
        int maximum = Integer.MIN_VALUE;
        int largestLocalStep = 0;

        for (int xIndex = 0; xIndex < axisSamples; xIndex++) {
            int x = originX - SAMPLE_RADIUS + xIndex * SAMPLE_STEP;
            for (int zIndex = 0; zIndex < axisSamples; zIndex++) {
                int z = originZ - SAMPLE_RADIUS + zIndex * SAMPLE_STEP;
                int surfaceHeight = generator.m_214096_(
                        x, z, Heightmap.Types.WORLD_SURFACE_WG, heightAccessor, randomState
                );
                int oceanFloorHeight = generator.m_214096_(
                        x, z, Heightmap.Types.OCEAN_FLOOR_WG, heightAccessor, randomState
                );

                // Reject samples at or below sea level, or covered by water.
                if (surfaceHeight <= SEA_LEVEL || surfaceHeight > oceanFloorHeight + 1) {
                    // A surface more than one block above the ocean-floor height counts as water.
                    // Floor 60 with surface 64 rejects; floor 69 with surface 70 passes.
                    return false;
                }

                heights[xIndex][zIndex] = surfaceHeight;
                minimum = Math.min(minimum, surfaceHeight);
                maximum = Math.max(maximum, surfaceHeight);
                // Checked after every sample, so the site fails as soon as the running max minus
                // min exceeds 10. Once heights 68 and 79 have both been seen, it returns false.
                if (maximum - minimum > MAX_TOTAL_RELIEF) {
                    return false;
                }
                // Compares only with the previous sample along X and along Z, which are already
                // stored. Diagonal neighbours are never compared.
                if (xIndex > 0) {
                    largestLocalStep = Math.max(largestLocalStep, Math.abs(surfaceHeight - heights[xIndex - 1][zIndex]));
                }
                if (zIndex > 0) {
                    largestLocalStep = Math.max(largestLocalStep, Math.abs(surfaceHeight - heights[xIndex][zIndex - 1]));
                }
                // A single neighbour pair such as 70 next to 75 is a step of 5 and rejects the
                // site at once.
                if (largestLocalStep > MAX_LOCAL_STEP) {
                    return false;
                }
            }
        }

        return true;
    }

    static boolean hasSafeRiverAccess(
            ChunkGenerator generator,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ
    ) {
        BiomeSource biomeSource = generator.m_62218_();
        // Rings are tried nearest first, and the first ring with a low river sample ends the
        // search.
        for (int radius = MIN_RIVER_DISTANCE; radius <= MAX_RIVER_DISTANCE; radius += RIVER_RADIUS_STEP) {
            if (ringTouchesWetRiver(
                    generator, biomeSource, heightAccessor, randomState, originX, originZ, radius
            )) {
                return true;
            }
        }
        return false;
    }

    static boolean matchesCulturalRegion(
            ChunkGenerator generator,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ,
            CulturalRegionProfile profile
    ) {
        // NONE accepts every site and skips all the sampling below.
        if (profile == CulturalRegionProfile.NONE) {
            return true;
        }

        BiomeSource biomeSource = generator.m_62218_();
        // These three values are computed for every profile except NONE, so the 16-point relief
        // ring is sampled even where the chosen rule never reads it.
        int centerHeight = surfaceHeight(
                generator, heightAccessor, randomState, originX, originZ
        );
        Holder<Biome> centerBiome = biomeAt(biomeSource, randomState, originX, originZ, centerHeight);
        RegionRelief relief = regionalRelief(
                generator, heightAccessor, randomState, originX, originZ, centerHeight
        );

        return switch (profile) {
            // Needs three things: a settlement biome at the centre; an Egyptian-set biome within
            // 1,536 blocks, at the centre or among 192 ring points; and at least two wet samples
            // among the 120 river-ring points.
            case EGYPTIAN_RIVER_DESERT -> isEgyptianSettlementBiome(centerBiome)
                    && hasNearbyBiome(biomeSource, randomState, originX, originZ, 1_536,
                    SettlementSiteEvaluator::isEgyptianBiome)
                    && wetRiverSampleCount(generator, biomeSource, heightAccessor, randomState, originX, originZ) >= 2;
            case VIKING_COASTAL_TAIGA -> isVikingBiome(centerBiome)
                    && hasNearbyOcean(generator, biomeSource, heightAccessor, randomState, originX, originZ);
            // Besides the biome tests, needs either inland water on the rings from 96 to 352, or a
            // centre that isPlateau accepts.
            case MEXICA_LAKE_PLATEAU -> isMexicaSettlementBiome(centerBiome)
                    && hasNearbyBiome(biomeSource, randomState, originX, originZ, 1_536,
                    SettlementSiteEvaluator::isMexicaBiome)
                    && (hasNearbyInlandWater(generator, biomeSource, heightAccessor, randomState, originX, originZ)
                    || isPlateau(centerHeight, relief));
            case ROMAN_MEDITERRANEAN_PLAIN -> isRomanBiome(centerBiome)
                    && centerHeight <= 90 && relief.range() <= 18;
            // && binds tighter than ||. The site passes with tagged water nearby, or else with a
            // centre height of at most 92 and a relief range of at most 18.
            case GREEK_MEDITERRANEAN_COAST -> isGreekBiome(centerBiome)
                    && (hasNearbyOcean(generator, biomeSource, heightAccessor, randomState, originX, originZ)
                    || centerHeight <= 92 && relief.range() <= 18);
            case CELTIC_WOODED_HILLS -> isCelticBiome(centerBiome)
                    && relief.range() >= 5 && relief.range() <= 30;
            // Valley shape is enough only when the centre is at 88 or below; centres at 78 or
            // lower also pass with a range of up to 20.
            case HAN_FERTILE_VALLEY -> isHanBiome(centerBiome)
                    && centerHeight <= 88
                    && (relief.isValley()
                    || centerHeight <= 78 && relief.range() <= 20);
            // The centre must be at least 68 high, unless its biome is the one named here.
            case PERSIAN_SAVANNA_PLATEAU -> isPersianBiome(centerBiome)
                    && relief.range() <= 26
                    && (centerHeight >= SEA_LEVEL + 5
                    || centerBiome.m_203565_(Biomes.f_48157_));
            case NONE -> true;
        };
    }

    /**
     * Unlike ringTouchesWetRiver, this counts every river sample over all five rings (up to 120)
     * and tests water with hasSurfaceWater instead of a sea-level height check.
     */
    private static int wetRiverSampleCount(
            ChunkGenerator generator,
            BiomeSource biomeSource,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ
    ) {
        int wetSamples = 0;
        for (int radius = MIN_RIVER_DISTANCE; radius <= MAX_RIVER_DISTANCE; radius += RIVER_RADIUS_STEP) {
            for (int sample = 0; sample < RIVER_RING_SAMPLES; sample++) {
                // Sample 0 lies on +X, and later samples move toward +Z as the angle grows.
                double angle = Math.PI * 2.0D * sample / RIVER_RING_SAMPLES;
                int x = originX + (int) Math.round(Math.cos(angle) * radius);
                int z = originZ + (int) Math.round(Math.sin(angle) * radius);
                Holder<Biome> biome = biomeAt(biomeSource, randomState, x, z, SEA_LEVEL);
                if (isRiver(biome)
                        && hasSurfaceWater(generator, heightAccessor, randomState, x, z)) {
                    wetSamples++;
                }
            }
        }
        return wetSamples;
    }

    private static boolean hasNearbyOcean(
            ChunkGenerator generator,
            BiomeSource biomeSource,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ
    ) {
        // Radii from 128 to 512 in steps of 64 give seven rings of 24 samples. The first tagged
        // biome with surface water returns true.
        for (int radius = MIN_RIVER_DISTANCE; radius <= COAST_MAX_DISTANCE; radius += RIVER_RADIUS_STEP) {
            for (int sample = 0; sample < RIVER_RING_SAMPLES; sample++) {
                double angle = Math.PI * 2.0D * sample / RIVER_RING_SAMPLES;
                int x = originX + (int) Math.round(Math.cos(angle) * radius);
                int z = originZ + (int) Math.round(Math.sin(angle) * radius);
                Holder<Biome> biome = biomeAt(biomeSource, randomState, x, z, SEA_LEVEL);
                if (biome.m_203656_(BiomeTags.f_207603_)
                        && hasSurfaceWater(generator, heightAccessor, randomState, x, z)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasNearbyInlandWater(
            ChunkGenerator generator,
            BiomeSource biomeSource,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ
    ) {
        // Starting at 96 gives rings at 96, 160, 224, 288 and 352; the next radius, 416, is beyond
        // 384.
        for (int radius = 96; radius <= 384; radius += RIVER_RADIUS_STEP) {
            for (int sample = 0; sample < RIVER_RING_SAMPLES; sample++) {
                double angle = Math.PI * 2.0D * sample / RIVER_RING_SAMPLES;
                int x = originX + (int) Math.round(Math.cos(angle) * radius);
                int z = originZ + (int) Math.round(Math.sin(angle) * radius);
                Holder<Biome> biome = biomeAt(biomeSource, randomState, x, z, SEA_LEVEL);
                // Water counts here only where the biome is neither a river nor carries the tag
                // used by hasNearbyOcean.
                if (!isRiver(biome)
                        && !biome.m_203656_(BiomeTags.f_207603_)
                        && hasSurfaceWater(generator, heightAccessor, randomState, x, z)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasNearbyBiome(
            BiomeSource biomeSource,
            RandomState randomState,
            int originX,
            int originZ,
            int maximumDistance,
            Predicate<Holder<Biome>> matcher
    ) {
        // The origin is tested first at SEA_LEVEL, so a matching centre returns without any ring
        // sampling.
        if (matcher.test(biomeAt(biomeSource, randomState, originX, originZ, SEA_LEVEL))) {
            return true;
        }

        // A maximum of 1,536 gives 12 rings of 16 samples, 128 blocks apart.
        for (int radius = 128; radius <= maximumDistance; radius += 128) {
            for (int sample = 0; sample < REGION_RING_SAMPLES; sample++) {
                double angle = Math.PI * 2.0D * sample / REGION_RING_SAMPLES;
                int x = originX + (int) Math.round(Math.cos(angle) * radius);
                int z = originZ + (int) Math.round(Math.sin(angle) * radius);
                if (matcher.test(biomeAt(biomeSource, randomState, x, z, SEA_LEVEL))) {
                    return true;
                }
            }
        }

        return false;
    }

    private static RegionRelief regionalRelief(
            ChunkGenerator generator,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ,
            int centerHeight
    ) {
        // Min and max start at the centre height, so the range always includes it.
        int minimum = centerHeight;
        int maximum = centerHeight;
        int higherSamples = 0;
        int north = centerHeight;
        int east = centerHeight;
        int south = centerHeight;
        int west = centerHeight;
        for (int sample = 0; sample < REGION_RING_SAMPLES; sample++) {
            double angle = Math.PI * 2.0D * sample / REGION_RING_SAMPLES;
            int x = originX + (int) Math.round(Math.cos(angle) * REGION_RING_RADIUS);
            int z = originZ + (int) Math.round(Math.sin(angle) * REGION_RING_RADIUS);
            int height = surfaceHeight(generator, heightAccessor, randomState, x, z);
            minimum = Math.min(minimum, height);
            maximum = Math.max(maximum, height);
            // Counts ring points at least 6 blocks above the centre, the same threshold the
            // opposing-side test uses.
            if (height >= centerHeight + 6) {
                higherSamples++;
            }
            // With 16 samples, indices 0, 4, 8 and 12 fall at 0, 90, 180 and 270 degrees: +X, +Z,
            // -X and -Z, which Minecraft calls east, south, west and north. All four are always
            // overwritten.
            if (sample == 0) {
                east = height;
            }
            if (sample == REGION_RING_SAMPLES / 4) {
                south = height;
            }
            if (sample == REGION_RING_SAMPLES / 2) {
                west = height;
            }
            if (sample == REGION_RING_SAMPLES * 3 / 4) {
                north = height;
            }
        }

        // True when both ends of either axis rise 6 or more above the centre, for example a centre
        // of 70 with north 77 and south 76.
        boolean opposingSidesRise = north >= centerHeight + 6 && south >= centerHeight + 6
                || east >= centerHeight + 6 && west >= centerHeight + 6;
        return new RegionRelief(minimum, maximum, higherSamples, opposingSidesRise);
    }

    private static boolean isPlateau(int centerHeight, RegionRelief relief) {
        // Example: a centre of 80 with ring heights 66 to 90 passes (80 is at least 68, the range
        // is 24, and 66 is at least 64). A ring minimum of 63 fails.
        return centerHeight >= SEA_LEVEL + 5 && relief.range() <= 26
                && relief.minimum() >= centerHeight - 16;
    }

    private static boolean hasSurfaceWater(
            ChunkGenerator generator,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int x,
            int z
    ) {
        int surface = surfaceHeight(generator, heightAccessor, randomState, x, z);
        int floor = generator.m_214096_(
                x, z, Heightmap.Types.OCEAN_FLOOR_WG, heightAccessor, randomState
        );
        // The difference must exceed one: floor 55 with surface 63 counts as water, while floor 69
        // with surface 70 does not.
        return surface > floor + 1;
    }

    private static int surfaceHeight(
            ChunkGenerator generator,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int x,
            int z
    ) {
        return generator.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, heightAccessor, randomState);
    }

    private static Holder<Biome> biomeAt(
            BiomeSource biomeSource,
            RandomState randomState,
            int x,
            int z,
            int y
    ) {
        // Block coordinates go through QuartPos before the biome source is queried. Callers pass
        // SEA_LEVEL as y for ring points and use the real height only for the central biome.
        return biomeSource.m_203407_(
                QuartPos.m_175400_(x),
                QuartPos.m_175400_(y),
                QuartPos.m_175400_(z),
                randomState.m_224579_()
        );
    }

    private static boolean isRiver(Holder<Biome> biome) {
        // Matches when the holder's key equals either of the two keys listed.
        return biome.m_203425_(key -> key == Biomes.f_48208_ || key == Biomes.f_48212_);
    }

    private static boolean isEgyptianBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48203_)
                || biome.m_203565_(Biomes.f_48159_)
                || biome.m_203565_(Biomes.f_48194_)
                || biome.m_203565_(Biomes.f_186753_);
    }

    /**
     * The settlement set is the Egyptian set plus three more biomes, so the centre may sit in a
     * biome that hasNearbyBiome does not search for.
     */
    private static boolean isEgyptianSettlementBiome(Holder<Biome> biome) {
        return isEgyptianBiome(biome)
                || biome.m_203565_(Biomes.f_48157_)
                || biome.m_203565_(Biomes.f_48158_)
                || biome.m_203565_(Biomes.f_48202_);
    }

    private static boolean isVikingBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48206_)
                || biome.m_203565_(Biomes.f_48152_)
                || biome.m_203565_(Biomes.f_186763_)
                || biome.m_203565_(Biomes.f_186764_)
                || biome.m_203565_(Biomes.f_186761_)
                || biome.m_203565_(Biomes.f_186767_)
                || biome.m_203565_(Biomes.f_186760_)
                || biome.m_203565_(Biomes.f_48148_);
    }

    private static boolean isMexicaBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48222_)
                || biome.m_203565_(Biomes.f_186769_)
                || biome.m_203565_(Biomes.f_48197_);
    }

    /**
     * Adds two biomes to the Mexica set, and they count only at the centre.
     */
    private static boolean isMexicaSettlementBiome(Holder<Biome> biome) {
        return isMexicaBiome(biome)
                || biome.m_203565_(Biomes.f_48202_)
                || biome.m_203565_(Biomes.f_48205_);
    }

    private static boolean isRomanBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48202_)
                || biome.m_203565_(Biomes.f_48176_)
                || biome.m_203565_(Biomes.f_186754_)
                || biome.m_203565_(Biomes.f_48217_);
    }

    private static boolean isGreekBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48217_)
                || biome.m_203565_(Biomes.f_186760_)
                || biome.m_203565_(Biomes.f_186754_)
                || biome.m_203565_(Biomes.f_48202_)
                || biome.m_203565_(Biomes.f_48176_);
    }

    private static boolean isCelticBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48205_)
                || biome.m_203565_(Biomes.f_48179_)
                || biome.m_203565_(Biomes.f_48149_)
                || biome.m_203565_(Biomes.f_186762_)
                || biome.m_203565_(Biomes.f_48151_)
                || biome.m_203565_(Biomes.f_48206_)
                || biome.m_203565_(Biomes.f_186763_)
                || biome.m_203565_(Biomes.f_186764_);
    }

    private static boolean isHanBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_271432_)
                || biome.m_203565_(Biomes.f_48197_)
                || biome.m_203565_(Biomes.f_48202_)
                || biome.m_203565_(Biomes.f_48176_)
                || biome.m_203565_(Biomes.f_186754_)
                || biome.m_203565_(Biomes.f_48205_);
    }

    private static boolean isPersianBiome(Holder<Biome> biome) {
        return biome.m_203565_(Biomes.f_48157_)
                || biome.m_203565_(Biomes.f_48158_)
                || biome.m_203565_(Biomes.f_186768_);
    }

    /**
     * Summary of the 256-block ring around a site, together with its centre height.
     */
    private record RegionRelief(int minimum, int maximum, int higherSamples, boolean opposingSidesRise) {
        int range() {
            return maximum - minimum;
        }

        boolean isValley() {
            // A valley needs a range of 8 to 34, and also either a rising opposing pair or at
            // least 6 of the 16 ring points (16*3/8) six or more blocks above the centre.
            return range() >= 8 && range() <= 34
                    && (opposingSidesRise || higherSamples >= REGION_RING_SAMPLES * 3 / 8);
        }
    }

    private static boolean ringTouchesWetRiver(
            ChunkGenerator generator,
            BiomeSource biomeSource,
            LevelHeightAccessor heightAccessor,
            RandomState randomState,
            int originX,
            int originZ,
            int radius
    ) {
        // One river sample whose surface is at or below 63 is enough. River-biome points on higher
        // ground are passed over.
        for (int sample = 0; sample < RIVER_RING_SAMPLES; sample++) {
            double angle = Math.PI * 2.0D * sample / RIVER_RING_SAMPLES;
            int x = originX + (int) Math.round(Math.cos(angle) * radius);
            int z = originZ + (int) Math.round(Math.sin(angle) * radius);
            if (isRiver(biomeAt(biomeSource, randomState, x, z, SEA_LEVEL))) {
                int surfaceHeight = generator.m_214096_(
                        x, z, Heightmap.Types.WORLD_SURFACE_WG, heightAccessor, randomState
                );
                if (surfaceHeight <= SEA_LEVEL) {
                    return true;
                }
            }
        }
        return false;
    }
}
