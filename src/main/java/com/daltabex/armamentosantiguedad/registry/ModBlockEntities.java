/*
 * Registers three block entity types under the armamentos_antiguedad namespace through a deferred
 * register. Each type's list of valid blocks is built inside its supplier, so block lookups happen
 * only when the registry fires and not at class load. Nothing is registered until register is
 * given the mod event bus.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.block.entity.ConstructionSiteBlockEntity;
import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.block.entity.WorkDepotBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "armamentos_antiguedad");

    /**
     * Valid for every block in the leadership block map; if that map is empty, the type accepts no
     * block.
     */
    public static final RegistryObject<BlockEntityType<LeadershipBlockEntity>> LEADERSHIP = BLOCK_ENTITIES.register(
            "village_leadership",
            () -> BlockEntityType.Builder.m_155273_(
                            LeadershipBlockEntity::new,
                            ModBlocks.LEADERSHIP_BLOCKS.values().stream()
                                    .map(RegistryObject::get)
                                    .toArray(Block[]::new))
                    .m_58966_(null));

    /**
     * Built the same way from the work depot block map.
     */
    public static final RegistryObject<BlockEntityType<WorkDepotBlockEntity>> WORK_DEPOT = BLOCK_ENTITIES.register(
            "work_depot",
            () -> BlockEntityType.Builder.m_155273_(
                            WorkDepotBlockEntity::new,
                            ModBlocks.WORK_DEPOTS.values().stream()
                                    .map(RegistryObject::get)
                                    .toArray(Block[]::new))
                    .m_58966_(null));

    /**
     * Tied to a single construction site block.
     */
    public static final RegistryObject<BlockEntityType<ConstructionSiteBlockEntity>> CONSTRUCTION_SITE = BLOCK_ENTITIES.register(
            "construction_site",
            () -> BlockEntityType.Builder.m_155273_(
                            ConstructionSiteBlockEntity::new,
                            ModBlocks.CONSTRUCTION_SITE.get())
                    .m_58966_(null));

    /**
     * Holds only static registrations, so it is never instantiated.
     */
    private ModBlockEntities() {
    }

    /**
     * Must run during mod setup so the deferred entries get registered.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
