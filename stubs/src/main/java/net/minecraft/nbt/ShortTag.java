// Stand-in for net.minecraft.nbt.ShortTag.
package net.minecraft.nbt;

public final class ShortTag extends NumericTag {
    private ShortTag(short value) {
        super(value, 2);
    }

    public static ShortTag m_129258_(short value) {
        // Unlike Minecraft, no cached instances.
        return new ShortTag(value);
    }
}
