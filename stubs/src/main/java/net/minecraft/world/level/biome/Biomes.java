// Stand-in for net.minecraft.world.level.biome.Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
    public static final ResourceKey<Biome> f_48148_ = register("snowy_beach");
    public static final ResourceKey<Biome> f_48149_ = register("birch_forest");
    public static final ResourceKey<Biome> f_48151_ = register("dark_forest");
    public static final ResourceKey<Biome> f_48152_ = register("snowy_taiga");
    public static final ResourceKey<Biome> f_48157_ = register("savanna");
    public static final ResourceKey<Biome> f_48158_ = register("savanna_plateau");
    public static final ResourceKey<Biome> f_48159_ = register("badlands");
    public static final ResourceKey<Biome> f_48176_ = register("sunflower_plains");
    public static final ResourceKey<Biome> f_48179_ = register("flower_forest");
    public static final ResourceKey<Biome> f_48194_ = register("eroded_badlands");
    public static final ResourceKey<Biome> f_48197_ = register("bamboo_jungle");
    public static final ResourceKey<Biome> f_48202_ = register("plains");
    public static final ResourceKey<Biome> f_48203_ = register("desert");
    public static final ResourceKey<Biome> f_48205_ = register("forest");
    public static final ResourceKey<Biome> f_48206_ = register("taiga");
    public static final ResourceKey<Biome> f_48208_ = register("river");
    public static final ResourceKey<Biome> f_48212_ = register("frozen_river");
    public static final ResourceKey<Biome> f_48217_ = register("beach");
    public static final ResourceKey<Biome> f_48222_ = register("jungle");
    public static final ResourceKey<Biome> f_186753_ = register("wooded_badlands");
    public static final ResourceKey<Biome> f_186754_ = register("meadow");
    public static final ResourceKey<Biome> f_186755_ = register("snowy_slopes");
    public static final ResourceKey<Biome> f_186756_ = register("frozen_peaks");
    public static final ResourceKey<Biome> f_186757_ = register("jagged_peaks");
    public static final ResourceKey<Biome> f_186758_ = register("stony_peaks");
    public static final ResourceKey<Biome> f_186760_ = register("stony_shore");
    public static final ResourceKey<Biome> f_186761_ = register("windswept_hills");
    public static final ResourceKey<Biome> f_186762_ = register("old_growth_birch_forest");
    public static final ResourceKey<Biome> f_186763_ = register("old_growth_pine_taiga");
    public static final ResourceKey<Biome> f_186764_ = register("old_growth_spruce_taiga");
    public static final ResourceKey<Biome> f_186767_ = register("windswept_forest");
    public static final ResourceKey<Biome> f_186768_ = register("windswept_savanna");
    public static final ResourceKey<Biome> f_186769_ = register("sparse_jungle");
    public static final ResourceKey<Biome> f_271432_ = register("cherry_grove");

    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name));
    }
}
