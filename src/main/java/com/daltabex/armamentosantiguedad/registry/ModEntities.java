/*
 * Declares every entity type of the mod in one deferred register under the "armamentos_antiguedad"
 * namespace, and fills it only once register hands that register to an event bus. Sixteen soldier
 * types and the war horse are built inline, while the archer, mounted and villager helpers each
 * produce eight types from one shared builder chain. Every builder sits inside a supplier, so the
 * chain runs at registration time rather than when this class loads. The entity constructors
 * passed as factories run later still, once per spawned entity. Each type's id appears twice: as
 * the register key and, prefixed with the namespace, as the argument to m_20712_.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.world.entity.CelticArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.CelticChampionEntity;
import com.daltabex.armamentosantiguedad.world.entity.CelticHorsemanEntity;
import com.daltabex.armamentosantiguedad.world.entity.CelticVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.CelticWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationMountedWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.CuachicEliteEntity;
import com.daltabex.armamentosantiguedad.world.entity.EgyptianArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.EgyptianCavalryEntity;
import com.daltabex.armamentosantiguedad.world.entity.EgyptianVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.EgyptianWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.GreekArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.GreekHippeusEntity;
import com.daltabex.armamentosantiguedad.world.entity.GreekHopliteEntity;
import com.daltabex.armamentosantiguedad.world.entity.GreekVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.HanArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.HanCavalryEntity;
import com.daltabex.armamentosantiguedad.world.entity.HanVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.HanWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.HubenEliteEntity;
import com.daltabex.armamentosantiguedad.world.entity.JaguarArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.JaguarHorsemanEntity;
import com.daltabex.armamentosantiguedad.world.entity.JaguarVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.JaguarWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.MelophorosEliteEntity;
import com.daltabex.armamentosantiguedad.world.entity.PersianArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.PersianCavalryEntity;
import com.daltabex.armamentosantiguedad.world.entity.PersianImmortalEntity;
import com.daltabex.armamentosantiguedad.world.entity.PersianVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.PraetorianGuardEntity;
import com.daltabex.armamentosantiguedad.world.entity.RomanArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.RomanEquiteEntity;
import com.daltabex.armamentosantiguedad.world.entity.RomanLegionaryEntity;
import com.daltabex.armamentosantiguedad.world.entity.RomanVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.SherdenGuardEntity;
import com.daltabex.armamentosantiguedad.world.entity.ThebanSacredBandEntity;
import com.daltabex.armamentosantiguedad.world.entity.UlfhednarEliteEntity;
import com.daltabex.armamentosantiguedad.world.entity.VikingArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.VikingRiderEntity;
import com.daltabex.armamentosantiguedad.world.entity.VikingVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.VikingWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.WarHorseEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    /**
     * All fields below register into this one instance. Its namespace string is also repeated
     * literally in every m_20712_ argument, so changing it in one place leaves the others out of
     * step.
     */
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "armamentos_antiguedad");

    /**
     * Baseline foot-soldier shape: MONSTER category, 0.6F and 1.95F to m_20699_, and 10 to
     * m_20702_. The archer and villager helpers reuse exactly these three numbers, so a change
     * here alone makes the warriors differ from them.
     */
    public static final RegistryObject<EntityType<HanWarriorEntity>> HAN_WARRIOR = ENTITIES.register("han_warrior",
            () -> EntityType.Builder.m_20704_(HanWarriorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:han_warrior"));

    /**
     * Each elite follows a warrior in the list and raises every builder number compared with it:
     * here 0.6F becomes 0.68F, 1.95F becomes 2.12F and 10 becomes 12. The elite floats are not the
     * same across civilizations, as the later elite entries show.
     */
    public static final RegistryObject<EntityType<HubenEliteEntity>> HUBEN_ELITE = ENTITIES.register("huben_elite",
            () -> EntityType.Builder.m_20704_(HubenEliteEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.68F, 2.12F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:huben_elite"));

    /**
     * Every basic warrior, this one included, repeats the han_warrior numbers exactly; only the
     * factory, the key and the m_20712_ string change.
     */
    public static final RegistryObject<EntityType<RomanLegionaryEntity>> ROMAN_LEGIONARY = ENTITIES.register("roman_legionary",
            () -> EntityType.Builder.m_20704_(RomanLegionaryEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:roman_legionary"));

    public static final RegistryObject<EntityType<PraetorianGuardEntity>> PRAETORIAN_GUARD = ENTITIES.register("praetorian_guard",
            () -> EntityType.Builder.m_20704_(PraetorianGuardEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.68F, 2.1F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:praetorian_guard"));

    public static final RegistryObject<EntityType<JaguarWarriorEntity>> JAGUAR_WARRIOR = ENTITIES.register("jaguar_warrior",
            () -> EntityType.Builder.m_20704_(JaguarWarriorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:jaguar_warrior"));

    /**
     * This elite uses 0.65F and 2.05F rather than the 0.68F and 2.1F shared by the praetorian,
     * Theban, Sherden, Celtic champion and Ulfhednar entries; only the integer 12 is common to all
     * elites.
     */
    public static final RegistryObject<EntityType<CuachicEliteEntity>> CUACHIC_ELITE = ENTITIES.register("cuachic_elite",
            () -> EntityType.Builder.m_20704_(CuachicEliteEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.65F, 2.05F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:cuachic_elite"));

    public static final RegistryObject<EntityType<GreekHopliteEntity>> GREEK_HOPLITE = ENTITIES.register("greek_hoplite",
            () -> EntityType.Builder.m_20704_(GreekHopliteEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:greek_hoplite"));

    public static final RegistryObject<EntityType<ThebanSacredBandEntity>> THEBAN_SACRED_BAND = ENTITIES.register("theban_sacred_band",
            () -> EntityType.Builder.m_20704_(ThebanSacredBandEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.68F, 2.1F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:theban_sacred_band"));

    public static final RegistryObject<EntityType<EgyptianWarriorEntity>> EGYPTIAN_WARRIOR = ENTITIES.register("egyptian_warrior",
            () -> EntityType.Builder.m_20704_(EgyptianWarriorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:egyptian_warrior"));

    public static final RegistryObject<EntityType<SherdenGuardEntity>> SHERDEN_GUARD = ENTITIES.register("sherden_guard",
            () -> EntityType.Builder.m_20704_(SherdenGuardEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.68F, 2.1F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:sherden_guard"));

    public static final RegistryObject<EntityType<PersianImmortalEntity>> PERSIAN_IMMORTAL = ENTITIES.register("persian_immortal",
            () -> EntityType.Builder.m_20704_(PersianImmortalEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:persian_immortal"));

    /**
     * A second non-standard elite: it shares the 0.65F first float with the cuachic entry, but its
     * second float is 2.08F.
     */
    public static final RegistryObject<EntityType<MelophorosEliteEntity>> MELOPHOROS_ELITE = ENTITIES.register("melophoros_elite",
            () -> EntityType.Builder.m_20704_(MelophorosEliteEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.65F, 2.08F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:melophoros_elite"));

    public static final RegistryObject<EntityType<CelticWarriorEntity>> CELTIC_WARRIOR = ENTITIES.register("celtic_warrior",
            () -> EntityType.Builder.m_20704_(CelticWarriorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:celtic_warrior"));

    public static final RegistryObject<EntityType<CelticChampionEntity>> CELTIC_CHAMPION = ENTITIES.register("celtic_champion",
            () -> EntityType.Builder.m_20704_(CelticChampionEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.68F, 2.1F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:celtic_champion"));

    public static final RegistryObject<EntityType<VikingWarriorEntity>> VIKING_WARRIOR = ENTITIES.register("viking_warrior",
            () -> EntityType.Builder.m_20704_(VikingWarriorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:viking_warrior"));

    public static final RegistryObject<EntityType<UlfhednarEliteEntity>> ULFHEDNAR_ELITE = ENTITIES.register("ulfhednar_elite",
            () -> EntityType.Builder.m_20704_(UlfhednarEliteEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.68F, 2.1F)
                    .m_20702_(12)
                    .m_20712_("armamentos_antiguedad:ulfhednar_elite"));

    /**
     * Archers go through a helper that accepts only CivilizationArcherEntity subclasses. The id
     * string there is both the key and, after the namespace prefix, the m_20712_ argument, so
     * these eight entries cannot drift apart the way inline ones can.
     */
    public static final RegistryObject<EntityType<HanArcherEntity>> HAN_ARCHER = archer("han_archer", HanArcherEntity::new);
    public static final RegistryObject<EntityType<RomanArcherEntity>> ROMAN_ARCHER = archer("roman_archer", RomanArcherEntity::new);
    public static final RegistryObject<EntityType<JaguarArcherEntity>> JAGUAR_ARCHER = archer("jaguar_archer", JaguarArcherEntity::new);
    public static final RegistryObject<EntityType<GreekArcherEntity>> GREEK_ARCHER = archer("greek_archer", GreekArcherEntity::new);
    public static final RegistryObject<EntityType<EgyptianArcherEntity>> EGYPTIAN_ARCHER = archer("egyptian_archer", EgyptianArcherEntity::new);
    public static final RegistryObject<EntityType<PersianArcherEntity>> PERSIAN_ARCHER = archer("persian_archer", PersianArcherEntity::new);
    public static final RegistryObject<EntityType<CelticArcherEntity>> CELTIC_ARCHER = archer("celtic_archer", CelticArcherEntity::new);
    public static final RegistryObject<EntityType<VikingArcherEntity>> VIKING_ARCHER = archer("viking_archer", VikingArcherEntity::new);

    /**
     * Apart from the villagers, this is the only type placed in CREATURE. Its m_20699_ floats,
     * 1.3965F and 1.6F, are also unlike any other entry: the first is above every other first
     * float and the second is below every other second float. It keeps the value 10 for m_20702_.
     */
    public static final RegistryObject<EntityType<WarHorseEntity>> WAR_HORSE = ENTITIES.register("war_horse",
            () -> EntityType.Builder.m_20704_(WarHorseEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.3965F, 1.6F)
                    .m_20702_(10)
                    .m_20712_("armamentos_antiguedad:war_horse"));

    /**
     * Mounted units register in MONSTER with the foot-soldier floats 0.6F and 1.95F but with the
     * elite value 12 for m_20702_. The war horse is registered separately above, so these builder
     * numbers concern the rider type alone.
     */
    public static final RegistryObject<EntityType<HanCavalryEntity>> HAN_CAVALRY = mounted("han_cavalry", HanCavalryEntity::new);
    public static final RegistryObject<EntityType<RomanEquiteEntity>> ROMAN_EQUITE = mounted("roman_equite", RomanEquiteEntity::new);
    public static final RegistryObject<EntityType<JaguarHorsemanEntity>> JAGUAR_HORSEMAN = mounted("jaguar_horseman", JaguarHorsemanEntity::new);
    public static final RegistryObject<EntityType<GreekHippeusEntity>> GREEK_HIPPEUS = mounted("greek_hippeus", GreekHippeusEntity::new);
    public static final RegistryObject<EntityType<EgyptianCavalryEntity>> EGYPTIAN_CAVALRY = mounted("egyptian_cavalry", EgyptianCavalryEntity::new);
    public static final RegistryObject<EntityType<PersianCavalryEntity>> PERSIAN_CAVALRY = mounted("persian_cavalry", PersianCavalryEntity::new);
    public static final RegistryObject<EntityType<CelticHorsemanEntity>> CELTIC_HORSEMAN = mounted("celtic_horseman", CelticHorsemanEntity::new);
    public static final RegistryObject<EntityType<VikingRiderEntity>> VIKING_RIDER = mounted("viking_rider", VikingRiderEntity::new);

    /**
     * Villagers are the only humanoid types in CREATURE rather than MONSTER; their other builder
     * numbers match the basic warrior's.
     */
    public static final RegistryObject<EntityType<GreekVillagerEntity>> GREEK_VILLAGER = villager("greek_villager", GreekVillagerEntity::new);
    public static final RegistryObject<EntityType<RomanVillagerEntity>> ROMAN_VILLAGER = villager("roman_villager", RomanVillagerEntity::new);
    public static final RegistryObject<EntityType<EgyptianVillagerEntity>> EGYPTIAN_VILLAGER = villager("egyptian_villager", EgyptianVillagerEntity::new);
    public static final RegistryObject<EntityType<JaguarVillagerEntity>> JAGUAR_VILLAGER = villager("jaguar_villager", JaguarVillagerEntity::new);
    public static final RegistryObject<EntityType<PersianVillagerEntity>> PERSIAN_VILLAGER = villager("persian_villager", PersianVillagerEntity::new);
    public static final RegistryObject<EntityType<CelticVillagerEntity>> CELTIC_VILLAGER = villager("celtic_villager", CelticVillagerEntity::new);
    public static final RegistryObject<EntityType<HanVillagerEntity>> HAN_VILLAGER = villager("han_villager", HanVillagerEntity::new);
    public static final RegistryObject<EntityType<VikingVillagerEntity>> VIKING_VILLAGER = villager("viking_villager", VikingVillagerEntity::new);

    /**
     * Private and empty: the class holds only static fields and static methods, so no instance can
     * be created from outside.
     */
    private ModEntities() {
    }

    /**
     * Builds the archer chain from one id. For "han_archer", the key is "han_archer" and the
     * m_20712_ argument is "armamentos_antiguedad:han_archer". The generic bound ties the returned
     * RegistryObject to the factory's entity class at compile time.
     */
    private static <T extends CivilizationArcherEntity> RegistryObject<EntityType<T>> archer(String id, EntityType.EntityFactory<T> factory) {
        return ENTITIES.register(id, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("armamentos_antiguedad:" + id));
    }

    /**
     * Follows the same pattern as archer, but is bound to CivilizationMountedWarriorEntity and
     * passes 12 rather than 10 to m_20702_. A factory for a class outside that hierarchy fails to
     * compile.
     */
    private static <T extends CivilizationMountedWarriorEntity> RegistryObject<EntityType<T>> mounted(String id, EntityType.EntityFactory<T> factory) {
        return ENTITIES.register(id, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(12).m_20712_("armamentos_antiguedad:" + id));
    }

    /**
     * Follows the same pattern again, with a CivilizationVillagerEntity bound. This helper and the
     * war horse entry are the only places CREATURE is chosen.
     */
    private static <T extends CivilizationVillagerEntity> RegistryObject<EntityType<T>> villager(String id, EntityType.EntityFactory<T> factory) {
        return ENTITIES.register(id, () -> EntityType.Builder.m_20704_(factory, MobCategory.CREATURE).m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("armamentos_antiguedad:" + id));
    }

    /**
     * Attaches the register to the given bus so that its entries are added when the registry event
     * fires. This must happen before that event, with the mod event bus; until then, no field
     * above has a value for get to return.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
