/*
 * Wires the mod's client-side visuals into Forge's mod event bus, and runs only on the physical
 * client. Three static handlers each answer one event. Client setup attaches a screen factory to
 * each of the three menu types and registers item property predicates for eight bows and eight
 * shields. The layer-definition event supplies model geometry for shields, armor sets and elite
 * units. The renderer event gives each listed entity type a renderer factory. The ResourceLocation
 * constants are used only by the two private helpers that build the predicates, and those helpers
 * run inside the queued setup work.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.registry.ModEntities;
import com.daltabex.armamentosantiguedad.registry.ModItems;
import com.daltabex.armamentosantiguedad.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Client-only event handlers for the mod
 */
@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    /**
     * The predicate keys sit in the minecraft namespace under the same names vanilla bow and
     * shield model overrides read. The mod's bows and shields can therefore be keyed on pull,
     * pulling and blocking exactly as vanilla items are.
     */
    private static final ResourceLocation PULL     = ResourceLocation.fromNamespaceAndPath("minecraft", "pull");
    private static final ResourceLocation PULLING  = ResourceLocation.fromNamespaceAndPath("minecraft", "pulling");
    private static final ResourceLocation BLOCKING = ResourceLocation.fromNamespaceAndPath("minecraft", "blocking");

    /**
     * Every member is static, so the private constructor only stops the class being instantiated.
     */
    private ClientModEvents() {}

    /**
     * Fires once during client setup; nothing below runs directly on the event's thread.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the runnable to the main thread, after the parallel mod setup phase.
        // MenuScreens and ItemProperties registration write shared static tables, so queuing the
        // work keeps it from racing with other mods. Each menu type is passed to m_96206_ with a
        // lambda that builds its screen from the menu, the player inventory and the title.
        event.enqueueWork(() -> {
            // ==========================================================
            // Menu Screens
            // ==========================================================
            MenuScreens.m_96206_(ModMenus.RECRUITMENT.get(),
                (menu, inv, title) -> new RecruitmentScreen(menu, inv, title));

            // Each screen class is paired with exactly one menu type, and the lambda adds nothing
            // beyond forwarding the three arguments to the constructor.
            MenuScreens.m_96206_(ModMenus.LEADERSHIP.get(),
                (menu, inv, title) -> new LeadershipScreen(menu, inv, title));

            MenuScreens.m_96206_(ModMenus.WORKFORCE.get(),
                (menu, inv, title) -> new WorkforceScreen(menu, inv, title));
            
            // ==========================================================
            // Bow ItemProperties — registrar en el hilo principal
            // ==========================================================
            registerBowProperties(ModItems.EGYPTIAN_BOW);
            // Each bow gets both the pulling and pull predicates through the helper. A new bow
            // item needs its own line here, or those predicates are never registered for it.
            registerBowProperties(ModItems.PERSIAN_BOW);
            registerBowProperties(ModItems.GREEK_COMPOSITE_BOW);
            registerBowProperties(ModItems.ROMAN_COMPOSITE_BOW);
            registerBowProperties(ModItems.TLAHHUITOLLI);
            registerBowProperties(ModItems.HAN_COMPOSITE_BOW);
            registerBowProperties(ModItems.CELTIC_LONGBOW);
            registerBowProperties(ModItems.NORSE_LONGBOW);

            // ==========================================================
            // Shield ItemProperties — "blocking" predicate
            // ==========================================================
            registerShieldProperties(ModItems.HOPLON_SHIELD);
            // Shields get only the blocking predicate. The bow and shield lists are independent,
            // so an item placed in both would carry all three keys.
            registerShieldProperties(ModItems.SCUTUM_SHIELD);
            registerShieldProperties(ModItems.EGYPTIAN_SHIELD);
            registerShieldProperties(ModItems.CHIMALLI_SHIELD);
            registerShieldProperties(ModItems.PERSIAN_DIPYLON_SHIELD);
            registerShieldProperties(ModItems.CELTIC_OVAL_SHIELD);
            registerShieldProperties(ModItems.HAN_LACQUER_SHIELD);
            registerShieldProperties(ModItems.VIKING_ROUND_SHIELD);
        });
    }

    // ============================================================
    // Layer Definitions
    // ============================================================

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each call pairs a layer location constant with a method reference that builds its
        // LayerDefinition. The reference is a supplier, so the geometry is built later when models
        // are baked, not at registration. The eight shield layers match the eight shields given a
        // blocking predicate during client setup.
        event.registerLayerDefinition(HistoricalShieldModel.HOPLON_LAYER,
                HistoricalShieldModel::createHoplonLayer);
        event.registerLayerDefinition(HistoricalShieldModel.SCUTUM_LAYER,
                HistoricalShieldModel::createScutumLayer);
        event.registerLayerDefinition(HistoricalShieldModel.EGYPTIAN_LAYER,
                HistoricalShieldModel::createEgyptianLayer);
        event.registerLayerDefinition(HistoricalShieldModel.CHIMALLI_LAYER,
                HistoricalShieldModel::createChimalliLayer);
        event.registerLayerDefinition(HistoricalShieldModel.PERSIAN_DIPYLON_LAYER,
                HistoricalShieldModel::createPersianDipylonLayer);
        event.registerLayerDefinition(HistoricalShieldModel.CELTIC_OVAL_LAYER,
                HistoricalShieldModel::createCelticOvalLayer);
        event.registerLayerDefinition(HistoricalShieldModel.HAN_LACQUER_LAYER,
                HistoricalShieldModel::createHanLacquerLayer);
        event.registerLayerDefinition(HistoricalShieldModel.VIKING_ROUND_LAYER,
                HistoricalShieldModel::createVikingRoundLayer);

        // Armor sets register four separate layers, one per slot (helmet, chest, leggings, boots),
        // each with its own factory. One slot's geometry can therefore change without touching the
        // others.
        event.registerLayerDefinition(JaguarArmorModel.HELMET_LAYER,
                JaguarArmorModel::createHelmetLayer);
        event.registerLayerDefinition(JaguarArmorModel.CHEST_LAYER,
                JaguarArmorModel::createChestLayer);
        event.registerLayerDefinition(JaguarArmorModel.LEGGINGS_LAYER,
                JaguarArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(JaguarArmorModel.BOOTS_LAYER,
                JaguarArmorModel::createBootsLayer);

        // Elite units use a single body layer from createBodyLayer instead of the four per-slot
        // armor layers.
        event.registerLayerDefinition(CuachicEliteModel.LAYER,
                CuachicEliteModel::createBodyLayer);

        event.registerLayerDefinition(RomanArmorModel.HELMET_LAYER,
                RomanArmorModel::createHelmetLayer);
        event.registerLayerDefinition(RomanArmorModel.CHEST_LAYER,
                RomanArmorModel::createChestLayer);
        event.registerLayerDefinition(RomanArmorModel.LEGGINGS_LAYER,
                RomanArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(RomanArmorModel.BOOTS_LAYER,
                RomanArmorModel::createBootsLayer);

        event.registerLayerDefinition(EgyptianArmorModel.HELMET_LAYER,
                EgyptianArmorModel::createHelmetLayer);
        event.registerLayerDefinition(EgyptianArmorModel.CHEST_LAYER,
                EgyptianArmorModel::createChestLayer);
        event.registerLayerDefinition(EgyptianArmorModel.LEGGINGS_LAYER,
                EgyptianArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(EgyptianArmorModel.BOOTS_LAYER,
                EgyptianArmorModel::createBootsLayer);

        event.registerLayerDefinition(GreekArmorModel.HELMET_LAYER,
                GreekArmorModel::createHelmetLayer);
        event.registerLayerDefinition(GreekArmorModel.CHEST_LAYER,
                GreekArmorModel::createChestLayer);
        event.registerLayerDefinition(GreekArmorModel.LEGGINGS_LAYER,
                GreekArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(GreekArmorModel.BOOTS_LAYER,
                GreekArmorModel::createBootsLayer);

        event.registerLayerDefinition(PersianArmorModel.HELMET_LAYER,
                PersianArmorModel::createHelmetLayer);
        event.registerLayerDefinition(PersianArmorModel.CHEST_LAYER,
                PersianArmorModel::createChestLayer);
        event.registerLayerDefinition(PersianArmorModel.LEGGINGS_LAYER,
                PersianArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(PersianArmorModel.BOOTS_LAYER,
                PersianArmorModel::createBootsLayer);

        event.registerLayerDefinition(MelophorosEliteModel.LAYER,
                MelophorosEliteModel::createBodyLayer);

        event.registerLayerDefinition(SherdenGuardModel.LAYER,
                SherdenGuardModel::createBodyLayer);

        event.registerLayerDefinition(HubenEliteModel.LAYER,
                HubenEliteModel::createBodyLayer);

        event.registerLayerDefinition(ThebanSacredBandModel.LAYER,
                ThebanSacredBandModel::createBodyLayer);

        event.registerLayerDefinition(PraetorianGuardModel.LAYER,
            PraetorianGuardModel::createBodyLayer);

        event.registerLayerDefinition(CelticChampionModel.LAYER,
                CelticChampionModel::createBodyLayer);

        // The Celtic, Han and Viking sets follow the same four-slot pattern. A new set needs all
        // four entries, or the missing slot's layer location has no definition behind it.
        event.registerLayerDefinition(CelticArmorModel.HELMET_LAYER,
                CelticArmorModel::createHelmetLayer);
        event.registerLayerDefinition(CelticArmorModel.CHEST_LAYER,
                CelticArmorModel::createChestLayer);
        event.registerLayerDefinition(CelticArmorModel.LEGGINGS_LAYER,
                CelticArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(CelticArmorModel.BOOTS_LAYER,
                CelticArmorModel::createBootsLayer);

        event.registerLayerDefinition(HanArmorModel.HELMET_LAYER,
                HanArmorModel::createHelmetLayer);
        event.registerLayerDefinition(HanArmorModel.CHEST_LAYER,
                HanArmorModel::createChestLayer);
        event.registerLayerDefinition(HanArmorModel.LEGGINGS_LAYER,
                HanArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(HanArmorModel.BOOTS_LAYER,
                HanArmorModel::createBootsLayer);

        event.registerLayerDefinition(VikingArmorModel.HELMET_LAYER,
                VikingArmorModel::createHelmetLayer);
        event.registerLayerDefinition(VikingArmorModel.CHEST_LAYER,
                VikingArmorModel::createChestLayer);
        event.registerLayerDefinition(VikingArmorModel.LEGGINGS_LAYER,
                VikingArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(VikingArmorModel.BOOTS_LAYER,
                VikingArmorModel::createBootsLayer);
    }

    // ============================================================
    // Entity Renderers
    // ============================================================

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ── Han ────────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.HAN_WARRIOR.get(),
                HanWarriorRenderer::new);
        // Each civilization section registers its basic unit and then its elite. The ::new
        // references take only the renderer context, which Forge supplies when it builds each
        // renderer; this call just records the factory.
        event.registerEntityRenderer(ModEntities.HUBEN_ELITE.get(),
                HubenEliteRenderer::new);

        // ── Roman ──────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.ROMAN_LEGIONARY.get(),
                RomanLegionaryRenderer::new);
        event.registerEntityRenderer(ModEntities.PRAETORIAN_GUARD.get(),
            PraetorianGuardRenderer::new);

        // ── Aztec ──────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.JAGUAR_WARRIOR.get(),
                JaguarWarriorRenderer::new);
        event.registerEntityRenderer(ModEntities.CUACHIC_ELITE.get(),
                CuachicEliteRenderer::new);

        // ── Greek ──────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.GREEK_HOPLITE.get(),
                GreekHopliteRenderer::new);
        event.registerEntityRenderer(ModEntities.THEBAN_SACRED_BAND.get(),
                ThebanSacredBandRenderer::new);

        // ── Egyptian ────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.EGYPTIAN_WARRIOR.get(),
                EgyptianWarriorRenderer::new);
        event.registerEntityRenderer(ModEntities.SHERDEN_GUARD.get(),
                SherdenGuardRenderer::new);

        // ── Persian ─────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.PERSIAN_IMMORTAL.get(),
                PersianImmortalRenderer::new);
        event.registerEntityRenderer(ModEntities.MELOPHOROS_ELITE.get(),
                MelophorosEliteRenderer::new);

        // ── Celtic ──────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.CELTIC_WARRIOR.get(),
                CelticWarriorRenderer::new);
        event.registerEntityRenderer(ModEntities.CELTIC_CHAMPION.get(),
                CelticChampionRenderer::new);

        // ── Viking ─────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.VIKING_WARRIOR.get(),
                c -> new VikingWarriorRenderer<>(c, "viking_warrior.png", 0.5f));
        // Both Viking melee types share one generic renderer class and differ only in the texture
        // file name and the float passed to it: 0.5f for the warrior and 0.65f for the elite.
        event.registerEntityRenderer(ModEntities.ULFHEDNAR_ELITE.get(),
                c -> new VikingWarriorRenderer<>(c, "ulfhednar_elite.png", 0.65f));

        // ── Archers ────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.HAN_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "han_warrior.png"));
        // Archers reuse the texture of their civilization's basic melee unit through one shared
        // renderer class. For example, HAN_ARCHER draws from han_warrior.png and ROMAN_ARCHER from
        // roman_legionary.png.
        event.registerEntityRenderer(ModEntities.ROMAN_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "roman_legionary.png"));
        event.registerEntityRenderer(ModEntities.JAGUAR_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "jaguar_warrior.png"));
        event.registerEntityRenderer(ModEntities.GREEK_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "greek_hoplite.png"));
        event.registerEntityRenderer(ModEntities.EGYPTIAN_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "egyptian_warrior.png"));
        event.registerEntityRenderer(ModEntities.PERSIAN_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "persian_immortal.png"));
        event.registerEntityRenderer(ModEntities.CELTIC_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "celtic_warrior.png"));
        event.registerEntityRenderer(ModEntities.VIKING_ARCHER.get(),
                c -> new CivilizationArcherRenderer<>(c, "viking_warrior.png"));

        // ── Cavalry ────────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.WAR_HORSE.get(),
                c -> new HorseRenderer(c));
        // WAR_HORSE, registered just above, uses the vanilla HorseRenderer. The mounted units
        // again reuse each civilization's basic warrior texture, the same eight names the archers
        // use.
        event.registerEntityRenderer(ModEntities.HAN_CAVALRY.get(),
                c -> new CivilizationMountedRenderer<>(c, "han_warrior.png"));
        event.registerEntityRenderer(ModEntities.ROMAN_EQUITE.get(),
                c -> new CivilizationMountedRenderer<>(c, "roman_legionary.png"));
        event.registerEntityRenderer(ModEntities.JAGUAR_HORSEMAN.get(),
                c -> new CivilizationMountedRenderer<>(c, "jaguar_warrior.png"));
        event.registerEntityRenderer(ModEntities.GREEK_HIPPEUS.get(),
                c -> new CivilizationMountedRenderer<>(c, "greek_hoplite.png"));
        event.registerEntityRenderer(ModEntities.EGYPTIAN_CAVALRY.get(),
                c -> new CivilizationMountedRenderer<>(c, "egyptian_warrior.png"));
        event.registerEntityRenderer(ModEntities.PERSIAN_CAVALRY.get(),
                c -> new CivilizationMountedRenderer<>(c, "persian_immortal.png"));
        event.registerEntityRenderer(ModEntities.CELTIC_HORSEMAN.get(),
                c -> new CivilizationMountedRenderer<>(c, "celtic_warrior.png"));
        event.registerEntityRenderer(ModEntities.VIKING_RIDER.get(),
                c -> new CivilizationMountedRenderer<>(c, "viking_warrior.png"));

        // ── Villagers ───────────────────────────────────────────
        event.registerEntityRenderer(ModEntities.GREEK_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "greek_villager.png"));
        // Unlike the archers and cavalry, each villager type names a texture file of its own.
        event.registerEntityRenderer(ModEntities.ROMAN_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "roman_villager.png"));
        event.registerEntityRenderer(ModEntities.EGYPTIAN_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "egyptian_villager.png"));
        event.registerEntityRenderer(ModEntities.JAGUAR_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "jaguar_villager.png"));
        event.registerEntityRenderer(ModEntities.PERSIAN_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "persian_villager.png"));
        event.registerEntityRenderer(ModEntities.CELTIC_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "celtic_villager.png"));
        event.registerEntityRenderer(ModEntities.HAN_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "han_villager.png"));
        event.registerEntityRenderer(ModEntities.VIKING_VILLAGER.get(),
                c -> new CivilizationVillagerRenderer<>(c, "viking_villager.png"));
    }

    // ============================================================
    // Helpers
    // ============================================================

    private static void registerBowProperties(RegistryObject<Item> bowItem) {
        // Resolves the registry object once for both predicates. This runs inside the queued setup
        // work, after registries are filled, so get() has an item to return.
        Item bow = bowItem.get();
        // pulling reads 1.0 only when the entity is non-null, entity.m_6117_() is true and
        // m_21211_() returns this exact stack; otherwise it reads 0.0. The == is a reference test,
        // so a separate stack with equal contents reads 0.0, as does any call with a null entity.
        ItemProperties.register(bow, PULLING, (stack, level, entity, seed) ->
            entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0f : 0.0f
        );
        ItemProperties.register(bow, PULL, (stack, level, entity, seed) -> {
            // Unlike pulling, this check skips m_6117_() and needs only a present entity whose
            // m_21211_() is this very stack.
            if (entity == null || entity.m_21211_() != stack) return 0.0f;
            // The difference between m_41779_() and m_21212_() is divided by 20 with no clamp.
            // With values 100 and 90 the result is 10 / 20 = 0.5, a difference of 20 gives 1.0 and
            // a difference of 30 gives 1.5.
            return (float)(stack.m_41779_() - entity.m_21212_()) / 20.0f;
        });
    }

    /**
     * Uses the same test as the bow's pulling predicate, keyed as blocking. It reads 1.0 while the
     * holding entity reports m_6117_() true and returns this exact stack from m_21211_(), and 0.0
     * otherwise, including for a null entity.
     */
    private static void registerShieldProperties(RegistryObject<Item> shieldItem) {
        ItemProperties.register(shieldItem.get(), BLOCKING, (stack, level, entity, seed) ->
            entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0f : 0.0f
        );
    }
}
