// Stand-in for net.minecraft.world.inventory.ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Slots: the container's rows, then the player's 27 storage and 9 hotbar slots.
public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i, 0, 0));
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 0, 0));
    }

    public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.f_39959_, containerId, inventory, container, 3);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always true here; Minecraft asks the container whether the player may still use it.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-clicking moves nothing here, unlike Minecraft.
        return ItemStack.f_41583_;
    }
}
