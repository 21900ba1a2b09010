/*
 * Builds at most one small structure per call in chunks of the ragnarok noise generator, after a
 * site survey of the area around a chosen column. inspectSite rejects the spot unless sampled
 * columns are fluid-free natural ground within a three-block height spread; it returns the build
 * height. A four-way draw then picks a builder. Every builder first calls foundation to lay a
 * floor and clear the volume above, then writes its own blocks. Static AtomicInteger counters
 * record each kind placed; they are shared by all instances and exposed through four read-only
 * accessors.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places a single small structure (watchtower, ruin, camp or frontier post) on flat natural ground
 * and counts how many of each kind were placed.
 */
public final class RegionalInfrastructureFeature extends Feature<NoneFeatureConfiguration> {
	private static final ResourceKey<NoiseGeneratorSettings> RAGNAROK_SETTINGS =
			ResourceKey.m_135785_(Registries.f_256932_,
					ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "ragnarok"));
	/**
	 * These counters are never reset in this class, so they accumulate for the whole process.
	 * Atomic increments keep counts consistent if placements run concurrently.
	 */
	private static final AtomicInteger TOWERS = new AtomicInteger();
	private static final AtomicInteger RUINS = new AtomicInteger();
	private static final AtomicInteger CAMPS = new AtomicInteger();
	private static final AtomicInteger OUTPOSTS = new AtomicInteger();

	public RegionalInfrastructureFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	/**
	 * Once a site passes, every branch yields true; the only false results come from the generator
	 * check and a rejected site.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		ChunkGenerator generator = context.m_159775_();
		if (!(generator instanceof NoiseBasedChunkGenerator noise) || !noise.m_224221_(RAGNAROK_SETTINGS)) {
			return false;
		}
		WorldGenLevel world = context.m_159774_();
		RandomSource random = context.m_225041_();
		// The chunk corner plus 5 plus a draw keeps the centre away from the chunk's low edges,
		// leaving room for the radius-5 survey.
		int x = (context.m_159777_().m_123341_() & ~15) + 5 + random.m_188503_(6);
		int z = (context.m_159777_().m_123343_() & ~15) + 5 + random.m_188503_(6);
		Site site = inspectSite(world, x, z, 5);
		if (site == null) {
			return false;
		}
		return switch (random.m_188503_(4)) {
			case 0 -> {
				placeWatchtower(world, x, site.y(), z);
				TOWERS.incrementAndGet();
				yield true;
			}
			case 1 -> {
				placeRuin(world, x, site.y(), z, random);
				RUINS.incrementAndGet();
				yield true;
			}
			case 2 -> {
				placeCamp(world, x, site.y(), z);
				CAMPS.incrementAndGet();
				yield true;
			}
			default -> {
				placeFrontierPost(world, x, site.y(), z);
				OUTPOSTS.incrementAndGet();
				yield true;
			}
		};
	}

	public static int towers() {
		return TOWERS.get();
	}

	public static int ruins() {
		return RUINS.get();
	}

	public static int camps() {
		return CAMPS.get();
	}

	public static int outposts() {
		return OUTPOSTS.get();
	}

	/**
	 * Samples every second column from -radius to +radius on both axes; radius 5 gives offsets
	 * -5,-3,-1,1,3,5, so 36 columns. It fails fast on fluid, non-natural ground or a height spread
	 * above 2, for example heights 64 and 67. It returns null on failure, and otherwise one above
	 * the highest sample so structures rest on the tallest point.
	 */
	private static Site inspectSite(WorldGenLevel world, int centerX, int centerZ, int radius) {
		int minimum = Integer.MAX_VALUE;
		int maximum = Integer.MIN_VALUE;
		for (int dx = -radius; dx <= radius; dx += 2) {
			for (int dz = -radius; dz <= radius; dz += 2) {
				int y = world.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, centerX + dx, centerZ + dz) - 1;
				BlockPos surface = new BlockPos(centerX + dx, y, centerZ + dz);
				if (!world.m_6425_(surface).m_76178_() || !isNaturalGround(world.m_8055_(surface))) {
					return null;
				}
				minimum = Math.min(minimum, y);
				maximum = Math.max(maximum, y);
				if (maximum - minimum > 2) {
					return null;
				}
			}
		}
		return new Site(maximum + 1);
	}

	private static boolean isNaturalGround(BlockState state) {
		return state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13061_)
				|| state.m_204336_(BlockTags.f_13029_) || state.m_60713_(Blocks.f_49994_)
				|| state.m_60713_(Blocks.f_50127_) || state.m_60713_(Blocks.f_50129_)
				|| state.m_60713_(Blocks.f_220864_);
	}

	/**
	 * Writes the floor block one layer below y across a (2·radius+1)² square. It then clears seven
	 * layers, y through y+6, but only blocks that pass m_247087_; other blocks stay in place.
	 */
	private static void foundation(WorldGenLevel world, int cx, int y, int cz, int radius, BlockState floor) {
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				BlockPos floorPos = new BlockPos(cx + dx, y - 1, cz + dz);
				world.m_7731_(floorPos, floor, 2);
				for (int clearY = y; clearY <= y + 6; clearY++) {
					BlockPos clear = new BlockPos(cx + dx, clearY, cz + dz);
					if (world.m_8055_(clear).m_247087_()) {
						world.m_7731_(clear, Blocks.f_50016_.m_49966_(), 2);
					}
				}
			}
		}
	}

	/**
	 * Builds a 5×5 hollow ring eight layers tall (dy 0–7), using f_50079_ on layers 0, 3 and 6 and
	 * f_50652_ elsewhere. A full 5×5 layer of f_50411_ goes at y+8, and two stacked blocks plus
	 * one high block go inside.
	 */
	private static void placeWatchtower(WorldGenLevel world, int cx, int y, int cz) {
		foundation(world, cx, y, cz, 2, Blocks.f_50652_.m_49966_());
		for (int dy = 0; dy <= 7; dy++) {
			for (int dx = -2; dx <= 2; dx++) {
				for (int dz = -2; dz <= 2; dz++) {
					boolean edge = Math.abs(dx) == 2 || Math.abs(dz) == 2;
					// Leave a two-block doorway in the middle of the north wall.
					if (!edge || (dz == -2 && dx == 0 && dy < 2)) {
						continue;
					}
					BlockPos pos = new BlockPos(cx + dx, y + dy, cz + dz);
					world.m_7731_(pos, dy % 3 == 0 ? Blocks.f_50079_.m_49966_()
							: Blocks.f_50652_.m_49966_(), 2);
				}
			}
		}
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				world.m_7731_(new BlockPos(cx + dx, y + 8, cz + dz),
						Blocks.f_50411_.m_49966_(), 2);
			}
		}
		world.m_7731_(new BlockPos(cx, y + 1, cz + 1), Blocks.f_50155_.m_49966_(), 2);
		world.m_7731_(new BlockPos(cx, y + 2, cz + 1), Blocks.f_50155_.m_49966_(), 2);
		world.m_7731_(new BlockPos(cx, y + 7, cz), Blocks.f_50681_.m_49966_(), 2);
	}

	private static void placeRuin(WorldGenLevel world, int cx, int y, int cz, RandomSource random) {
		foundation(world, cx, y, cz, 3, Blocks.f_49994_.m_49966_());
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				// Because && binds tighter than ||, this skips interior cells or edge cells whose
				// draw is 0. Interior cells short-circuit before the draw, so the random sequence
				// advances only for edge cells.
				if (Math.abs(dx) != 3 && Math.abs(dz) != 3 || random.m_188503_(3) == 0) {
					continue;
				}
				// Each surviving edge column is one to four blocks tall, with each block chosen
				// independently by a coin flip.
				int height = 1 + random.m_188503_(4);
				for (int dy = 0; dy < height; dy++) {
					world.m_7731_(new BlockPos(cx + dx, y + dy, cz + dz),
							random.m_188499_() ? Blocks.f_50222_.m_49966_()
									: Blocks.f_50223_.m_49966_(),
							2);
				}
			}
		}
		world.m_7731_(new BlockPos(cx, y, cz),
				Blocks.f_50225_.m_49966_(), 2);
	}

	private static void placeCamp(WorldGenLevel world, int cx, int y, int cz) {
		foundation(world, cx, y, cz, 3, Blocks.f_50546_.m_49966_());
		world.m_7731_(new BlockPos(cx, y, cz),
				Blocks.f_50683_.m_49966_(), 2);
		// Two parallel rows at x = cx-2 and cx+2 span dz -2..2. They are two layers high
		// everywhere and three layers high for the middle three cells.
		for (int side : new int[]{-1, 1}) {
			int tentX = cx + side * 2;
			for (int dz = -2; dz <= 2; dz++) {
				world.m_7731_(new BlockPos(tentX, y, cz + dz), Blocks.f_50741_.m_49966_(), 2);
				world.m_7731_(new BlockPos(tentX, y + 1, cz + dz), Blocks.f_50041_.m_49966_(), 2);
				if (Math.abs(dz) <= 1) {
					world.m_7731_(new BlockPos(tentX, y + 2, cz + dz), Blocks.f_50106_.m_49966_(), 2);
				}
			}
		}
		world.m_7731_(new BlockPos(cx, y, cz + 2), Blocks.f_50618_.m_49966_(), 2);
		world.m_7731_(new BlockPos(cx + 1, y, cz + 2), Blocks.f_50335_.m_49966_(), 2);
	}

	/**
	 * Lays a 9×9 floor and writes a ring of f_50132_ at y along all four edges, with corners
	 * written twice. It adds four five-high posts at (±3, ±3), a centre block, and a final block
	 * at (cx, y, cz-4) that replaces one ring block.
	 */
	private static void placeFrontierPost(WorldGenLevel world, int cx, int y, int cz) {
		foundation(world, cx, y, cz, 4, Blocks.f_220843_.m_49966_());
		for (int i = -4; i <= 4; i++) {
			world.m_7731_(new BlockPos(cx + i, y, cz - 4), Blocks.f_50132_.m_49966_(), 2);
			world.m_7731_(new BlockPos(cx + i, y, cz + 4), Blocks.f_50132_.m_49966_(), 2);
			world.m_7731_(new BlockPos(cx - 4, y, cz + i), Blocks.f_50132_.m_49966_(), 2);
			world.m_7731_(new BlockPos(cx + 4, y, cz + i), Blocks.f_50132_.m_49966_(), 2);
		}
		for (int dy = 0; dy <= 4; dy++) {
			for (int dx : new int[]{-3, 3}) {
				for (int dz : new int[]{-3, 3}) {
					world.m_7731_(new BlockPos(cx + dx, y + dy, cz + dz),
							Blocks.f_50010_.m_49966_(), 2);
				}
			}
		}
		world.m_7731_(new BlockPos(cx, y, cz),
				Blocks.f_50683_.m_49966_(), 2);
		world.m_7731_(new BlockPos(cx, y, cz - 4),
				Blocks.f_50192_.m_49966_(), 2);
	}

	/**
	 * Carries only the build height; inspectSite signals rejection with null rather than a Site.
	 */
	private record Site(int y) {
	}
}
