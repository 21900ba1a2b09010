/*
 * Decorates river and lake areas in chunks generated with the ragnarok noise settings. The place
 * method rejects other generators and chunks where a coarse surface sample finds neither water nor
 * the two checked biome keys. It then takes 20 random surface samples: water columns get their bed
 * re-surfaced, and dry bank blocks near water get sediment and maybe a plant. The number of such
 * wet samples gates two rarer extras, a wetland patch and then a cascade. Static atomic counters,
 * shared by every call, record each success and are read through public getters.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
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

public final class LivingRiverFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * NaturalMountainFeature builds the same key, so both features return false at once for any
     * generator that is not noise-based or does not use these settings.
     */
    private static final ResourceKey<NoiseGeneratorSettings> RAGNAROK_SETTINGS =
            ResourceKey.m_135785_(Registries.f_256932_, ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "ragnarok"));
    /**
     * Order matters in placeCascade: drops are compared with a strict greater-than, so on a tie
     * the direction listed first here wins.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH,
            Direction.SOUTH,
            Direction.WEST,
            Direction.EAST
    };
    /**
     * The four counters only grow; each is incremented once per successful step and nothing shown
     * resets them.
     */
    private static final AtomicInteger DECORATED_BEDS = new AtomicInteger();
    private static final AtomicInteger DECORATED_BANKS = new AtomicInteger();
    private static final AtomicInteger WETLAND_PATCHES = new AtomicInteger();
    private static final AtomicInteger CASCADES = new AtomicInteger();

    public LivingRiverFeature() {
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
        RandomSource random = context.m_225041_();
        // Clearing the low four bits rounds down to the chunk's minimum corner, e.g. x = 37
        // becomes 32 and x = -5 becomes -16, so negative coordinates land in the right chunk too.
        int chunkX = context.m_159777_().m_123341_() & ~0xF;
        int chunkZ = context.m_159777_().m_123343_() & ~0xF;
        if (!mayContainRiverOrLake(level, chunkX, chunkZ)) {
            return false;
        }

        boolean changed = false;
        int wetSamples = 0;
        // Samples may repeat a column, so one column can be decorated more than once in a single
        // call.
        for (int attempt = 0; attempt < 20; attempt++) {
            int x = chunkX + 2 + random.m_188503_(12);
            int z = chunkZ + 2 + random.m_188503_(12);
            // The heightmap gives the first free height above the column, so subtracting 1 selects
            // the topmost block itself.
            int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
            BlockPos surface = new BlockPos(x, surfaceY, z);
            // The frozen flag comes from the sampled column's biome and is passed down to steer
            // sediment and plant choices.
            boolean frozen = level.m_204166_(surface).m_203565_(Biomes.f_48212_);

            // Water is tested first; the bank branch runs only on dry surfaces. wetSamples counts
            // qualifying samples even when decoration then fails.
            if (level.m_6425_(surface).m_205070_(FluidTags.f_13131_)) {
                wetSamples++;
                boolean decorated = decorateRiverBed(level, surface, random, frozen);
                changed |= decorated;
                if (decorated) {
                    DECORATED_BEDS.incrementAndGet();
                }
            } else if (isNaturalBank(level.m_8055_(surface)) && hasNearbyWater(level, surface, 2)) {
                wetSamples++;
                boolean decorated = decorateBank(level, surface, random, frozen);
                changed |= decorated;
                if (decorated) {
                    DECORATED_BANKS.incrementAndGet();
                }
            }
        }

        // The wetland needs at least 3 wet samples and m_188503_(14) returning 0; the cascade
        // below needs only 2 and has its own roll, so both can run in one chunk, wetland first.
        if (wetSamples >= 3 && random.m_188503_(14) == 0) {
            boolean placed = placeWetlandPatch(level, chunkX, chunkZ, random);
            changed |= placed;
            if (placed) {
                WETLAND_PATCHES.incrementAndGet();
            }
        }

        if (wetSamples >= 2 && random.m_188503_(10) == 0) {
            boolean placed = placeCascade(level, chunkX, chunkZ, random);
            changed |= placed;
            if (placed) {
                CASCADES.incrementAndGet();
            }
        }

        return changed;
    }

    // Coarse 4x4 sample grid to skip chunks without water or river biomes
    private static boolean mayContainRiverOrLake(WorldGenLevel level, int chunkX, int chunkZ) {
        // dx and dz each take 2, 6, 10 and 14, giving 16 samples; the first hit returns true. Both
        // biome tests use the surface block's biome.
        for (int dx = 2; dx <= 14; dx += 4) {
            for (int dz = 2; dz <= 14; dz += 4) {
                int x = chunkX + dx;
                int z = chunkZ + dz;
                int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                BlockPos surface = new BlockPos(x, surfaceY, z);
                if (level.m_6425_(surface).m_205070_(FluidTags.f_13131_)
                        || level.m_204166_(surface).m_203565_(Biomes.f_48208_)
                        || level.m_204166_(surface).m_203565_(Biomes.f_48212_)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int decoratedBeds() {
        return DECORATED_BEDS.get();
    }

    public static int decoratedBanks() {
        return DECORATED_BANKS.get();
    }

    public static int wetlandPatches() {
        return WETLAND_PATCHES.get();
    }

    public static int cascades() {
        return CASCADES.get();
    }

    private static boolean decorateRiverBed(WorldGenLevel level, BlockPos waterSurface, RandomSource random, boolean frozen) {
        // Starting at the water surface, the loop steps down while the block is water, at most 7
        // times. In water 3 deep at y 62..60 over y 59, floor ends at 59; if water is deeper than
        // 7, floor is still water and the bank test below rejects it.
        BlockPos floor = waterSurface;
        int depth = 0;
        // Sink through at most 7 water blocks to reach the bed
        while (depth < 7 && level.m_6425_(floor).m_205070_(FluidTags.f_13131_)) {
            floor = floor.m_7495_();
            depth++;
        }
        if (!isNaturalBank(level.m_8055_(floor))) {
            return false;
        }

        level.m_7731_(floor, sediment(random, frozen, true), 2);
        // A plant is tried only on unfrozen beds when m_188503_(4) returns 0, and only if the spot
        // above the floor is still water and the seagrass state accepts that position.
        if (!frozen && random.m_188503_(4) == 0) {
            BlockPos plant = floor.m_7494_();
            BlockState seagrass = Blocks.f_50037_.m_49966_();
            if (level.m_6425_(plant).m_205070_(FluidTags.f_13131_) && seagrass.m_60710_(level, plant)) {
                level.m_7731_(plant, seagrass, 2);
            }
        }
        return true;
    }

    private static boolean decorateBank(WorldGenLevel level, BlockPos surface, RandomSource random, boolean frozen) {
        // The surface is replaced without a check because the caller has already confirmed
        // isNaturalBank for it.
        level.m_7731_(surface, sediment(random, frozen, false), 2);
        BlockPos below = surface.m_7495_();
        // The block under the bank is replaced only if it is also a bank block and m_188499_
        // returns true; a second m_188499_ picks between two blocks.
        if (isNaturalBank(level.m_8055_(below)) && random.m_188499_()) {
            level.m_7731_(below, random.m_188499_() ? Blocks.f_50129_.m_49966_() : Blocks.f_49994_.m_49966_(), 2);
        }
        // Frozen banks stop after the sediment and get no plant, but still report success.
        if (frozen) {
            return true;
        }

        BlockPos above = surface.m_7494_();
        if (level.m_8055_(above).m_60795_()) {
            // Rolls 0 to 3 give f_50130_, 4 to 6 give f_50359_, and higher rolls give f_50035_;
            // the plant is set only if m_60710_ accepts it above the bank.
            int plantRoll = random.m_188503_(10);
            BlockState plant;
            if (plantRoll < 4) {
                plant = Blocks.f_50130_.m_49966_();
            } else if (plantRoll < 7) {
                plant = Blocks.f_50359_.m_49966_();
            } else {
                plant = Blocks.f_50035_.m_49966_();
            }
            if (plant.m_60710_(level, above)) {
                level.m_7731_(above, plant, 2);
            }
        }
        // True is returned even when no plant was placed, since the surface block has already
        // changed.
        return true;
    }

    /**
     * Chooses by one m_188503_(100) roll. Frozen ignores the underwater flag; underwater uses
     * bands ending at 38, 68 and 88; banks use bands ending at 34, 58 and 80. For example roll 70
     * gives f_49992_ underwater but f_50129_ on a bank.
     */
    private static BlockState sediment(RandomSource random, boolean frozen, boolean underwater) {
        int roll = random.m_188503_(100);
        if (frozen) {
            return roll < 65 ? Blocks.f_49994_.m_49966_() : Blocks.f_50129_.m_49966_();
        }
        if (underwater) {
            if (roll < 38) {
                return Blocks.f_49994_.m_49966_();
            }
            if (roll < 68) {
                return Blocks.f_50129_.m_49966_();
            }
            if (roll < 88) {
                return Blocks.f_49992_.m_49966_();
            }
            return Blocks.f_220864_.m_49966_();
        }
        if (roll < 34) {
            return Blocks.f_49994_.m_49966_();
        }
        if (roll < 58) {
            return Blocks.f_49992_.m_49966_();
        }
        if (roll < 80) {
            return Blocks.f_50129_.m_49966_();
        }
        return Blocks.f_220864_.m_49966_();
    }

    private static boolean placeWetlandPatch(WorldGenLevel level, int chunkX, int chunkZ, RandomSource random) {
        // Up to 12 tries for a center near the chunk's middle; the first center passing the height
        // band 63 to 68, bank and radius-6 water tests ends the search, even if it then changes
        // nothing.
        for (int search = 0; search < 12; search++) {
            int centerX = chunkX + 5 + random.m_188503_(6);
            int centerZ = chunkZ + 5 + random.m_188503_(6);
            int centerY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, centerX, centerZ) - 1;
            BlockPos center = new BlockPos(centerX, centerY, centerZ);
            if (centerY < 63 || centerY > 68 || !isNaturalBank(level.m_8055_(center)) || !hasNearbyWater(level, center, 6)) {
                continue;
            }

            int radius = 3 + random.m_188503_(3);
            boolean changed = false;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Roughly circular patch with a jittered edge
                    if (dx * dx + dz * dz > radius * radius + random.m_188503_(4)) {
                        continue;
                    }
                    int x = centerX + dx;
                    int z = centerZ + dz;
                    int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                    // Columns whose top is more than 2 blocks above or below the center's are
                    // skipped, keeping the patch on level ground.
                    if (Math.abs(y - centerY) > 2) {
                        continue;
                    }
                    BlockPos ground = new BlockPos(x, y, z);
                    if (!isNaturalBank(level.m_8055_(ground))) {
                        continue;
                    }
                    // When m_188503_(4) returns 0 the ground becomes f_50129_, otherwise
                    // f_220864_.
                    level.m_7731_(ground, random.m_188503_(4) == 0 ? Blocks.f_50129_.m_49966_() : Blocks.f_220864_.m_49966_(), 2);
                    BlockPos above = ground.m_7494_();
                    // A plant is tried only when m_188503_(3) returns 0 and the block above is
                    // empty; m_188499_ picks which one.
                    if (random.m_188503_(3) == 0 && level.m_8055_(above).m_60795_()) {
                        BlockState plant = random.m_188499_() ? Blocks.f_50130_.m_49966_() : Blocks.f_50359_.m_49966_();
                        if (plant.m_60710_(level, above)) {
                            level.m_7731_(above, plant, 2);
                        }
                    }
                    changed = true;
                }
            }
            return changed;
        }
        return false;
    }

    private static boolean placeCascade(WorldGenLevel level, int chunkX, int chunkZ, RandomSource random) {
        // Up to 32 random columns are tried; the top must be at least y 78, be a bank block and
        // have an empty block above.
        for (int search = 0; search < 32; search++) {
            int x = chunkX + 2 + random.m_188503_(12);
            int z = chunkZ + 2 + random.m_188503_(12);
            int topY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
            if (topY < 78) {
                continue;
            }

            BlockPos top = new BlockPos(x, topY, z);
            if (!isNaturalBank(level.m_8055_(top)) || !level.m_8055_(top.m_7494_()).m_60795_()) {
                continue;
            }

            // Pick the horizontal direction with the steepest drop two blocks away
            Direction bestDirection = null;
            int bestDrop = 0;
            int lowerY = topY;
            // The surface two blocks out in each direction is compared; drop is the top's height
            // minus that surface. If no side is lower, bestDirection stays null.
            for (Direction direction : HORIZONTAL_DIRECTIONS) {
                int sampleX = x + direction.m_122429_() * 2;
                int sampleZ = z + direction.m_122431_() * 2;
                int neighborY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, sampleX, sampleZ) - 1;
                int drop = topY - neighborY;
                if (drop > bestDrop) {
                    bestDrop = drop;
                    bestDirection = direction;
                    lowerY = neighborY;
                }
            }

            // Only drops of 5 to 24 blocks are used, e.g. topY 90 with the east sample at 80 gives
            // drop 10 and lowerY 80.
            if (bestDirection == null || bestDrop < 5 || bestDrop > 24) {
                continue;
            }

            // The block one step toward the drop and one up must be empty, so the placed water has
            // an opening over the edge.
            BlockPos lip = top.m_121945_(bestDirection).m_7494_();
            if (!level.m_8055_(lip).m_60795_()) {
                continue;
            }

            level.m_7731_(top, Blocks.f_49994_.m_49966_(), 2);
            level.m_7731_(top.m_7494_(), Blocks.f_49990_.m_49966_(), 2);
            // The fall column sits one block out and runs from topY down to lowerY plus 1, e.g. y
            // 90 to 81 for the example above, filling air or water and stopping at the first other
            // block.
            for (int y = topY; y > lowerY; y--) {
                BlockPos fall = new BlockPos(x + bestDirection.m_122429_(), y, z + bestDirection.m_122431_());
                if (level.m_8055_(fall).m_60795_() || level.m_6425_(fall).m_205070_(FluidTags.f_13131_)) {
                    level.m_7731_(fall, Blocks.f_49990_.m_49966_(), 2);
                } else {
                    break;
                }
            }
            // The basin is the same column sampled two blocks out, at the height found there, and
            // is changed only if it is a bank block.
            BlockPos basin = new BlockPos(x + bestDirection.m_122429_() * 2, lowerY, z + bestDirection.m_122431_() * 2);
            if (isNaturalBank(level.m_8055_(basin))) {
                level.m_7731_(basin, Blocks.f_50129_.m_49966_(), 2);
            }
            // The first accepted site always reports success, even if the fall loop stopped at
            // once.
            return true;
        }
        return false;
    }

    // Searches a diamond of the given radius, one block above and below
    private static boolean hasNearbyWater(WorldGenLevel level, BlockPos center, int radius) {
        // Radius 2 covers 13 columns, each checked at three heights, so up to 39 lookups; the
        // first water block returns true.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (Math.abs(dx) + Math.abs(dz) > radius) {
                    continue;
                }
                for (int dy = -1; dy <= 1; dy++) {
                    if (level.m_6425_(center.m_7918_(dx, dy, dz)).m_205070_(FluidTags.f_13131_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Two block tags plus four blocks; this set picks bank targets and guards every sediment and
     * basin replacement.
     */
    private static boolean isNaturalBank(BlockState state) {
        return state.m_204336_(BlockTags.f_144274_)
                || state.m_204336_(BlockTags.f_13029_)
                || state.m_60713_(Blocks.f_49994_)
                || state.m_60713_(Blocks.f_50129_)
                || state.m_60713_(Blocks.f_220864_)
                || state.m_60713_(Blocks.f_50069_);
    }
}
