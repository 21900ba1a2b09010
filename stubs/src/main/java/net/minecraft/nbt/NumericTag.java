// Stand-in for net.minecraft.nbt.NumericTag.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;

    NumericTag(Number value, int id) {
        this.value = value;
        this.id = (byte) id;
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    public long m_7046_() {
        return value.longValue();
    }

    /**
     * Minecraft floors float and double tags (-1.5 gives -2); intValue here truncates to -1.
     */
    public int m_7047_() {
        return value.intValue();
    }

    public byte m_7063_() {
        return value.byteValue();
    }

    public double m_7061_() {
        return value.doubleValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumericTag tag && id == tag.id && value.equals(tag.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value + switch (id) { case 1 -> "b"; case 2 -> "s"; case 4 -> "L"; case 5 -> "f"; case 6 -> "d"; default -> ""; };
    }
}
