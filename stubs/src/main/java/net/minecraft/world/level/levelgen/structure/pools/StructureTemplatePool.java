// Stand-in for net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// A pool is known by its id only; its elements are not loaded.
public class StructureTemplatePool {
    private static final ResourceKey<Registry<StructureTemplatePool>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("worldgen/template_pool"));
    /**
     * Minecraft looks the id up in the template pool registry; here any string just makes a new
     * holder.
     */
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = Codec.STRING.comapFlatMap(
            id -> DataResult.success(holder(new ResourceLocation(id))), holder -> holder.m_203334_().id.toString());

    private final ResourceLocation id;

    private StructureTemplatePool(ResourceLocation id) {
        this.id = id;
    }

    public static Holder<StructureTemplatePool> holder(ResourceLocation id) {
        return new Holder.Reference<>(ResourceKey.m_135785_(REGISTRY, id), new StructureTemplatePool(id));
    }
}
