// Stand-in for net.minecraft.world.ContainerHelper.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    // Writes the non-empty slots under "Items", each stack with its "Slot".
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).m_41619_()) {
                CompoundTag stack = items.get(slot).m_41739_(new CompoundTag());
                stack.m_128405_("Slot", slot);
                list.add(stack);
            }
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    // Reads the stacks written by m_18973_ back into their slots.
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag stack = (CompoundTag) list.get(i);
            int slot = stack.m_128451_("Slot");
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, ItemStack.m_41712_(stack));
            }
        }
    }
}
