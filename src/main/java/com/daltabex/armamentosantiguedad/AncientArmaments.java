/*
 * Mod entry class that Forge instantiates for the mod id armamentos_antiguedad. Its constructor
 * takes the mod event bus from the loading context and hands it, one call after another, to nine
 * registry holder classes, so their registrations are attached to that bus while the mod is being
 * constructed. LOGGER is the only state it exposes.
 */
package com.daltabex.armamentosantiguedad;

import com.daltabex.armamentosantiguedad.registry.ModBlockEntities;
import com.daltabex.armamentosantiguedad.registry.ModBlocks;
import com.daltabex.armamentosantiguedad.registry.ModCreativeTabs;
import com.daltabex.armamentosantiguedad.registry.ModEntities;
import com.daltabex.armamentosantiguedad.registry.ModFeatures;
import com.daltabex.armamentosantiguedad.registry.ModItems;
import com.daltabex.armamentosantiguedad.registry.ModMenus;
import com.daltabex.armamentosantiguedad.registry.ModStructureProcessors;
import com.daltabex.armamentosantiguedad.registry.ModStructureTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("armamentos_antiguedad")
public final class AncientArmaments {
    /**
     * Named after the mod id and public, so other classes of the mod can log under the same name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("armamentos_antiguedad");

    public AncientArmaments() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModStructureProcessors.register(modEventBus);
        ModStructureTypes.register(modEventBus);
    }
}
