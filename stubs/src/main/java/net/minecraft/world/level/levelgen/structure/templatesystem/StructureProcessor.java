// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class StructureProcessor {
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pivot,
                                                        StructureTemplate.StructureBlockInfo original,
                                                        StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        return current;
    }

    public List<StructureTemplate.StructureBlockInfo> m_276976_(ServerLevelAccessor level, BlockPos offset, BlockPos pivot,
                                                                List<StructureTemplate.StructureBlockInfo> originalBlocks,
                                                                List<StructureTemplate.StructureBlockInfo> processedBlocks,
                                                                StructurePlaceSettings settings) {
        return processedBlocks;
    }

    protected abstract StructureProcessorType<?> m_6953_();
}
