// Stand-in for net.minecraft.nbt.DoubleTag.
package net.minecraft.nbt;

public final class DoubleTag extends NumericTag {
    private DoubleTag(double value) {
        super(value, 6);
    }

    /**
     * Always makes a new tag, even for zero, where Minecraft hands back one shared zero tag.
     */
    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }
}
