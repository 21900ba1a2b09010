// Stand-in for net.minecraftforge.common.extensions.IForgeMenuType.
package net.minecraftforge.common.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T extends AbstractContainerMenu> {
    // The buffer factory of each menu type made here; the host builds client menus with it.
    Map<MenuType<?>, IContainerFactory<?>> FACTORIES = new ConcurrentHashMap<>();

    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        MenuType<T> type = new MenuType<>();
        FACTORIES.put(type, factory);
        return type;
    }
}
