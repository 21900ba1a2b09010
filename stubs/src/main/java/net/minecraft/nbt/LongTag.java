// Stand-in for net.minecraft.nbt.LongTag.
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long value) {
        super(value, 4);
    }

    public static LongTag m_128882_(long value) {
        // Unlike Minecraft, no cached instances.
        return new LongTag(value);
    }
}
