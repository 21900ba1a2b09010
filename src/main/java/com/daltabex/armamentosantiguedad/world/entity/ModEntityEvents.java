/*
 * Registers an attribute map for each mod entity type when the mod event bus fires
 * EntityAttributeCreationEvent. Each put pairs a ModEntities entry with a map built from a
 * builder: 33 combat types use their own class's createAttributes, and 8 villager types share the
 * vanilla Villager builder. A new living entity type needs its own put line here, or no attribute
 * map is registered for it through this handler.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import com.daltabex.armamentosantiguedad.registry.ModEntities;

import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attribute creation is a mod-bus event, so the MOD bus is required for registerAttributes to be
 * called at all.
 */
@Mod.EventBusSubscriber(
    modid = "armamentos_antiguedad",
    bus = Mod.EventBusSubscriber.Bus.MOD
)
public final class ModEntityEvents
{
    /**
     * The private constructor keeps the class from being instantiated; it exists only as a holder
     * for the static handler.
     */
    private ModEntityEvents()
    {
    }

    /**
     * The class-level subscriber annotation registers static methods, so this handler has to stay
     * static.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event)
    {
        // Each m_22265_ call turns the builder into a finished map. Because createAttributes
        // returns a fresh builder on every call, no two types share a builder.
        event.put(ModEntities.HAN_WARRIOR.get(), HanWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.HUBEN_ELITE.get(), HubenEliteEntity.createAttributes().m_22265_());
        event.put(ModEntities.ROMAN_LEGIONARY.get(), RomanLegionaryEntity.createAttributes().m_22265_());
        event.put(ModEntities.PRAETORIAN_GUARD.get(), PraetorianGuardEntity.createAttributes().m_22265_());
        event.put(ModEntities.JAGUAR_WARRIOR.get(), JaguarWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.CUACHIC_ELITE.get(), CuachicEliteEntity.createAttributes().m_22265_());
        event.put(ModEntities.GREEK_HOPLITE.get(), GreekHopliteEntity.createAttributes().m_22265_());
        event.put(ModEntities.THEBAN_SACRED_BAND.get(), ThebanSacredBandEntity.createAttributes().m_22265_());
        event.put(ModEntities.EGYPTIAN_WARRIOR.get(), EgyptianWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.SHERDEN_GUARD.get(), SherdenGuardEntity.createAttributes().m_22265_());
        event.put(ModEntities.PERSIAN_IMMORTAL.get(), PersianImmortalEntity.createAttributes().m_22265_());
        // The elite's map carries the three extra attributes layered in
        // MelophorosEliteEntity.createAttributes.
        event.put(ModEntities.MELOPHOROS_ELITE.get(), MelophorosEliteEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELTIC_WARRIOR.get(), CelticWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELTIC_CHAMPION.get(), CelticChampionEntity.createAttributes().m_22265_());
        event.put(ModEntities.VIKING_WARRIOR.get(), VikingWarriorEntity.createAttributes().m_22265_());
        event.put(ModEntities.ULFHEDNAR_ELITE.get(), UlfhednarEliteEntity.createAttributes().m_22265_());
        event.put(ModEntities.HAN_ARCHER.get(), HanArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.ROMAN_ARCHER.get(), RomanArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.JAGUAR_ARCHER.get(), JaguarArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.GREEK_ARCHER.get(), GreekArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.EGYPTIAN_ARCHER.get(), EgyptianArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.PERSIAN_ARCHER.get(), PersianArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELTIC_ARCHER.get(), CelticArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.VIKING_ARCHER.get(), VikingArcherEntity.createAttributes().m_22265_());
        // The horse uses its own builder, not the warrior or archer ones.
        event.put(ModEntities.WAR_HORSE.get(), WarHorseEntity.createAttributes().m_22265_());
        event.put(ModEntities.HAN_CAVALRY.get(), HanCavalryEntity.createAttributes().m_22265_());
        event.put(ModEntities.ROMAN_EQUITE.get(), RomanEquiteEntity.createAttributes().m_22265_());
        event.put(ModEntities.JAGUAR_HORSEMAN.get(), JaguarHorsemanEntity.createAttributes().m_22265_());
        event.put(ModEntities.GREEK_HIPPEUS.get(), GreekHippeusEntity.createAttributes().m_22265_());
        event.put(ModEntities.EGYPTIAN_CAVALRY.get(), EgyptianCavalryEntity.createAttributes().m_22265_());
        event.put(ModEntities.PERSIAN_CAVALRY.get(), PersianCavalryEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELTIC_HORSEMAN.get(), CelticHorsemanEntity.createAttributes().m_22265_());
        event.put(ModEntities.VIKING_RIDER.get(), VikingRiderEntity.createAttributes().m_22265_());
        // All eight villager types take the vanilla Villager builder, so they share its values.
        // Each line calls it again and gets a separate builder.
        event.put(ModEntities.GREEK_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.ROMAN_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.EGYPTIAN_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.JAGUAR_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.PERSIAN_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.CELTIC_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.HAN_VILLAGER.get(), Villager.m_35503_().m_22265_());
        event.put(ModEntities.VIKING_VILLAGER.get(), Villager.m_35503_().m_22265_());
    }
}
