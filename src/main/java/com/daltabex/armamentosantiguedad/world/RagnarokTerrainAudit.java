/*
 * Surveys the generated terrain around the spawn position once the server has started, and writes
 * one summary line to the mod logger. It runs only outside production and only when an environment
 * variable is set to "1". auditTerrain samples surface heights on a fine 25x25 grid and then on a
 * coarse 65x65 regional grid. A hydrology pass reads biomes and floor heights on the same 65x65
 * layout and reuses the regional heights. A sparse grid of candidate sites is then checked through
 * SettlementSiteEvaluator. Each pass reads arrays filled by earlier ones, and componentStats and
 * islandStats measure connected regions in the boolean grids with an 8-neighbour flood fill.
 */
package com.daltabex.armamentosantiguedad.world;

import com.daltabex.armamentosantiguedad.AncientArmaments;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Runs a bounded terrain-shape audit only in explicit non-production developer
 * environments.
 */
@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RagnarokTerrainAudit {
    /**
     * Environment variable that enables the audit; the value must be exactly "1", so "true" or
     * "yes" leave it off.
     */
    private static final String AUDIT_ENVIRONMENT = "RAGNAROK_TERRAIN_AUDIT";
    /**
     * Block spacing of the fine grid; 384 = 12 * 32, so index 12 of the 25 samples falls on the
     * spawn column and the grid spans spawn-384 to spawn+384.
     */
    private static final int SAMPLE_STEP = 32;
    private static final int SAMPLE_RADIUS = 384;
    /**
     * Fine grid width, which must equal 2 * SAMPLE_RADIUS / SAMPLE_STEP + 1 = 25 to stay centred;
     * longestRun also walks exactly SIDE cells.
     */
    private static final int SIDE = 25;
    /**
     * Regional spacing; 4096 * 2 / 128 + 1 gives 65 points per side, 4225 samples in all.
     */
    private static final int REGIONAL_STEP = 128;
    private static final int REGIONAL_RADIUS = 4096;
    /**
     * Must equal REGIONAL_STEP: the hydrology loop reads regionalHeights with its own indices, so
     * both grids need the same side and the same block positions.
     */
    private static final int HYDROLOGY_STEP = 128;
    /**
     * Sparse settlement spacing; 4096 * 2 / 512 + 1 gives 17 points per side, 289 candidate sites.
     */
    private static final int SETTLEMENT_SITE_STEP = 512;

    /**
     * Only static handlers; no instances are made.
     */
    private RagnarokTerrainAudit() {
    }

    /**
     * Picked up on the Forge event bus through the class annotation and runs after the server
     * start event; everything is computed and logged within this call.
     */
    @SubscribeEvent
    public static void auditTerrain(ServerStartedEvent event) {
        // System.getenv returns null for an unset variable, and "1".equals(null) is false, so an
        // unset variable also skips the audit.
        if (FMLEnvironment.production || !"1".equals(System.getenv(AUDIT_ENVIRONMENT))) {
            return;
        }

        ServerLevel level = event.getServer().m_129783_();
        BlockPos spawn = level.m_220360_();
        ChunkGenerator generator = level.m_7726_().m_8481_();
        RandomState randomState = level.m_7726_().m_214994_();
        BiomeSource biomeSource = generator.m_62218_();
        // Heights and land flags are kept per sample because the flatness pass below needs each
        // 3x3 neighbourhood.
        int[][] heights = new int[SIDE][SIDE];
        boolean[][] land = new boolean[SIDE][SIDE];
        int landSamples = 0;
        int plainSamples = 0;
        int mountainSamples = 0;
        // The running extremes start from two level values and are then folded with each sample
        // through Math.min and Math.max.
        int minimumY = level.m_151558_();
        int maximumY = level.m_141937_();
        long heightSum = 0L;

        for (int ix = 0; ix < SIDE; ix++) {
            // Example: with spawn x 100, ix 0 gives -284 and ix 24 gives 100 - 384 + 768 = 484.
            int x = spawn.m_123341_() - SAMPLE_RADIUS + ix * SAMPLE_STEP;
            for (int iz = 0; iz < SIDE; iz++) {
                int z = spawn.m_123343_() - SAMPLE_RADIUS + iz * SAMPLE_STEP;
                // Heights come straight from the generator for the world-surface worldgen
                // heightmap, so the whole audit uses predicted column tops.
                int height = generator.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, level, randomState);
                // Height 63 itself is not land. Among land, 64..84 counts as plains and 105 or
                // more as mountains, so land at 85..104 is counted only as land.
                boolean isLand = height > 63;
                heights[ix][iz] = height;
                land[ix][iz] = isLand;
                minimumY = Math.min(minimumY, height);
                maximumY = Math.max(maximumY, height);
                heightSum += height;

                if (isLand) {
                    landSamples++;
                    if (height >= 64 && height <= 84) {
                        plainSamples++;
                    }
                    if (height >= 105) {
                        mountainSamples++;
                    }
                }
            }
        }

        // Only interior cells (indices 1..23, 529 of them) are judged, because each needs a full
        // 3x3 window; border cells stay false.
        boolean[][] flatCells = new boolean[SIDE][SIDE];
        int flatCellCount = 0;
        for (int ix = 1; ix < SIDE - 1; ix++) {
            for (int iz = 1; iz < SIDE - 1; iz++) {
                int minimum = Integer.MAX_VALUE;
                int maximum = Integer.MIN_VALUE;
                int largestStep = 0;
                boolean allLand = true;
                // Each window cell is compared with its +x neighbour when dx < 1 and its +z
                // neighbour when dz < 1. Every adjacent pair inside the window is checked once,
                // and no read goes past the window.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        allLand &= land[ix + dx][iz + dz];
                        int height = heights[ix + dx][iz + dz];
                        minimum = Math.min(minimum, height);
                        maximum = Math.max(maximum, height);
                        if (dx < 1) {
                            largestStep = Math.max(largestStep, Math.abs(height - heights[ix + dx + 1][iz + dz]));
                        }
                        if (dz < 1) {
                            largestStep = Math.max(largestStep, Math.abs(height - heights[ix + dx][iz + dz + 1]));
                        }
                    }
                }
                // Example: a window spanning 70..78 with no neighbour step over 4 is flat; raising
                // one corner to 81 makes the range 11 and fails it.
                flatCells[ix][iz] = allLand && maximum - minimum <= 10 && largestStep <= 4;
                if (flatCells[ix][iz]) {
                    flatCellCount++;
                }
            }
        }

        // Scans every row and column of flatCells for the longest unbroken run; the log multiplies
        // it by SAMPLE_STEP, so a run of 5 cells reports 160 blocks.
        int longestFlatRun = 0;
        for (int index = 0; index < SIDE; index++) {
            longestFlatRun = Math.max(longestFlatRun, longestRun(flatCells, index, true));
            longestFlatRun = Math.max(longestFlatRun, longestRun(flatCells, index, false));
        }

        // 25 * 25 = 625 samples, the divisor for the logged average height.
        int sampleCount = SIDE * SIDE;

        // 65 for the current constants; the same formula sizes the hydrology grid.
        int regionalSide = (REGIONAL_RADIUS * 2 / REGIONAL_STEP) + 1;
        int regionalPlainSamples = 0;
        int regionalFoothillSamples = 0;
        int regionalMountainSamples = 0;
        int regionalSnowlineSamples = 0;
        int regionalMaximumY = level.m_141937_();
        int[][] regionalHeights = new int[regionalSide][regionalSide];
        for (int ix = 0; ix < regionalSide; ix++) {
            int x = spawn.m_123341_() - REGIONAL_RADIUS + ix * REGIONAL_STEP;
            for (int iz = 0; iz < regionalSide; iz++) {
                int z = spawn.m_123343_() - REGIONAL_RADIUS + iz * REGIONAL_STEP;
                int height = generator.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, level, randomState);
                regionalHeights[ix][iz] = height;
                regionalMaximumY = Math.max(regionalMaximumY, height);
                // Bands: plains 64..84, foothills 85..104, mountains 105 and up. The snowline band
                // at 118 and up overlaps mountains, so a sample at 120 counts in both.
                if (height >= 64 && height <= 84) {
                    regionalPlainSamples++;
                }
                if (height >= 85 && height <= 104) {
                    regionalFoothillSamples++;
                }
                if (height >= 105) {
                    regionalMountainSamples++;
                }
                if (height >= 118) {
                    regionalSnowlineSamples++;
                }
            }
        }

        boolean[][] cliffCells = new boolean[regionalSide][regionalSide];
        int plateauSamples = 0;
        int passSamples = 0;
        int interiorValleySamples = 0;
        int steepEdges = 0;
        int abruptEdges = 0;
        // Interior only, so every orthogonal neighbour read below stays inside the 65x65 array.
        for (int ix = 1; ix < regionalSide - 1; ix++) {
            for (int iz = 1; iz < regionalSide - 1; iz++) {
                int height = regionalHeights[ix][iz];
                // Counts how many of the four orthogonal neighbours lie within 10 blocks of this
                // height; a plateau needs 92..132 and at least two such neighbours.
                int levelNeighbors = 0;
                levelNeighbors += Math.abs(height - regionalHeights[ix - 1][iz]) <= 10 ? 1 : 0;
                levelNeighbors += Math.abs(height - regionalHeights[ix + 1][iz]) <= 10 ? 1 : 0;
                levelNeighbors += Math.abs(height - regionalHeights[ix][iz - 1]) <= 10 ? 1 : 0;
                levelNeighbors += Math.abs(height - regionalHeights[ix][iz + 1]) <= 10 ? 1 : 0;
                if (height >= 92 && height <= 132 && levelNeighbors >= 2) {
                    plateauSamples++;
                }
                // A pass is a low cell between two high ones on one axis. Example: west 110, east
                // 115 and centre 95 counts; a centre of 106 does not.
                boolean eastWestPass = regionalHeights[ix - 1][iz] >= 108 && regionalHeights[ix + 1][iz] >= 108;
                boolean northSouthPass = regionalHeights[ix][iz - 1] >= 108 && regionalHeights[ix][iz + 1] >= 108;
                if (height >= 78 && height <= 104 && (eastWestPass || northSouthPass)) {
                    passSamples++;
                }
                // Interior valley: at least three of the four neighbours are 105 or higher while
                // the centre lies between 72 and 100.
                int surroundingHighlands = 0;
                surroundingHighlands += regionalHeights[ix - 1][iz] >= 105 ? 1 : 0;
                surroundingHighlands += regionalHeights[ix + 1][iz] >= 105 ? 1 : 0;
                surroundingHighlands += regionalHeights[ix][iz - 1] >= 105 ? 1 : 0;
                surroundingHighlands += regionalHeights[ix][iz + 1] >= 105 ? 1 : 0;
                if (height >= 72 && height <= 100 && surroundingHighlands >= 3) {
                    interiorValleySamples++;
                }
                // Only east and south differences are taken, so each edge between interior cells
                // is counted once across the sweep.
                int eastDifference = Math.abs(height - regionalHeights[ix + 1][iz]);
                int southDifference = Math.abs(height - regionalHeights[ix][iz + 1]);
                // A difference of 28 or more is steep and 42 or more is also abrupt. A 45-block
                // drop adds one to both counters and marks both endpoints, which can put border
                // cells into cliffCells.
                if (eastDifference >= 28) {
                    steepEdges++;
                    cliffCells[ix][iz] = true;
                    cliffCells[ix + 1][iz] = true;
                }
                if (southDifference >= 28) {
                    steepEdges++;
                    cliffCells[ix][iz] = true;
                    cliffCells[ix][iz + 1] = true;
                }
                abruptEdges += eastDifference >= 42 ? 1 : 0;
                abruptEdges += southDifference >= 42 ? 1 : 0;
            }
        }

        // Cliff cells joined orthogonally or diagonally form one region; the logged span is
        // converted to blocks by REGIONAL_STEP.
        ComponentStats cliffStats = componentStats(cliffCells);

        // Equals regionalSide while HYDROLOGY_STEP equals REGIONAL_STEP, which the regionalHeights
        // reads below depend on.
        int hydrologySide = (REGIONAL_RADIUS * 2 / HYDROLOGY_STEP) + 1;
        boolean[][] riverCells = new boolean[hydrologySide][hydrologySide];
        boolean[][] secondaryWaterCells = new boolean[hydrologySide][hydrologySide];
        boolean[][] oceanWaterCells = new boolean[hydrologySide][hydrologySide];
        boolean[][] regionalLandCells = new boolean[hydrologySide][hydrologySide];
        int riverBiomeSamples = 0;
        int submergedRiverSamples = 0;
        int inlandWaterSamples = 0;
        for (int ix = 0; ix < hydrologySide; ix++) {
            int x = spawn.m_123341_() - REGIONAL_RADIUS + ix * HYDROLOGY_STEP;
            for (int iz = 0; iz < hydrologySide; iz++) {
                int z = spawn.m_123343_() - REGIONAL_RADIUS + iz * HYDROLOGY_STEP;
                // The biome is queried at height 63 for each column, using the climate sampler
                // held by the random state.
                Holder<Biome> biome = biomeSource.m_203407_(
                    QuartPos.m_175400_(x),
                    QuartPos.m_175400_(63),
                    QuartPos.m_175400_(z),
                    randomState.m_224579_()
                );
                // A cell counts as river when its biome key is either of the two listed keys, and
                // as ocean when the biome carries the tag.
                boolean river = biome.m_203425_(key -> key == Biomes.f_48208_ || key == Biomes.f_48212_);
                boolean ocean = biome.m_203656_(BiomeTags.f_207603_);
                // Reused from the regional pass; indices line up only because both grids share
                // spacing and origin.
                int surfaceHeight = regionalHeights[ix][iz];
                // A surface above the ocean-floor heightmap is taken as water standing over the
                // floor.
                int floorHeight = generator.m_214096_(x, z, Heightmap.Types.OCEAN_FLOOR_WG, level, randomState);
                boolean hasSurfaceWater = surfaceHeight > floorHeight;
                // Same threshold as the fine grid: above 63 is land.
                regionalLandCells[ix][iz] = surfaceHeight > 63;
                // Ocean water needs both the ocean biome tag and water actually present, so a dry
                // ocean-biome column does not count.
                oceanWaterCells[ix][iz] = ocean && hasSurfaceWater;
                riverCells[ix][iz] = river;
                if (river) {
                    riverBiomeSamples++;
                    if (hasSurfaceWater) {
                        submergedRiverSamples++;
                    }
                }

                // Water outside river and ocean biomes; its components feed the lake-like count in
                // componentStats.
                boolean secondaryWater = hasSurfaceWater && !river && !ocean;
                secondaryWaterCells[ix][iz] = secondaryWater;
                if (secondaryWater) {
                    inlandWaterSamples++;
                }
            }
        }
        // The span in cells times 128 gives blocks, so a river region 10 cells across reports
        // 1280.
        int longestRiverSpan = longestComponentSpan(riverCells) * HYDROLOGY_STEP;
        ComponentStats secondaryWaterStats = componentStats(secondaryWaterCells);

        boolean[][] gentleCoastCells = new boolean[hydrologySide][hydrologySide];
        boolean[][] cliffCoastCells = new boolean[hydrologySide][hydrologySide];
        boolean[][] riverMouthCells = new boolean[hydrologySide][hydrologySide];
        int coastalLandSamples = 0;
        int gentleCoastSamples = 0;
        int cliffCoastSamples = 0;
        int baySamples = 0;
        int peninsulaSamples = 0;
        int riverMouthSamples = 0;
        // Interior only, so all eight neighbours exist.
        for (int ix = 1; ix < hydrologySide - 1; ix++) {
            for (int iz = 1; iz < hydrologySide - 1; iz++) {
                int adjacentOcean = 0;
                int adjacentLand = 0;
                int maximumCoastalStep = 0;
                // Counts ocean-water and land among the eight neighbours, and tracks the largest
                // height difference from the centre to any of them.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dz == 0) {
                            continue;
                        }
                        adjacentOcean += oceanWaterCells[ix + dx][iz + dz] ? 1 : 0;
                        adjacentLand += regionalLandCells[ix + dx][iz + dz] ? 1 : 0;
                        maximumCoastalStep = Math.max(
                            maximumCoastalStep,
                            Math.abs(regionalHeights[ix][iz] - regionalHeights[ix + dx][iz + dz])
                        );
                    }
                }

                // Coastal land is land touching at least one ocean-water neighbour. Gentle needs
                // height 78 or less and a step of 18 or less; cliff needs 92 or more or a step of
                // 28 or more. No cell can be both, but some are neither, for example height 85
                // with a step of 20.
                if (regionalLandCells[ix][iz] && adjacentOcean > 0) {
                    coastalLandSamples++;
                    if (regionalHeights[ix][iz] <= 78 && maximumCoastalStep <= 18) {
                        gentleCoastCells[ix][iz] = true;
                        gentleCoastSamples++;
                    }
                    if (regionalHeights[ix][iz] >= 92 || maximumCoastalStep >= 28) {
                        cliffCoastCells[ix][iz] = true;
                        cliffCoastSamples++;
                    }
                    // A land cell with five or more ocean-water neighbours out of eight counts as
                    // peninsula.
                    if (adjacentOcean >= 5) {
                        peninsulaSamples++;
                    }
                }
                // An ocean-water cell with five or more land neighbours counts as bay.
                if (oceanWaterCells[ix][iz] && adjacentLand >= 5) {
                    baySamples++;
                }
                // A river-biome cell next to ocean water is a mouth whether or not it holds water
                // itself.
                if (riverCells[ix][iz] && adjacentOcean > 0) {
                    riverMouthCells[ix][iz] = true;
                    riverMouthSamples++;
                }
            }
        }
        ComponentStats gentleCoastStats = componentStats(gentleCoastCells);
        ComponentStats cliffCoastStats = componentStats(cliffCoastCells);
        ComponentStats riverMouthStats = componentStats(riverMouthCells);
        // Islands are flood-filled from the land flags of the hydrology grid.
        IslandStats islandStats = islandStats(regionalLandCells);

        // 17 per side for the current constants.
        int settlementSide = (REGIONAL_RADIUS * 2 / SETTLEMENT_SITE_STEP) + 1;
        int dryWalkableSites = 0;
        int riverReadySites = 0;
        int egyptianRegionSites = 0;
        int vikingRegionSites = 0;
        int mexicaRegionSites = 0;
        int romanRegionSites = 0;
        int greekRegionSites = 0;
        int celticRegionSites = 0;
        int hanRegionSites = 0;
        int persianRegionSites = 0;
        for (int ix = 0; ix < settlementSide; ix++) {
            int x = spawn.m_123341_() - REGIONAL_RADIUS + ix * SETTLEMENT_SITE_STEP;
            for (int iz = 0; iz < settlementSide; iz++) {
                int z = spawn.m_123343_() - REGIONAL_RADIUS + iz * SETTLEMENT_SITE_STEP;
                // The checks are nested: a cultural profile is tested only at sites that pass both
                // the dry-walkable and the river-access checks. Each cultural count is therefore
                // at most riverReadySites, which is at most dryWalkableSites. A site may match
                // several profiles and is counted in each.
                if (SettlementSiteEvaluator.hasDryWalkableRelief(generator, level, randomState, x, z)) {
                    dryWalkableSites++;
                    if (SettlementSiteEvaluator.hasSafeRiverAccess(generator, level, randomState, x, z)) {
                        riverReadySites++;
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.EGYPTIAN_RIVER_DESERT
                        )) {
                            egyptianRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.VIKING_COASTAL_TAIGA
                        )) {
                            vikingRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.MEXICA_LAKE_PLATEAU
                        )) {
                            mexicaRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.ROMAN_MEDITERRANEAN_PLAIN
                        )) {
                            romanRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.GREEK_MEDITERRANEAN_COAST
                        )) {
                            greekRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.CELTIC_WOODED_HILLS
                        )) {
                            celticRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.HAN_FERTILE_VALLEY
                        )) {
                            hanRegionSites++;
                        }
                        if (SettlementSiteEvaluator.matchesCulturalRegion(
                            generator,
                            level,
                            randomState,
                            x,
                            z,
                            CulturalRegionProfile.PERSIAN_SAVANNA_PLATEAU
                        )) {
                            persianRegionSites++;
                        }
                    }
                }
            }
        }

        // Placeholders bind to the arguments by position, so a new metric needs its key and its
        // argument inserted at the same place. Span values are multiplied by their grid step to
        // turn cells into blocks, and the average is a double division.
        AncientArmaments.LOGGER.info(
            "RAGNAROK_TERRAIN_AUDIT seed={} center=({}, {}) samples={} land={} plains={} mountains={} flat_cells={} longest_flat_run_blocks={} min_y={} average_y={} max_y={} regional_samples={} regional_plains={} regional_foothills={} regional_mountains={} snowline_samples={} plateau_samples={} pass_samples={} interior_valley_samples={} steep_edges={} abrupt_edges={} cliff_regions={} longest_cliff_region_blocks={} regional_max_y={} hydrology_samples={} river_biomes={} submerged_rivers={} longest_river_span_blocks={} inland_secondary_water={} secondary_water_components={} lake_like_components={} longest_secondary_water_span_blocks={} coastal_land={} gentle_coast={} longest_gentle_coast_blocks={} cliff_coast={} cliff_coast_regions={} longest_cliff_coast_blocks={} bay_samples={} peninsula_samples={} large_islands={} largest_island_cells={} largest_island_span_blocks={} river_mouths={} river_mouth_regions={} widest_mouth_span_blocks={} settlement_site_samples={} dry_walkable_sites={} river_ready_sites={} egyptian_region_sites={} viking_region_sites={} mexica_region_sites={} roman_region_sites={} greek_region_sites={} celtic_region_sites={} han_region_sites={} persian_region_sites={} decorated_beds={} decorated_banks={} wetland_patches={} cascades={} low_mountain_snow_removed={} high_mountain_snow_surfaces={}",
            level.m_7328_(),
            spawn.m_123341_(),
            spawn.m_123343_(),
            sampleCount,
            landSamples,
            plainSamples,
            mountainSamples,
            flatCellCount,
            longestFlatRun * SAMPLE_STEP,
            minimumY,
            heightSum / (double) sampleCount,
            maximumY,
            regionalSide * regionalSide,
            regionalPlainSamples,
            regionalFoothillSamples,
            regionalMountainSamples,
            regionalSnowlineSamples,
            plateauSamples,
            passSamples,
            interiorValleySamples,
            steepEdges,
            abruptEdges,
            cliffStats.components(),
            cliffStats.longestSpan() * REGIONAL_STEP,
            regionalMaximumY,
            hydrologySide * hydrologySide,
            riverBiomeSamples,
            submergedRiverSamples,
            longestRiverSpan,
            inlandWaterSamples,
            secondaryWaterStats.components(),
            secondaryWaterStats.lakeLikeComponents(),
            secondaryWaterStats.longestSpan() * HYDROLOGY_STEP,
            coastalLandSamples,
            gentleCoastSamples,
            gentleCoastStats.longestSpan() * HYDROLOGY_STEP,
            cliffCoastSamples,
            cliffCoastStats.components(),
            cliffCoastStats.longestSpan() * HYDROLOGY_STEP,
            baySamples,
            peninsulaSamples,
            islandStats.largeIslands(),
            islandStats.largestCells(),
            islandStats.largestSpan() * HYDROLOGY_STEP,
            riverMouthSamples,
            riverMouthStats.components(),
            riverMouthStats.longestSpan() * HYDROLOGY_STEP,
            settlementSide * settlementSide,
            dryWalkableSites,
            riverReadySites,
            egyptianRegionSites,
            vikingRegionSites,
            mexicaRegionSites,
            romanRegionSites,
            greekRegionSites,
            celticRegionSites,
            hanRegionSites,
            persianRegionSites,
            LivingRiverFeature.decoratedBeds(),
            LivingRiverFeature.decoratedBanks(),
            LivingRiverFeature.wetlandPatches(),
            LivingRiverFeature.cascades(),
            NaturalMountainFeature.lowSnowRemoved(),
            NaturalMountainFeature.highSnowSurfaces()
        );
        event.getServer().m_7570_(false);
    }

    /**
     * Returns the longest run of consecutive true cells along one line of the fine grid. When
     * horizontal is true it reads cells[moving][fixed], walking x with z fixed. Any false cell
     * resets the run, so T T F T T T gives 3. It loops over SIDE, so it fits only the 25x25 grid.
     */
    private static int longestRun(boolean[][] cells, int fixedIndex, boolean horizontal) {
        int longest = 0;
        int current = 0;
        for (int movingIndex = 0; movingIndex < SIDE; movingIndex++) {
            boolean flat = horizontal ? cells[movingIndex][fixedIndex] : cells[fixedIndex][movingIndex];
            if (flat) {
                current++;
                longest = Math.max(longest, current);
            } else {
                current = 0;
            }
        }
        return longest;
    }

    /**
     * Returns only the span part of componentStats; counts are discarded.
     */
    private static int longestComponentSpan(boolean[][] cells) {
        return componentStats(cells).longestSpan();
    }

    /**
     * Flood-fills each unvisited true cell with 8-neighbour connectivity, so diagonal cells join
     * one component. It assumes a square array, because cells.length bounds both axes. It returns
     * the component count, the lake-like count and the largest bounding-box span in cells; an
     * all-false grid gives zeros.
     */
    private static ComponentStats componentStats(boolean[][] cells) {
        int side = cells.length;
        boolean[][] visited = new boolean[side][side];
        int longest = 0;
        int components = 0;
        int lakeLikeComponents = 0;
        int[] directions = {-1, 0, 1};
        for (int startX = 0; startX < side; startX++) {
            for (int startZ = 0; startZ < side; startZ++) {
                if (!cells[startX][startZ] || visited[startX][startZ]) {
                    continue;
                }
                components++;
                int minimumX = startX;
                int maximumX = startX;
                int minimumZ = startZ;
                int maximumZ = startZ;
                int cellCount = 0;
                boolean touchesEdge = false;
                // FIFO queue, so the fill is breadth-first. Cells are marked visited when queued,
                // so each is processed once; the visit order does not change any result.
                ArrayDeque<int[]> queue = new ArrayDeque<>();
                queue.add(new int[] {startX, startZ});
                visited[startX][startZ] = true;
                while (!queue.isEmpty()) {
                    int[] cell = queue.removeFirst();
                    cellCount++;
                    minimumX = Math.min(minimumX, cell[0]);
                    maximumX = Math.max(maximumX, cell[0]);
                    minimumZ = Math.min(minimumZ, cell[1]);
                    maximumZ = Math.max(maximumZ, cell[1]);
                    // A component touching any outer row or column is never lake-like, since it
                    // may continue past the sampled area.
                    touchesEdge |= cell[0] == 0 || cell[0] == side - 1 || cell[1] == 0 || cell[1] == side - 1;
                    for (int dx : directions) {
                        for (int dz : directions) {
                            if (dx == 0 && dz == 0) {
                                continue;
                            }
                            if (cell[0] + dx < 0 || cell[0] + dx >= side
                                || cell[1] + dz < 0 || cell[1] + dz >= side) {
                                continue;
                            }
                            int nextX = cell[0] + dx;
                            int nextZ = cell[1] + dz;
                            if (!cells[nextX][nextZ] || visited[nextX][nextZ]) {
                                continue;
                            }
                            visited[nextX][nextZ] = true;
                            queue.addLast(new int[] {nextX, nextZ});
                        }
                    }
                }
                // The span is the larger bounding-box side. Example: x 10..14 and z 20..21 give
                // max(5, 2) = 5 cells.
                int span = Math.max(maximumX - minimumX + 1, maximumZ - minimumZ + 1);
                longest = Math.max(longest, span);
                // Lake-like means enclosed by the grid, at least two cells and at most 16 cells
                // across, which is 2048 blocks on the hydrology grid.
                if (!touchesEdge && cellCount >= 2 && span <= 16) {
                    lakeLikeComponents++;
                }
            }
        }
        return new ComponentStats(components, lakeLikeComponents, longest);
    }

    /**
     * Uses the same 8-neighbour fill over land. Only islands that do not touch the grid edge and
     * have at least four cells are counted, so a large landmass reaching the border is never an
     * island here. The largest island is the one with the most cells, and on a tie the first found
     * is kept because of the strict comparison.
     */
    private static IslandStats islandStats(boolean[][] landCells) {
        int side = landCells.length;
        boolean[][] visited = new boolean[side][side];
        int largeIslands = 0;
        int largestCells = 0;
        int largestSpan = 0;
        int[] directions = {-1, 0, 1};
        for (int startX = 0; startX < side; startX++) {
            for (int startZ = 0; startZ < side; startZ++) {
                if (!landCells[startX][startZ] || visited[startX][startZ]) {
                    continue;
                }
                int minimumX = startX;
                int maximumX = startX;
                int minimumZ = startZ;
                int maximumZ = startZ;
                int cellCount = 0;
                boolean touchesEdge = false;
                ArrayDeque<int[]> queue = new ArrayDeque<>();
                queue.add(new int[] {startX, startZ});
                visited[startX][startZ] = true;
                while (!queue.isEmpty()) {
                    int[] cell = queue.removeFirst();
                    cellCount++;
                    minimumX = Math.min(minimumX, cell[0]);
                    maximumX = Math.max(maximumX, cell[0]);
                    minimumZ = Math.min(minimumZ, cell[1]);
                    maximumZ = Math.max(maximumZ, cell[1]);
                    touchesEdge |= cell[0] == 0 || cell[0] == side - 1 || cell[1] == 0 || cell[1] == side - 1;
                    for (int dx : directions) {
                        for (int dz : directions) {
                            if (dx == 0 && dz == 0) {
                                continue;
                            }
                            if (cell[0] + dx < 0 || cell[0] + dx >= side
                                || cell[1] + dz < 0 || cell[1] + dz >= side) {
                                continue;
                            }
                            int nextX = cell[0] + dx;
                            int nextZ = cell[1] + dz;
                            if (!landCells[nextX][nextZ] || visited[nextX][nextZ]) {
                                continue;
                            }
                            visited[nextX][nextZ] = true;
                            queue.addLast(new int[] {nextX, nextZ});
                        }
                    }
                }
                if (!touchesEdge && cellCount >= 4) {
                    largeIslands++;
                    // This span is recorded only for the island with the most cells, which is not
                    // always the widest island.
                    int span = Math.max(maximumX - minimumX + 1, maximumZ - minimumZ + 1);
                    if (cellCount > largestCells) {
                        largestCells = cellCount;
                        largestSpan = span;
                    }
                }
            }
        }
        return new IslandStats(largeIslands, largestCells, largestSpan);
    }

    /**
     * Results of componentStats: number of components, how many are lake-like, and the largest
     * span in grid cells.
     */
    private record ComponentStats(
        int components,
        int lakeLikeComponents,
        int longestSpan
    ) {
    }

    /**
     * Results of islandStats; largestSpan belongs to the island with the most cells.
     */
    private record IslandStats(
        int largeIslands,
        int largestCells,
        int largestSpan
    ) {
    }
}
