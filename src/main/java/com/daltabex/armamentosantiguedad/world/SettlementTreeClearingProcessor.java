/*
 * Clears tree vegetation above a placed template without changing the template's own block list.
 * The per-block hook passes every block through unchanged. The list-level hook measures the X/Z
 * extent and lowest Y of the processed blocks, then narrows that extent to the placement settings'
 * bounding box. It then turns matching blocks into air in every column of that area, from one
 * block above the lowest Y up to CLEARANCE_HEIGHT blocks higher. A single shared instance serves
 * every use because the processor has no settings.
 */
package com.daltabex.armamentosantiguedad.world;

import com.mojang.serialization.Codec;
import com.daltabex.armamentosantiguedad.registry.ModStructureProcessors;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Removes natural tree vegetation in the columns above a settlement template, from one
 * block above its lowest block up to {@code CLEARANCE_HEIGHT} blocks higher.
 *
 * <p>Only blocks matched by {@code isNaturalTreeVegetation} are replaced with air; every
 * other block in the area is left untouched.</p>
 */
public final class SettlementTreeClearingProcessor extends StructureProcessor {
    public static final SettlementTreeClearingProcessor INSTANCE = new SettlementTreeClearingProcessor();
    /**
     * With no fields to encode, the codec always yields INSTANCE.
     */
    public static final Codec<SettlementTreeClearingProcessor> CODEC = Codec.unit(() -> INSTANCE);

    /**
     * The top of the cleared band is minY + 25, so if the template's lowest block sits at y=64,
     * the scan covers y=65 to y=89.
     */
    private static final int CLEARANCE_HEIGHT = 25;

    private SettlementTreeClearingProcessor() {
    }

    /**
     * Returns the block as given; all clearing happens once per template in the list-level hook.
     */
    @Nullable
    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos structureOrigin,
                                                        BlockPos pivot, StructureTemplate.StructureBlockInfo original,
                                                        StructureTemplate.StructureBlockInfo current,
                                                        StructurePlaceSettings settings) {
        return current;
    }

    @Override
    public List<StructureTemplate.StructureBlockInfo> m_276976_(ServerLevelAccessor level, BlockPos structureOrigin,
                                                                BlockPos pivot,
                                                                List<StructureTemplate.StructureBlockInfo> originalBlocks,
                                                                List<StructureTemplate.StructureBlockInfo> processedBlocks,
                                                                StructurePlaceSettings settings) {
        // An empty list would leave the extents at their MAX_VALUE/MIN_VALUE starting values, so
        // nothing is cleared.
        if (processedBlocks.isEmpty()) {
            return processedBlocks;
        }

        // Only the lowest Y is tracked because the band is measured upward from it, while X and Z
        // need both ends to bound the columns.
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxZ = Integer.MIN_VALUE;
        for (StructureTemplate.StructureBlockInfo info : processedBlocks) {
            BlockPos pos = info.f_74675_();
            minX = Math.min(minX, pos.m_123341_());
            maxX = Math.max(maxX, pos.m_123341_());
            minY = Math.min(minY, pos.m_123342_());
            minZ = Math.min(minZ, pos.m_123343_());
            maxZ = Math.max(maxZ, pos.m_123343_());
        }

        // A non-null box narrows the columns to the area it covers; with null, the full extent of
        // the processed blocks is scanned.
        BoundingBox activeBox = settings.m_74409_();
        if (activeBox != null) {
            minX = Math.max(minX, activeBox.m_162395_());
            maxX = Math.min(maxX, activeBox.m_162399_());
            minZ = Math.max(minZ, activeBox.m_162398_());
            maxZ = Math.min(maxZ, activeBox.m_162401_());
        }
        // If the template extent and the box do not overlap, the range is inverted and nothing is
        // cleared.
        if (minX > maxX || minZ > maxZ) {
            return processedBlocks;
        }

        // Both ends are clamped to the level's height limits, with the upper end kept one below
        // the limit value; if clamping inverts them, the Y loop does no work.
        int firstY = Math.max(minY + 1, level.m_141937_());
        int lastY = Math.min(minY + CLEARANCE_HEIGHT, level.m_151558_() - 1);
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                for (int y = firstY; y <= lastY; y++) {
                    cursor.m_122178_(x, y, z);
                    BlockState state = level.m_8055_(cursor);
                    // Only matching blocks become air; everything else in the band stays, and the
                    // returned list is the one passed in.
                    if (isNaturalTreeVegetation(state)) {
                        level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }
        return processedBlocks;
    }

    /**
     * True when the state carries either of two block tags or is one of six specific blocks; the
     * first match ends the check.
     */
    private static boolean isNaturalTreeVegetation(BlockState state) {
        return state.m_204336_(BlockTags.f_13106_)
                || state.m_204336_(BlockTags.f_13035_)
                || state.m_60713_(Blocks.f_50191_)
                || state.m_60713_(Blocks.f_50571_)
                || state.m_60713_(Blocks.f_50570_)
                || state.m_60713_(Blocks.f_50262_)
                || state.m_60713_(Blocks.f_220833_)
                || state.m_60713_(Blocks.f_220834_);
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        // Resolved from the registry holder on each call, so the type must already be registered
        // when this runs.
        return ModStructureProcessors.SETTLEMENT_TREE_CLEARING.get();
    }
}
