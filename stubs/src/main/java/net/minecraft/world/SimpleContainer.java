// Stand-in for net.minecraft.world.SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return this.items.length;
    }

    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < this.items.length ? this.items[slot] : ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    /**
     * Empty; Minecraft notifies the container's listeners here.
     */
    public void m_6596_() {
    }
}
