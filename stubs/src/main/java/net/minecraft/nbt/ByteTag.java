// Stand-in for net.minecraft.nbt.ByteTag.
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte value) {
        super(value, 1);
    }

    public static ByteTag m_128266_(byte value) {
        // Allocates a new tag on each call; the real factory returns cached instances for all byte
        // values.
        return new ByteTag(value);
    }
}
