// Stand-in for net.minecraft.nbt.NbtIo.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private NbtIo() {
    }

    public static CompoundTag m_128939_(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        if (data.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        data.readUTF();
        return (CompoundTag) read(data, 10, 0);
    }

    public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        DataOutputStream data = new DataOutputStream(gzip);
        data.writeByte(10);
        data.writeUTF("");
        write(data, tag);
        data.flush();
        gzip.finish();
    }

    private static Tag read(DataInput in, int type, int depth) throws IOException {
        if (depth > 512) {
            throw new IOException("NBT tag too deep");
        }
        switch (type) {
            case 1: return ByteTag.m_128266_(in.readByte());
            case 2: return ShortTag.m_129258_(in.readShort());
            case 3: return IntTag.m_128679_(in.readInt());
            case 4: return LongTag.m_128882_(in.readLong());
            case 5: return FloatTag.m_128566_(in.readFloat());
            case 6: return DoubleTag.m_128500_(in.readDouble());
            case 7: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return new ByteArrayTag(bytes);
            }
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
            case 12: {
                long[] longs = new long[in.readInt()];
                for (int i = 0; i < longs.length; i++) {
                    longs[i] = in.readLong();
                }
                return new LongArrayTag(longs);
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private static void write(DataOutput out, Tag tag) throws IOException {
        if (tag instanceof NumericTag number) {
            switch (tag.m_7060_()) {
                case 1 -> out.writeByte(number.m_7063_());
                case 2 -> out.writeShort(number.m_7053_());
                case 3 -> out.writeInt(number.m_7047_());
                case 4 -> out.writeLong(number.m_7046_());
                case 5 -> out.writeFloat(number.m_7057_());
                default -> out.writeDouble(number.m_7061_());
            }
        } else if (tag instanceof ByteArrayTag bytes) {
            out.writeInt(bytes.m_128227_().length);
            out.write(bytes.m_128227_());
        } else if (tag instanceof StringTag string) {
            out.writeUTF(string.m_7916_());
        } else if (tag instanceof ListTag list) {
            out.writeByte(list.m_7264_());
            out.writeInt(list.size());
            for (Tag element : list) {
                write(out, element);
            }
        } else if (tag instanceof CompoundTag compound) {
            for (String key : compound.m_128431_()) {
                Tag value = compound.m_128423_(key);
                out.writeByte(value.m_7060_());
                out.writeUTF(key);
                write(out, value);
            }
            out.writeByte(0);
        } else if (tag instanceof IntArrayTag ints) {
            out.writeInt(ints.m_128648_().length);
            for (int value : ints.m_128648_()) {
                out.writeInt(value);
            }
        } else if (tag instanceof LongArrayTag longs) {
            out.writeInt(longs.m_128851_().length);
            for (long value : longs.m_128851_()) {
                out.writeLong(value);
            }
        }
    }
}
