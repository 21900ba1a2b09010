/*
 * Registers the flat_settlement structure type, which links structure definitions naming it to
 * FlatSettlementStructure.CODEC for decoding.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.world.FlatSettlementStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModStructureTypes {
    private static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "armamentos_antiguedad");

    /**
     * There are two lambdas here: the outer one supplies the StructureType at registration, and
     * the inner one is that StructureType, returning the codec whenever it is asked.
     */
    public static final RegistryObject<StructureType<FlatSettlementStructure>> FLAT_SETTLEMENT =
            STRUCTURE_TYPES.register("flat_settlement", () -> () -> FlatSettlementStructure.CODEC);

    private ModStructureTypes() {
    }

    public static void register(IEventBus bus) {
        STRUCTURE_TYPES.register(bus);
    }
}
