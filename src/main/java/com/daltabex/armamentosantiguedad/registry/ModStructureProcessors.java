/*
 * Registers one structure processor type. Its role in the registry is to expose
 * SettlementTreeClearingProcessor.CODEC, so that structure data can name the processor by its
 * "settlement_tree_clearing" id.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.world.SettlementTreeClearingProcessor;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModStructureProcessors {
    private static final DeferredRegister<StructureProcessorType<?>> PROCESSORS =
            DeferredRegister.create(Registries.f_256983_, "armamentos_antiguedad");

    /**
     * The outer lambda is the registry supplier; the inner lambda is the StructureProcessorType
     * itself, whose single method returns the codec.
     */
    public static final RegistryObject<StructureProcessorType<SettlementTreeClearingProcessor>> SETTLEMENT_TREE_CLEARING =
            PROCESSORS.register("settlement_tree_clearing", () -> () -> SettlementTreeClearingProcessor.CODEC);

    private ModStructureProcessors() {
    }

    public static void register(IEventBus bus) {
        PROCESSORS.register(bus);
    }
}
