/*
 * Registers three menu types, each through IForgeMenuType.create. That method builds the
 * client-side menu from a window id, the player inventory, and a buffer that the server writes
 * when the screen is opened.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.menu.LeadershipMenu;
import com.daltabex.armamentosantiguedad.menu.RecruitmentMenu;
import com.daltabex.armamentosantiguedad.menu.WorkforceMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "armamentos_antiguedad");

    /**
     * RecruitmentMenu::new must fit the three-argument constructor shape that
     * IForgeMenuType.create expects; a menu lacking the buffer-taking constructor would not
     * compile here.
     */
    public static final RegistryObject<MenuType<RecruitmentMenu>> RECRUITMENT = MENUS.register("recruitment",
            () -> IForgeMenuType.create(RecruitmentMenu::new));

    public static final RegistryObject<MenuType<LeadershipMenu>> LEADERSHIP = MENUS.register("leadership",
            () -> IForgeMenuType.create(LeadershipMenu::new));

    public static final RegistryObject<MenuType<WorkforceMenu>> WORKFORCE = MENUS.register("workforce",
            () -> IForgeMenuType.create(WorkforceMenu::new));

    private ModMenus() {
    }

    /**
     * Entries resolve only after this adds the register to the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
