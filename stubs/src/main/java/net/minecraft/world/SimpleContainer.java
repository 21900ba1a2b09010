// Stand-in for net.minecraft.world.SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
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

    public boolean m_7983_() {
        return Arrays.stream(this.items).allMatch(ItemStack::m_41619_);
    }

    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < this.items.length ? this.items[slot] : ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = this.m_8020_(slot);
        if (stack.m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(Math.min(count, stack.m_41613_()));
        stack.m_41774_(taken.m_41613_());
        return taken;
    }

    public ItemStack m_8016_(int slot) {
        ItemStack stack = this.m_8020_(slot);
        this.items[slot] = ItemStack.f_41583_;
        return stack;
    }

    public void m_6596_() {
    }

    public boolean m_6542_(Player player) {
        return true;
    }

    public void m_6211_() {
        Arrays.fill(this.items, ItemStack.f_41583_);
    }
}
