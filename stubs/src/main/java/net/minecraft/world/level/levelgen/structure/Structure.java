// Stand-in for net.minecraft.world.level.levelgen.structure.Structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings f_226555_;

    protected Structure(StructureSettings settings) {
        this.f_226555_ = settings;
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.fieldOf("biomes").forGetter(structure -> structure.f_226555_);
    }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    // Host: where the structure would start in the context's chunk (the biome filter is not rebuilt).
    public Optional<GenerationStub> m_226596_(GenerationContext context) {
        return m_214086_(context);
    }

    public abstract StructureType<?> m_213658_();

    // Only the biome selector ("biomes", e.g. "#minecraft:is_overworld") is kept.
    public record StructureSettings(String f_226688_) {
        public static final Codec<StructureSettings> CODEC = Codec.STRING.comapFlatMap(
                biomes -> DataResult.success(new StructureSettings(biomes)), StructureSettings::f_226688_);
    }

    public record GenerationContext(ChunkGenerator f_226622_, BiomeSource f_226623_, RandomState f_226624_,
                                    StructureTemplateManager f_226625_, RandomSource f_226626_, long f_226627_,
                                    ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    // The start position and the start pool the jigsaw assembly was asked for; pieces are not assembled.
    public record GenerationStub(BlockPos f_226675_, Holder<StructureTemplatePool> startPool) {
    }
}
