// Stand-in for net.minecraft.world.inventory.MenuType.
package net.minecraft.world.inventory;

// Client menus are built from the factory IForgeMenuType.create keeps for the type.
public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> f_39959_ = new MenuType<>();
}
