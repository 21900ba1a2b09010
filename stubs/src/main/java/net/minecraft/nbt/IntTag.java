// Stand-in for net.minecraft.nbt.IntTag.
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private IntTag(int value) {
        super(value, 3);
    }

    public static IntTag m_128679_(int value) {
        // Unlike Minecraft, no cached instances.
        return new IntTag(value);
    }
}
