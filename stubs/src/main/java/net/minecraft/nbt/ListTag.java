// Stand-in for net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    @Override
    public byte m_7060_() {
        return 9;
    }

    public int m_7264_() {
        return type;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        copy.type = type;
        list.forEach(tag -> copy.list.add(tag.m_6426_()));
        return copy;
    }

    public int m_128763_(int index) {
        // Minecraft returns a value only for an int tag (id 3); this stub converts any numeric
        // tag.
        return index >= 0 && index < size() && get(index) instanceof NumericTag tag ? tag.m_7047_() : 0;
    }

    public double m_128772_(int index) {
        // Likewise Minecraft reads only a double tag (id 6) here.
        return index >= 0 && index < size() && get(index) instanceof NumericTag tag ? tag.m_7061_() : 0.0;
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int index, Tag tag) {
        check(tag);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        check(tag);
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag removed = list.remove(index);
        if (list.isEmpty()) {
            type = 0;
        }
        return removed;
    }

    private void check(Tag tag) {
        if (type != 0 && tag.m_7060_() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        }
        type = tag.m_7060_();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
