// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<P> codec();
}
