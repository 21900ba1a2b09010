// Stand-in for net.minecraft.core.QuartPos.
package net.minecraft.core;

public final class QuartPos {
    public static int m_175400_(int block) {
        return block >> 2;
    }
}
