/*
 * Declares every block of the mod, each with a matching block item under the same name, and queues
 * them in two deferred registers for the armamentos_antiguedad namespace. The tin ores, the iron
 * work vein, the construction site and the altars are single fields set during class
 * initialization. The per-faction recruitment stations, leadership seats and workforce centers,
 * and the work depots, are created by helper methods called from the static block. Those helpers
 * collect their handles into insertion-ordered maps that other code, such as the creative tab,
 * iterates. Nothing is built until register attaches both registers to the mod event bus and the
 * registry events run.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.block.AhuraMazdaAltarBlock;
import com.daltabex.armamentosantiguedad.block.AthenaAltarBlock;
import com.daltabex.armamentosantiguedad.block.ConstructionSiteBlock;
import com.daltabex.armamentosantiguedad.block.HanRiteAltarBlock;
import com.daltabex.armamentosantiguedad.block.IronWorkVeinBlock;
import com.daltabex.armamentosantiguedad.block.LeadershipBlock;
import com.daltabex.armamentosantiguedad.block.MarsAltarBlock;
import com.daltabex.armamentosantiguedad.block.MexicaDeityAltarBlock;
import com.daltabex.armamentosantiguedad.block.RaAltarBlock;
import com.daltabex.armamentosantiguedad.block.RecruitmentStationBlock;
import com.daltabex.armamentosantiguedad.block.ThorAltarBlock;
import com.daltabex.armamentosantiguedad.block.ToutatisAltarBlock;
import com.daltabex.armamentosantiguedad.block.WorkDepotBlock;
import com.daltabex.armamentosantiguedad.block.WorkforceCenterBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    /**
     * Holds block suppliers keyed by path. It must be declared above every other field, because
     * static initializers run top to bottom and the fields right below already call
     * BLOCKS.register.
     */
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "armamentos_antiguedad");
    /**
     * Kept apart from BLOCKS because items go into the item registry. Each block registered here
     * gets an item with the same path, so a block and its item always share a name, each within
     * its own registry.
     */
    private static final DeferredRegister<Item> BLOCK_ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "armamentos_antiguedad");

    /**
     * The two ores get their properties from a vanilla Blocks field through registerOre. The
     * RegistryObject is only a handle, and calling get on it before the block registry event has
     * filled it fails.
     */
    public static final RegistryObject<Block> TIN_ORE = registerOre("tin_ore", Blocks.f_49996_);
    public static final RegistryObject<Block> DEEPSLATE_TIN_ORE = registerOre(
            "deepslate_tin_ore",
            Blocks.f_152468_
    );
    /**
     * Each item field sits below its block field, so the block handle it captures is already
     * assigned when this initializer runs.
     */
    public static final RegistryObject<Item> TIN_ORE_ITEM = registerBlockItem("tin_ore", TIN_ORE);
    public static final RegistryObject<Item> DEEPSLATE_TIN_ORE_ITEM = registerBlockItem(
            "deepslate_tin_ore",
            DEEPSLATE_TIN_ORE
    );
    /**
     * Unlike the ores, the vein uses its own block class and chains further property calls on top
     * of the template block's properties, so it does not share the ore setup.
     */
    public static final RegistryObject<Block> IRON_WORK_VEIN = BLOCKS.register("iron_work_vein", () ->
            new IronWorkVeinBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_49996_)
                            .m_60978_(3.0F)
                            .m_60999_()
                            .m_60955_()
            ));
    public static final RegistryObject<Item> IRON_WORK_VEIN_ITEM = registerBlockItem("iron_work_vein", IRON_WORK_VEIN);
    /**
     * This chain has no m_60999_ call, unlike the vein and the altars.
     */
    public static final RegistryObject<Block> CONSTRUCTION_SITE = BLOCKS.register("construction_site", () ->
            new ConstructionSiteBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50616_)
                            .m_60978_(1.0F)
                            .m_60955_()
            ));
    public static final RegistryObject<Item> CONSTRUCTION_SITE_ITEM = registerBlockItem(
            "construction_site",
            CONSTRUCTION_SITE
    );
    public static final RegistryObject<Block> ATHENA_ALTAR = BLOCKS.register("athena_altar", () ->
            new AthenaAltarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50282_)
                            .m_60978_(3.5F)
                            .m_60999_()
            ));
    public static final RegistryObject<Item> ATHENA_ALTAR_ITEM = registerBlockItem("athena_altar", ATHENA_ALTAR);
    public static final RegistryObject<Block> MARS_ALTAR = BLOCKS.register("mars_altar", () ->
            new MarsAltarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50225_)
                            .m_60978_(3.5F)
                            .m_60999_()
            ));
    public static final RegistryObject<Item> MARS_ALTAR_ITEM = registerBlockItem("mars_altar", MARS_ALTAR);
    public static final RegistryObject<Block> RA_ALTAR = BLOCKS.register("ra_altar", () ->
            new RaAltarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50063_)
                            .m_60978_(3.5F)
                            .m_60999_()
            ));
    public static final RegistryObject<Item> RA_ALTAR_ITEM = registerBlockItem("ra_altar", RA_ALTAR);
    /**
     * Both Mexica altars use the same block class and the same template. The Rite constant passed
     * in is the only thing that tells them apart.
     */
    public static final RegistryObject<Block> HUITZILOPOCHTLI_ALTAR =
            BLOCKS.register("huitzilopochtli_altar", () ->
                    new MexicaDeityAltarBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_152593_)
                                    .m_60978_(3.5F)
                                    .m_60999_(),
                            MexicaDeityAltarBlock.Rite.HUITZILOPOCHTLI
                    ));
    public static final RegistryObject<Item> HUITZILOPOCHTLI_ALTAR_ITEM =
            registerBlockItem("huitzilopochtli_altar", HUITZILOPOCHTLI_ALTAR);
    public static final RegistryObject<Block> TLALOC_ALTAR = BLOCKS.register("tlaloc_altar", () ->
            new MexicaDeityAltarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_152593_)
                            .m_60978_(3.5F)
                            .m_60999_(),
                    MexicaDeityAltarBlock.Rite.TLALOC
            ));
    public static final RegistryObject<Item> TLALOC_ALTAR_ITEM = registerBlockItem("tlaloc_altar", TLALOC_ALTAR);
    public static final RegistryObject<Block> AHURA_MAZDA_ALTAR =
            BLOCKS.register("ahura_mazda_altar", () ->
                    new AhuraMazdaAltarBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50063_)
                                    .m_60978_(3.5F)
                                    .m_60999_()
                    ));
    public static final RegistryObject<Item> AHURA_MAZDA_ALTAR_ITEM =
            registerBlockItem("ahura_mazda_altar", AHURA_MAZDA_ALTAR);
    public static final RegistryObject<Block> TOUTATIS_ALTAR =
            BLOCKS.register("toutatis_altar", () ->
                    new ToutatisAltarBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50079_)
                                    .m_60978_(3.5F)
                                    .m_60999_()
                    ));
    public static final RegistryObject<Item> TOUTATIS_ALTAR_ITEM =
            registerBlockItem("toutatis_altar", TOUTATIS_ALTAR);
    /**
     * Like the Mexica pair, the two Han altars share one class and differ by Rite constant, but
     * here each one also uses a different template block.
     */
    public static final RegistryObject<Block> TIAN_ALTAR = BLOCKS.register("tian_altar", () ->
            new HanRiteAltarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50282_)
                            .m_60978_(3.5F)
                            .m_60999_(),
                    HanRiteAltarBlock.Rite.TIAN
            ));
    public static final RegistryObject<Item> TIAN_ALTAR_ITEM = registerBlockItem("tian_altar", TIAN_ALTAR);
    public static final RegistryObject<Block> ANCESTORS_ALTAR =
            BLOCKS.register("ancestors_altar", () ->
                    new HanRiteAltarBlock(
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50225_)
                                    .m_60978_(3.5F)
                                    .m_60999_(),
                            HanRiteAltarBlock.Rite.ANCESTORS
                    ));
    public static final RegistryObject<Item> ANCESTORS_ALTAR_ITEM =
            registerBlockItem("ancestors_altar", ANCESTORS_ALTAR);
    public static final RegistryObject<Block> THOR_ALTAR = BLOCKS.register("thor_altar", () ->
            new ThorAltarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50225_)
                            .m_60978_(3.5F)
                            .m_60999_()
            ));
    public static final RegistryObject<Item> THOR_ALTAR_ITEM = registerBlockItem("thor_altar", THOR_ALTAR);
    /**
     * These maps are filled by the helpers in the static block below. They are declared above that
     * block so they already exist when it runs. LinkedHashMap keeps insertion order, so iteration
     * goes faction by faction and then role by role, which is the order the creative tab lists
     * them.
     */
    public static final Map<String, RegistryObject<Block>> RECRUITMENT_STATIONS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Item>> RECRUITMENT_STATION_ITEMS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> LEADERSHIP_BLOCKS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Item>> LEADERSHIP_BLOCK_ITEMS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WORKFORCE_CENTERS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Item>> WORKFORCE_CENTER_ITEMS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WORK_DEPOTS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Item>> WORK_DEPOT_ITEMS = new LinkedHashMap<>();

    private ModBlocks() {
    }

    /**
     * Builds a DropExperienceBlock whose properties come from the given vanilla template and whose
     * experience drop is a UniformInt with bounds 0 and 2. The template is captured in the
     * supplier and only read when the registry event creates the block.
     */
    private static RegistryObject<Block> registerOre(String name, Block vanillaTemplate) {
        return BLOCKS.register(name, () ->
                new DropExperienceBlock(
                        BlockBehaviour.Properties.m_60926_(vanillaTemplate),
                        UniformInt.m_146622_(0, 2)
                ));
    }

    /**
     * The supplier calls block.get() only when the item is created. Forge registers items after
     * blocks, so the block already exists by then. A fresh Item.Properties gives every block item
     * the default item settings.
     */
    private static RegistryObject<Item> registerBlockItem(String name, RegistryObject<Block> block) {
        return BLOCK_ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Registers four stations for one faction: town hall with the villager, barracks with
     * infantry, archery with the archer, and cavalry with the cavalry unit. Only the barracks also
     * gets the elite unit; the other three pass null in that slot.
     */
    private static void registerRecruitmentSet(
            String faction,
            Supplier<? extends EntityType<? extends Mob>> villager,
            Supplier<? extends EntityType<? extends Mob>> infantry,
            Supplier<? extends EntityType<? extends Mob>> archer,
            Supplier<? extends EntityType<? extends Mob>> cavalry,
            Supplier<? extends EntityType<? extends Mob>> elite
    ) {
        registerRecruitmentStation(faction, RecruitmentStationBlock.Role.TOWN_HALL, villager, null);
        registerRecruitmentStation(faction, RecruitmentStationBlock.Role.BARRACKS, infantry, elite);
        registerRecruitmentStation(faction, RecruitmentStationBlock.Role.ARCHERY, archer, null);
        registerRecruitmentStation(faction, RecruitmentStationBlock.Role.CAVALRY, cavalry, null);
    }

    /**
     * The name joins the faction, the role key and a fixed suffix with underscores. For example,
     * faction greek with a role key k gives greek_k_recruitment, which is the registry path of
     * both the block and the item and also the map key. The entity suppliers are stored without
     * being called, so each type is resolved only when the block calls its supplier. Reusing a
     * name would overwrite that name's map entries.
     */
    private static void registerRecruitmentStation(
            String faction,
            RecruitmentStationBlock.Role role,
            Supplier<? extends EntityType<? extends Mob>> standard,
            Supplier<? extends EntityType<? extends Mob>> elite
    ) {
        String name = faction + "_" + role.key() + "_recruitment";
        RegistryObject<Block> block = BLOCKS.register(name, () ->
                new RecruitmentStationBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50625_)
                                .m_60978_(3.5F)
                                .m_60999_(),
                        faction,
                        role,
                        standard,
                        elite
                ));
        RECRUITMENT_STATIONS.put(name, block);
        RECRUITMENT_STATION_ITEMS.put(name, registerBlockItem(name, block));
    }

    /**
     * Builds the name from the faction with a fixed suffix, e.g. roman gives
     * roman_leadership_seat, and uses that name for the block, the item and both map keys.
     */
    private static void registerLeadershipBlock(String faction) {
        String name = faction + "_leadership_seat";
        RegistryObject<Block> block = BLOCKS.register(name, () ->
                new LeadershipBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50624_)
                                .m_60978_(4.5F)
                                .m_60999_(),
                        faction
                ));
        LEADERSHIP_BLOCKS.put(name, block);
        LEADERSHIP_BLOCK_ITEMS.put(name, registerBlockItem(name, block));
    }

    /**
     * Follows the same pattern as the leadership seat, e.g. han gives han_workforce_center.
     */
    private static void registerWorkforceCenter(String faction) {
        String name = faction + "_workforce_center";
        RegistryObject<Block> block = BLOCKS.register(name, () ->
                new WorkforceCenterBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50621_)
                                .m_60978_(3.0F)
                                .m_60999_(),
                        faction
                ));
        WORKFORCE_CENTERS.put(name, block);
        WORKFORCE_CENTER_ITEMS.put(name, registerBlockItem(name, block));
    }

    /**
     * The name comes from the depot type's key field rather than from a faction, so there is one
     * depot per type, shared by every faction. Its property chain has no m_60999_ call, unlike the
     * station blocks.
     */
    private static void registerWorkDepot(WorkDepotBlock.DepotType type) {
        String name = type.key + "_work_depot";
        RegistryObject<Block> block = BLOCKS.register(name, () ->
                new WorkDepotBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50618_)
                                .m_60978_(2.5F),
                        type
                ));
        WORK_DEPOTS.put(name, block);
        WORK_DEPOT_ITEMS.put(name, registerBlockItem(name, block));
    }

    static {
        // Entity types are passed as method references to get, not as resolved values, so each
        // type is looked up only later, when a station calls its supplier. Eight factions with
        // four roles each give 32 recruitment stations.
        registerRecruitmentSet("greek", ModEntities.GREEK_VILLAGER::get, ModEntities.GREEK_HOPLITE::get,
                ModEntities.GREEK_ARCHER::get, ModEntities.GREEK_HIPPEUS::get, ModEntities.THEBAN_SACRED_BAND::get);
        registerRecruitmentSet("roman", ModEntities.ROMAN_VILLAGER::get, ModEntities.ROMAN_LEGIONARY::get,
                ModEntities.ROMAN_ARCHER::get, ModEntities.ROMAN_EQUITE::get, ModEntities.PRAETORIAN_GUARD::get);
        registerRecruitmentSet("egyptian", ModEntities.EGYPTIAN_VILLAGER::get, ModEntities.EGYPTIAN_WARRIOR::get,
                ModEntities.EGYPTIAN_ARCHER::get, ModEntities.EGYPTIAN_CAVALRY::get, ModEntities.SHERDEN_GUARD::get);
        registerRecruitmentSet("jaguar", ModEntities.JAGUAR_VILLAGER::get, ModEntities.JAGUAR_WARRIOR::get,
                ModEntities.JAGUAR_ARCHER::get, ModEntities.JAGUAR_HORSEMAN::get, ModEntities.CUACHIC_ELITE::get);
        registerRecruitmentSet("persian", ModEntities.PERSIAN_VILLAGER::get, ModEntities.PERSIAN_IMMORTAL::get,
                ModEntities.PERSIAN_ARCHER::get, ModEntities.PERSIAN_CAVALRY::get, ModEntities.MELOPHOROS_ELITE::get);
        registerRecruitmentSet("celtic", ModEntities.CELTIC_VILLAGER::get, ModEntities.CELTIC_WARRIOR::get,
                ModEntities.CELTIC_ARCHER::get, ModEntities.CELTIC_HORSEMAN::get, ModEntities.CELTIC_CHAMPION::get);
        registerRecruitmentSet("han", ModEntities.HAN_VILLAGER::get, ModEntities.HAN_WARRIOR::get,
                ModEntities.HAN_ARCHER::get, ModEntities.HAN_CAVALRY::get, ModEntities.HUBEN_ELITE::get);
        registerRecruitmentSet("viking", ModEntities.VIKING_VILLAGER::get, ModEntities.VIKING_WARRIOR::get,
                ModEntities.VIKING_ARCHER::get, ModEntities.VIKING_RIDER::get, ModEntities.ULFHEDNAR_ELITE::get);

        // Registers one seat for each of the same eight faction strings used by the recruitment
        // sets, in the same order.
        registerLeadershipBlock("greek");
        registerLeadershipBlock("roman");
        registerLeadershipBlock("egyptian");
        registerLeadershipBlock("jaguar");
        registerLeadershipBlock("persian");
        registerLeadershipBlock("celtic");
        registerLeadershipBlock("han");
        registerLeadershipBlock("viking");

        // Registers one workforce center for each of the same eight factions, again in the same
        // order.
        registerWorkforceCenter("greek");
        registerWorkforceCenter("roman");
        registerWorkforceCenter("egyptian");
        registerWorkforceCenter("jaguar");
        registerWorkforceCenter("persian");
        registerWorkforceCenter("celtic");
        registerWorkforceCenter("han");
        registerWorkforceCenter("viking");

        // Registers four depots, one per listed DepotType. The WORK_DEPOTS map keeps this call
        // order.
        registerWorkDepot(WorkDepotBlock.DepotType.FARM);
        registerWorkDepot(WorkDepotBlock.DepotType.MINE);
        registerWorkDepot(WorkDepotBlock.DepotType.LUMBER);
        registerWorkDepot(WorkDepotBlock.DepotType.BUILD);
    }

    /**
     * Attaches both deferred registers to the given event bus. This must happen during mod setup,
     * before the registry events fire. Otherwise none of these blocks or items are created and
     * every get on their handles fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        BLOCK_ITEMS.register(eventBus);
    }
}
