// Stand-in for net.minecraft.util.valueproviders.UniformInt.
package net.minecraft.util.valueproviders;

public class UniformInt extends IntProvider {
    /**
     * Min and max are dropped here, unlike Minecraft, which keeps them for sampling.
     */
    private UniformInt(int min, int max) {
    }

    public static UniformInt m_146622_(int min, int max) {
        return new UniformInt(min, max);
    }
}
