// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator.
package net.minecraft.world.level.chunk;

import java.util.function.IntBinaryOperator;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

// Terrain from plain functions: height(x, z) is the first free y above the ground; water fills up to seaLevel - 1.
public abstract class ChunkGenerator {
    private final BiomeSource biomeSource;
    private final IntBinaryOperator height;
    private final int seaLevel;

    protected ChunkGenerator(BiomeSource biomeSource, IntBinaryOperator height, int seaLevel) {
        this.biomeSource = biomeSource;
        this.height = height;
        this.seaLevel = seaLevel;
    }

    public BiomeSource m_62218_() {
        return biomeSource;
    }

    /**
     * Ignores the level and random state, which vanilla's noise generator uses to sample terrain.
     */
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        int ground = height.applyAsInt(x, z);
        return type == Heightmap.Types.OCEAN_FLOOR_WG || type == Heightmap.Types.OCEAN_FLOOR ? ground : Math.max(ground, seaLevel);
    }

    public BlockState baseState(int x, int y, int z) {
        int ground = height.applyAsInt(x, z);
        Block block = y >= ground ? (y < seaLevel ? Blocks.f_49990_ : Blocks.f_50016_)
                : y == ground - 1 && ground >= seaLevel ? Blocks.f_50440_
                : y >= ground - 4 ? Blocks.f_50493_ : Blocks.f_50069_;
        return block.m_49966_();
    }
}
