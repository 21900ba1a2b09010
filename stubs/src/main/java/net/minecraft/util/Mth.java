// Stand-in for net.minecraft.util.Mth.
package net.minecraft.util;

public final class Mth {
    public static int m_14100_(int value, int modulus) {
        return Math.floorMod(value, modulus);
    }
}
