// Stand-in for net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

// Jigsaw assembly is not rebuilt: hands back a stub at the start position, projected to the heightmap if asked.
public class JigsawPlacement {
    /**
     * Depth, start jigsaw name, expansion hack and distance limit are ignored, and the result is
     * never empty, unlike Minecraft's.
     */
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
                                                             Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos startPos,
                                                             boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap,
                                                             int maxDistanceFromCenter) {
        int x = startPos.m_123341_();
        int z = startPos.m_123343_();
        int y = startPos.m_123342_() + projectStartToHeightmap
                .map(type -> context.f_226622_().m_214096_(x, z, type, context.f_226629_(), context.f_226624_()))
                .orElse(0);
        return Optional.of(new Structure.GenerationStub(new BlockPos(x, y, z), startPool));
    }
}
