/*
 * Registers one creative tab in the mod namespace, filled from the registry handles in ModBlocks
 * and ModItems. Its display lambda first adds the ores, the vein and the altars by field. Next it
 * adds every entry of the four ModBlocks item maps in insertion order, and last
 * ModItems.CREATIVE_TAB_ITEMS. A block added through the ModBlocks helpers therefore shows up here
 * without any change to this file.
 */
package com.daltabex.armamentosantiguedad.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /**
     * The registry key comes from Registries rather than ForgeRegistries. Like the other deferred
     * registers, this one does nothing until register attaches it to the event bus.
     */
    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "armamentos_antiguedad");

    /**
     * Every builder lambda calls get on its registry handles only when the tab is queried, which
     * is after registration. That is why the icon is wrapped in a supplier instead of being read
     * here.
     */
    public static final RegistryObject<CreativeModeTab> ANTIQUITY_ARMAMENTS =
            CREATIVE_TABS.register("antiquity_armaments", () ->
                    CreativeModeTab.builder()
                            .withTabsBefore(CreativeModeTabs.f_256797_)
                            .m_257941_(Component.m_237115_("itemGroup.armamentos_antiguedad.antiquity_armaments"))
                            .m_257737_(() -> ModItems.HOPLITE_SPEAR.get().m_7968_())
                            .m_257501_((parameters, output) -> {
                                // Items appear in the tab in the order they are added here.
                                output.m_246326_(ModBlocks.TIN_ORE_ITEM.get());
                                output.m_246326_(ModBlocks.DEEPSLATE_TIN_ORE_ITEM.get());
                                output.m_246326_(ModBlocks.IRON_WORK_VEIN_ITEM.get());
                                output.m_246326_(ModBlocks.ATHENA_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.MARS_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.RA_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.HUITZILOPOCHTLI_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.TLALOC_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.AHURA_MAZDA_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.TOUTATIS_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.TIAN_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.ANCESTORS_ALTAR_ITEM.get());
                                output.m_246326_(ModBlocks.THOR_ALTAR_ITEM.get());
                                // Map values follow LinkedHashMap insertion order, so the stations
                                // appear grouped by faction in the same order as the ModBlocks
                                // static block.
                                ModBlocks.RECRUITMENT_STATION_ITEMS.values().forEach(item -> output.m_246326_(item.get()));
                                ModBlocks.LEADERSHIP_BLOCK_ITEMS.values().forEach(item -> output.m_246326_(item.get()));
                                ModBlocks.WORKFORCE_CENTER_ITEMS.values().forEach(item -> output.m_246326_(item.get()));
                                ModBlocks.WORK_DEPOT_ITEMS.values().forEach(item -> output.m_246326_(item.get()));
                                ModItems.CREATIVE_TAB_ITEMS.forEach(item -> output.m_246326_(item.get()));
                            })
                            .m_257652_());

    private ModCreativeTabs() {
    }

    /**
     * Must be called on the same event bus as ModBlocks.register; otherwise the tab is never
     * created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
