// Stand-in for net.minecraft.nbt.FloatTag.
package net.minecraft.nbt;

public final class FloatTag extends NumericTag {
    private FloatTag(float value) {
        super(value, 5);
    }

    /**
     * Always makes a new tag, even for zero, where Minecraft hands back one shared zero tag.
     */
    public static FloatTag m_128566_(float value) {
        return new FloatTag(value);
    }
}
