// Stand-in for net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Slots as vanilla: 0-8 hotbar, 9-35 main, 36-39 armour (feet..head), 40 offhand. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final Player f_35978_;
    public int f_35977_;
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(this.slots, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return this.slots.length;
    }

    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < this.slots.length ? this.slots[slot] : ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) {
        this.slots[slot] = stack;
    }

    /**
     * Empty: vanilla bumps a change counter here.
     */
    public void m_6596_() {
    }

    public void m_6211_() {
        Arrays.fill(this.slots, ItemStack.f_41583_);
    }

    public int m_18947_(Item item) {
        int count = 0;
        for (ItemStack stack : this.slots) {
            if (stack.m_41720_() == item) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /** Merges into matching stacks of the 36 main slots, then fills empty ones; the stack shrinks by what was taken, true if any was. */
    public boolean m_36054_(ItemStack stack) {
        // Unlike vanilla, the selected and offhand slots get no priority and the offhand is never
        // filled.
        int before = stack.m_41613_();
        for (int i = 0; i < INVENTORY_SIZE && !stack.m_41619_(); i++) {
            ItemStack slot = this.slots[i];
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                if (moved > 0) {
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.m_41619_(); i++) {
            if (this.slots[i].m_41619_()) {
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
                this.slots[i] = placed;
                stack.m_41774_(placed.m_41613_());
            }
        }
        return stack.m_41613_() < before;
    }
}
