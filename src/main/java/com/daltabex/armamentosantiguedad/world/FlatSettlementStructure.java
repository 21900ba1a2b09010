/*
 * Defines a data-driven structure that decides for each chunk whether a settlement may start there
 * and, if so, lays out pieces from a start pool. m_214086_ runs site checks from
 * SettlementSiteEvaluator in order: relief first, then river access only when requiresNearbyRiver
 * is set, then the cultural region. Only when every check passes does it hand the chunk-derived
 * start to JigsawPlacement.
 */
package com.daltabex.armamentosantiguedad.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.daltabex.armamentosantiguedad.registry.ModStructureTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public final class FlatSettlementStructure extends Structure {
    /**
     * start_pool is required, while requires_nearby_river defaults to false and cultural_region to
     * NONE when absent; an unknown cultural_region id makes decoding fail through
     * CulturalRegionProfile.CODEC.
     */
    public static final Codec<FlatSettlementStructure> CODEC = RecordCodecBuilder.create((RecordCodecBuilder.Instance<FlatSettlementStructure> instance) -> instance.group(
        m_226567_(instance),
        StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(structure -> structure.startPool),
        Codec.BOOL.optionalFieldOf("requires_nearby_river", false).forGetter(structure -> structure.requiresNearbyRiver),
        CulturalRegionProfile.CODEC.optionalFieldOf("cultural_region", CulturalRegionProfile.NONE).forGetter(structure -> structure.culturalRegion)
    ).apply(instance, FlatSettlementStructure::new));

    private final Holder<StructureTemplatePool> startPool;
    private final boolean requiresNearbyRiver;
    private final CulturalRegionProfile culturalRegion;

    public FlatSettlementStructure(
        StructureSettings settings,
        Holder<StructureTemplatePool> startPool,
        boolean requiresNearbyRiver,
        CulturalRegionProfile culturalRegion
    ) {
        super(settings);
        this.startPool = startPool;
        this.requiresNearbyRiver = requiresNearbyRiver;
        this.culturalRegion = culturalRegion;
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext context) {
        ChunkPos chunkPos = context.f_226628_();
        int x = chunkPos.m_151390_();
        int z = chunkPos.m_151393_();

        // All three checks get the same context values and the same x and z taken from the chunk
        // position. Any failing check returns Optional.empty(), so no generation stub is made for
        // this chunk.
        if (!SettlementSiteEvaluator.hasDryWalkableRelief(context.f_226622_(), context.f_226629_(), context.f_226624_(), x, z)) {
            return Optional.empty();
        }
        if (requiresNearbyRiver && !SettlementSiteEvaluator.hasSafeRiverAccess(context.f_226622_(), context.f_226629_(), context.f_226624_(), x, z)) {
            return Optional.empty();
        }
        if (!SettlementSiteEvaluator.matchesCulturalRegion(context.f_226622_(), context.f_226629_(), context.f_226624_(), x, z, culturalRegion)) {
            return Optional.empty();
        }

        BlockPos start = new BlockPos(x, 0, z);
        return JigsawPlacement.m_227238_(
            context,
            this.startPool,
            Optional.empty(),
            1,
            start,
            false,
            Optional.of(Heightmap.Types.WORLD_SURFACE_WG),
            80
        );
    }

    /**
     * Returns the type held by ModStructureTypes.FLAT_SETTLEMENT, read through get() on each call
     * rather than cached in a field.
     */
    @Override
    public StructureType<?> m_213658_() {
        return ModStructureTypes.FLAT_SETTLEMENT.get();
    }
}
