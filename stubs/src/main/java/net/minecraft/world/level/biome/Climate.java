// Stand-in for net.minecraft.world.level.biome.Climate.
package net.minecraft.world.level.biome;

public class Climate {
    /**
     * Empty, unlike vanilla's noise-holding sampler.
     */
    public static final class Sampler {
    }
}
