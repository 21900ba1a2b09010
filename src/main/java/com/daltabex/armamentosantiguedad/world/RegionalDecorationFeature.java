/*
 * Decorates one spot per call with a small surface arrangement, but only when the chunk generator
 * is a NoiseBasedChunkGenerator matching RAGNAROK_SETTINGS. m_142674_ picks a column inside the
 * origin's 16×16 chunk column, measures it with groundAt and gates it with isUsable. It then
 * chooses a builder from the ground block: tag f_13029_ always goes to placeDryCluster, f_50127_
 * goes to a coin flip, and anything else to a five-way draw. Each builder re-measures its own
 * nearby columns through groundAt and isUsable, so the result follows the terrain and anything
 * written by earlier steps.
 */
package com.daltabex.armamentosantiguedad.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Scatters small surface decorations (boulders, fallen logs, cairns, plant patches and abandoned rests)
 * in worlds generated with the ragnarok noise settings.
 */
public final class RegionalDecorationFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Registry key for the ragnarok noise settings; m_142674_ compares the generator against it
	 * before touching the world.
	 */
	private static final ResourceKey<NoiseGeneratorSettings> RAGNAROK_SETTINGS =
			ResourceKey.m_135785_(Registries.f_256932_,
					ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "ragnarok"));

	public RegionalDecorationFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	/**
	 * Returns false without writing when the generator check, the ground check or the chosen
	 * builder fails; the dry-cluster branch always returns true.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		ChunkGenerator generator = context.m_159775_();
		if (!(generator instanceof NoiseBasedChunkGenerator noise) || !noise.m_224221_(RAGNAROK_SETTINGS)) {
			return false;
		}
		RandomSource r = context.m_225041_();
		WorldGenLevel world = context.m_159774_();
		// Masking with ~15 clears the low four bits, snapping to the chunk column's minimum
		// corner; 2 plus a draw from r is added to that. For example, origin x 37 gives 32 + 2 +
		// draw.
		int x = (context.m_159777_().m_123341_() & ~15) + 2 + r.m_188503_(12);
		int z = (context.m_159777_().m_123343_() & ~15) + 2 + r.m_188503_(12);
		BlockPos ground = groundAt(world, x, z);
		if (!isUsable(world, ground)) {
			return false;
		}
		BlockState target = world.m_8055_(ground);

		// Order matters because f_13029_ is also accepted by isNaturalGround; this test must come
		// before the generic switch or such ground would get ordinary decorations.
		if (target.m_204336_(BlockTags.f_13029_)) {
			placeDryCluster(world, ground, r);
			return true;
		}
		if (target.m_60713_(Blocks.f_50127_)) {
			return r.m_188499_() ? placeFallenLog(world, ground, r, Blocks.f_50000_.m_49966_()) : placeCairn(world, ground);
		}

		// Draws other than 0–3 fall to the default, so placeAbandonedRest takes every remaining
		// value.
		return switch (r.m_188503_(5)) {
			case 0 -> placeBoulders(world, ground, r);
			case 1 -> placeFallenLog(world, ground, r, Blocks.f_49999_.m_49966_());
			case 2 -> placeCairn(world, ground);
			case 3 -> placeWildPatch(world, ground, r);
			default -> placeAbandonedRest(world, ground, r);
		};
	}

	/**
	 * Takes the WORLD_SURFACE_WG heightmap value minus one, so the returned position is the
	 * topmost surface block itself, not the space above it.
	 */
	private static BlockPos groundAt(WorldGenLevel world, int x, int z) {
		int top = world.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
		return new BlockPos(x, top, z);
	}

	/**
	 * All three must hold: no fluid at the ground block, a natural ground block, and a
	 * neighbouring position passing m_247087_.
	 */
	private static boolean isUsable(WorldGenLevel world, BlockPos ground) {
		BlockState state = world.m_8055_(ground);
		return world.m_6425_(ground).m_76178_() && isNaturalGround(state) && world.m_8055_(ground.m_7494_()).m_247087_();
	}

	/**
	 * Accepts a block if any one of the three tags or four specific blocks matches; the same set
	 * is repeated in RegionalInfrastructureFeature.
	 */
	private static boolean isNaturalGround(BlockState state) {
		return state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13061_)
				|| state.m_204336_(BlockTags.f_13029_) || state.m_60713_(Blocks.f_49994_)
				|| state.m_60713_(Blocks.f_50129_) || state.m_60713_(Blocks.f_220864_)
				|| state.m_60713_(Blocks.f_50127_);
	}

	/**
	 * Makes seven attempts around center, keeping only columns within one block of center's
	 * height. A column hit twice is re-measured, so the second attempt sees the block written
	 * before. Three or more successes add a block two above center; it reports success if anything
	 * was written.
	 */
	private static boolean placeBoulders(WorldGenLevel world, BlockPos center, RandomSource r) {
		int placed = 0;
		for (int i = 0; i < 7; i++) {
			BlockPos rock = groundAt(world, center.m_123341_() + r.m_188503_(3) - 1, center.m_123343_() + r.m_188503_(3) - 1);
			if (Math.abs(rock.m_123342_() - center.m_123342_()) <= 1 && isUsable(world, rock)) {
				// The first draw of four chooses f_50079_ when it is 0; otherwise a coin flip
				// picks between the other two states.
				BlockState material = r.m_188503_(4) == 0 ? Blocks.f_50079_.m_49966_()
						: r.m_188499_() ? Blocks.f_50652_.m_49966_() : Blocks.f_50334_.m_49966_();
				world.m_7731_(rock.m_7494_(), material, 2);
				placed++;
			}
		}
		if (placed >= 3 && world.m_8055_(center.m_6630_(2)).m_247087_()) {
			world.m_7731_(center.m_6630_(2), Blocks.f_50652_.m_49966_(), 2);
		}
		return placed > 0;
	}

	/**
	 * Writes an axis-aligned line of log states centred on center. Reports success only at two or
	 * more pieces, even though a single piece stays written.
	 */
	private static boolean placeFallenLog(WorldGenLevel world, BlockPos center, RandomSource r, BlockState log) {
		Direction.Axis axis = r.m_188499_() ? Direction.Axis.X : Direction.Axis.Z;
		BlockState oriented = log.m_61124_(RotatedPillarBlock.f_55923_, axis);
		int length = 3 + r.m_188503_(3);
		int placed = 0;
		// Runs from -(length/2) to length/2, so odd lengths give that many columns and even
		// lengths one more: length 4 gives i = -2..2, five columns.
		for (int i = -(length / 2); i <= length / 2; i++) {
			int x = center.m_123341_() + (axis == Direction.Axis.X ? i : 0);
			int z = center.m_123343_() + (axis == Direction.Axis.Z ? i : 0);
			BlockPos part = groundAt(world, x, z);
			if (Math.abs(part.m_123342_() - center.m_123342_()) <= 1 && isUsable(world, part)) {
				world.m_7731_(part.m_7494_(), oriented, 2);
				placed++;
			}
		}
		if (placed > 0) {
			// The offset is perpendicular to the log's axis: (0,1,1) for an X log and (1,1,0) for
			// a Z log.
			BlockPos fungus = center.m_7918_(axis == Direction.Axis.X ? 0 : 1, 1, axis == Direction.Axis.Z ? 0 : 1);
			BlockState mushroom = r.m_188499_() ? Blocks.f_50072_.m_49966_()
					: Blocks.f_50073_.m_49966_();
			if (world.m_8055_(fungus).m_247087_() && mushroom.m_60710_(world, fungus)) {
				world.m_7731_(fungus, mushroom, 2);
			}
		}
		return placed >= 2;
	}

	/**
	 * Only the position three above ground is checked before writing all three stacked blocks;
	 * when it fails, nothing is written.
	 */
	private static boolean placeCairn(WorldGenLevel world, BlockPos ground) {
		if (!world.m_8055_(ground.m_6630_(3)).m_247087_()) {
			return false;
		}
		world.m_7731_(ground.m_7494_(), Blocks.f_50079_.m_49966_(), 2);
		world.m_7731_(ground.m_6630_(2), Blocks.f_50274_.m_49966_(), 2);
		world.m_7731_(ground.m_6630_(3), Blocks.f_50681_.m_49966_(), 2);
		return true;
	}

	/**
	 * Makes twelve attempts, each needing the f_144274_ tag as well as isUsable. The plant's own
	 * m_60710_ check must pass at the target, and the patch counts as placed only at three or more
	 * plants.
	 */
	private static boolean placeWildPatch(WorldGenLevel world, BlockPos center, RandomSource r) {
		int placed = 0;
		for (int i = 0; i < 12; i++) {
			BlockPos around = groundAt(world, center.m_123341_() + r.m_188503_(5) - 2, center.m_123343_() + r.m_188503_(5) - 2);
			if (Math.abs(around.m_123342_() - center.m_123342_()) <= 1 && isUsable(world, around) && world.m_8055_(around).m_204336_(BlockTags.f_144274_)) {
				// Draws 3 and above take the default plant, so it is the most likely choice.
				BlockState plant = switch (r.m_188503_(5)) {
					case 0 -> Blocks.f_50112_.m_49966_();
					case 1 -> Blocks.f_50111_.m_49966_();
					case 2 -> Blocks.f_50035_.m_49966_();
					default -> Blocks.f_50034_.m_49966_();
				};
				BlockPos top = around.m_7494_();
				if (plant.m_60710_(world, top)) {
					world.m_7731_(top, plant, 2);
					placed++;
				}
			}
		}
		return placed >= 3;
	}

	/**
	 * Unlike the other builders, this writes f_50546_ onto the ground block itself rather than on
	 * top of it. The extra blocks that follow are written only if at least one ground block was
	 * replaced.
	 */
	private static boolean placeAbandonedRest(WorldGenLevel world, BlockPos center, RandomSource r) {
		int placed = 0;
		for (int i = 0; i < 5; i++) {
			BlockPos bed = groundAt(world, center.m_123341_() + r.m_188503_(3) - 1, center.m_123343_() + r.m_188503_(3) - 1);
			if (Math.abs(bed.m_123342_() - center.m_123342_()) <= 1 && isUsable(world, bed)) {
				world.m_7731_(bed, Blocks.f_50546_.m_49966_(), 2);
				placed++;
			}
		}
		if (placed == 0) {
			return false;
		}
		// The property f_61443_ is forced to false on the f_50683_ state; it is written at
		// center's m_7494_ position without checking what is there.
		BlockState coldCampfire = Blocks.f_50683_.m_49966_().m_61124_(BlockStateProperties.f_61443_, false);
		world.m_7731_(center.m_7494_(), coldCampfire, 2);
		// Offsets the extra block one step along x, to either side at random, and only writes it
		// if that spot passes m_247087_.
		BlockPos supply = center.m_7918_(r.m_188499_() ? 1 : -1, 1, 0);
		if (world.m_8055_(supply).m_247087_()) {
			world.m_7731_(supply, Blocks.f_50335_.m_49966_(), 2);
		}
		return true;
	}

	/**
	 * Makes six attempts on f_13029_ ground; the caller reports success whatever happens here. One
	 * coin flip chooses between the two plain states, written unchecked, and f_50036_, which must
	 * pass m_60710_.
	 */
	private static void placeDryCluster(WorldGenLevel world, BlockPos center, RandomSource r) {
		for (int i = 0; i < 6; i++) {
			BlockPos spot = groundAt(world, center.m_123341_() + r.m_188503_(5) - 2, center.m_123343_() + r.m_188503_(5) - 2);
			if (isUsable(world, spot) && world.m_8055_(spot).m_204336_(BlockTags.f_13029_)) {
				BlockPos top = spot.m_7494_();
				if (r.m_188499_()) {
					// The nested draw is a second, independent coin flip between two states.
					world.m_7731_(top, r.m_188499_() ? Blocks.f_50062_.m_49966_() : Blocks.f_50064_.m_49966_(), 2);
				} else {
					BlockState bush = Blocks.f_50036_.m_49966_();
					if (bush.m_60710_(world, top)) {
						world.m_7731_(top, bush, 2);
					}
				}
			}
		}
	}
}
