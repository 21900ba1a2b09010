// Stand-in for net.minecraft.nbt.NbtIo.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class NbtIo {
    public static CompoundTag m_128939_(InputStream in) throws IOException {
        // Minecraft closes the stream when done reading; this stub leaves it open.
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        if (data.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        data.readUTF();
        return (CompoundTag) read(data, 10, 0);
    }

    private static Tag read(DataInput in, int type, int depth) throws IOException {
        if (depth > 512) {
            // Minecraft throws a RuntimeException here, not an IOException.
            throw new IOException("NBT tag too deep");
        }
        switch (type) {
            case 1: return ByteTag.m_128266_(in.readByte());
            case 2: return ShortTag.m_129258_(in.readShort());
            case 3: return IntTag.m_128679_(in.readInt());
            case 4: return LongTag.m_128882_(in.readLong());
            case 5: return FloatTag.m_128566_(in.readFloat());
            case 6: return DoubleTag.m_128500_(in.readDouble());
            case 8: return StringTag.m_129297_(in.readUTF());
            case 9: {
                int elementType = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(read(in, elementType, depth + 1));
                }
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (byte next = in.readByte(); next != 0; next = in.readByte()) {
                    String key = in.readUTF();
                    compound.m_128365_(key, read(in, next, depth + 1));
                }
                return compound;
            }
            case 11: {
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return new IntArrayTag(ints);
            }
            // Byte and long arrays (ids 7 and 12), which Minecraft reads, end up here as unknown
            // types.
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
