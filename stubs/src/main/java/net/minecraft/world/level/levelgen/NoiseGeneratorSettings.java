// Stand-in for net.minecraft.world.level.levelgen.NoiseGeneratorSettings.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the overworld key, none of Minecraft's noise settings.
 */
public final class NoiseGeneratorSettings {
    public static final ResourceKey<NoiseGeneratorSettings> f_64430_ = ResourceKey.m_135785_(Registries.f_256932_, new ResourceLocation("overworld"));

    private NoiseGeneratorSettings() {
    }
}
