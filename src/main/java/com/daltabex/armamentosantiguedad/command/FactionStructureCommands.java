/*
 * Registers an "ar" command tree whose subcommands place structure templates from the
 * armamentos_antiguedad namespace, and at server start checks that a world preset and every listed
 * template can be resolved. Each category literal branches into faction literals built by house,
 * structure or settlement, and all of these end in placeHouse with a template name and a display
 * name. The "lista" literals and the bare root print fixed Spanish usage text instead. placeHouse
 * rotates the template to match the source's facing, centres its footprint a computed distance
 * ahead, and takes the median surface height as ground. It then either hands settlements to
 * SettlementPlacementQueue or fills shallow gaps with dirt and places the template at once.
 * TEMPLATE_NAMES is used only by the startup check and is separate from the literals in register,
 * so a new template must be added to both for the check to cover it.
 */
package com.daltabex.armamentosantiguedad.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.daltabex.armamentosantiguedad.AncientArmaments;
import com.daltabex.armamentosantiguedad.world.SettlementPlacementQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FactionStructureCommands {
    /**
     * Template paths checked at start-up: one per faction for each of the ten single-structure
     * categories, plus a small and a large settlement per faction, 96 entries in all. Each is
     * resolved under the armamentos_antiguedad namespace, and a failure is only logged.
     */
    private static final String[] TEMPLATE_NAMES = {
            "greek_courtyard_house", "roman_atrium_house", "egyptian_mudbrick_house", "mexica_calli",
            "persian_courtyard_house", "celtic_roundhouse", "han_courtyard_house", "viking_longhouse",
            "greek_farmstead", "roman_horreum", "egyptian_granary", "mexica_cuexcomatl_farm",
            "persian_storehouse", "celtic_raised_granary", "han_granary_farm", "viking_storehouse",
            "greek_laurion_mine", "roman_hydraulic_mine", "egyptian_gold_mine", "mexica_obsidian_mine",
            "persian_mining_outpost", "celtic_iron_mine", "han_ironworks", "viking_bloomery_mine",
            "greek_timber_yard", "roman_lumber_depot", "egyptian_carpenter_yard", "mexica_lumber_yard",
            "persian_timber_pavilion", "celtic_logging_camp", "han_woodworking_yard", "viking_logging_camp",
            "greek_bouleuterion", "roman_curia_forum", "egyptian_administrative_palace", "mexica_tecpan",
            "persian_apadana_center", "celtic_chieftain_hall", "han_administrative_compound", "viking_jarl_hall",
            "greek_hoplite_barracks", "roman_legion_barracks", "egyptian_garrison", "mexica_telpochcalli",
            "persian_immortal_barracks", "celtic_warrior_camp", "han_garrison_barracks", "viking_hird_barracks",
            "greek_hippeis_stables", "roman_cavalry_stable_barracks", "egyptian_chariot_stables",
            "mexica_mounted_compound", "persian_cavalry_stables", "celtic_chariot_yard",
            "han_cavalry_garrison", "viking_stables", "greek_toxotai_range", "roman_sagittarii_range",
            "egyptian_archery_court", "mexica_archery_school", "persian_archers_pavilion",
            "celtic_archery_range", "han_crossbow_range", "viking_archery_range",
            "greek_village_center", "roman_village_center", "egyptian_village_center", "mexica_village_center",
            "persian_village_center", "celtic_village_center", "han_village_center", "viking_village_center",
            "greek_temple_of_athena", "roman_temple_of_mars", "egyptian_temple_of_ra",
            "mexica_templo_mayor", "persian_sanctuary_of_ahura_mazda", "celtic_nemeton_of_toutatis",
            "han_altar_of_heaven_and_ancestors", "viking_hof_of_thor",
            "greek_settlement_small", "greek_settlement_large",
            "roman_settlement_small", "roman_settlement_large",
            "egyptian_settlement_small", "egyptian_settlement_large",
            "mexica_settlement_small", "mexica_settlement_large",
            "persian_settlement_small", "persian_settlement_large",
            "celtic_settlement_small", "celtic_settlement_large",
            "han_settlement_small", "han_settlement_large",
            "viking_settlement_small", "viking_settlement_large"
    };

    /**
     * Only static members are used, so instances are not needed.
     */
    private FactionStructureCommands() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // The dispatcher is taken once and receives a single register call at the end, so every
        // category below is reachable only through the "ar" root.
        var dispatcher = event.getDispatcher();
        // House entries go through house(), which forwards unchanged to structure(). "lista" is a
        // sibling of the faction words, so a faction literal named "lista" would collide with the
        // help entry.
        var houses = Commands.<CommandSourceStack>m_82127_("casa")
                .then(house("griega", "greek_courtyard_house", "Casa griega con patio"))
                .then(house("romana", "roman_atrium_house", "Domus romana"))
                .then(house("egipcia", "egyptian_mudbrick_house", "Casa egipcia de adobe"))
                .then(house("mexica", "mexica_calli", "Calli mexica"))
                .then(house("persa", "persian_courtyard_house", "Casa persa con patio"))
                .then(house("celta", "celtic_roundhouse", "Casa circular celta"))
                .then(house("han", "han_courtyard_house", "Casa Han con patio"))
                .then(house("vikinga", "viking_longhouse", "Casa larga vikinga"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showHelp(c.getSource())));

        // Same shape as the house branch; every faction word maps to exactly one farm template.
        var farms = Commands.<CommandSourceStack>m_82127_("granja")
                .then(structure("griega", "greek_farmstead", "Granja-almacén griega"))
                .then(structure("romana", "roman_horreum", "Horreum romano"))
                .then(structure("egipcia", "egyptian_granary", "Granero egipcio"))
                .then(structure("mexica", "mexica_cuexcomatl_farm", "Cuexcomate mexica"))
                .then(structure("persa", "persian_storehouse", "Almacén agrícola persa"))
                .then(structure("celta", "celtic_raised_granary", "Granero elevado celta"))
                .then(structure("han", "han_granary_farm", "Granja-granero Han"))
                .then(structure("vikinga", "viking_storehouse", "Granero y almacén vikingo"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showFarmHelp(c.getSource())));

        var mines = Commands.<CommandSourceStack>m_82127_("mina")
                .then(structure("griega", "greek_laurion_mine", "Complejo minero de Laurion"))
                .then(structure("romana", "roman_hydraulic_mine", "Mina hidráulica romana"))
                .then(structure("egipcia", "egyptian_gold_mine", "Mina de oro egipcia"))
                .then(structure("mexica", "mexica_obsidian_mine", "Mina-taller de obsidiana mexica"))
                .then(structure("persa", "persian_mining_outpost", "Puesto minero persa"))
                .then(structure("celta", "celtic_iron_mine", "Mina y forja celta"))
                .then(structure("han", "han_ironworks", "Mina y fundición Han"))
                .then(structure("vikinga", "viking_bloomery_mine", "Mina y horno de hierro vikingo"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showMineHelp(c.getSource())));

        // Greek, Roman, Egyptian and Viking yards are registered under both the masculine and
        // feminine word, and both point to the same template, so either spelling places the same
        // structure. Mexica, persa, celta and han have a single form.
        var sawmills = Commands.<CommandSourceStack>m_82127_("aserradero")
                .then(structure("griego", "greek_timber_yard", "Patio maderero griego"))
                .then(structure("griega", "greek_timber_yard", "Patio maderero griego"))
                .then(structure("romano", "roman_lumber_depot", "Depósito maderero romano"))
                .then(structure("romana", "roman_lumber_depot", "Depósito maderero romano"))
                .then(structure("egipcio", "egyptian_carpenter_yard", "Taller de carpintería egipcio"))
                .then(structure("egipcia", "egyptian_carpenter_yard", "Taller de carpintería egipcio"))
                .then(structure("mexica", "mexica_lumber_yard", "Patio maderero mexica"))
                .then(structure("persa", "persian_timber_pavilion", "Pabellón maderero persa"))
                .then(structure("celta", "celtic_logging_camp", "Campamento maderero celta"))
                .then(structure("han", "han_woodworking_yard", "Taller maderero Han"))
                .then(structure("vikingo", "viking_logging_camp", "Aserradero vikingo"))
                .then(structure("vikinga", "viking_logging_camp", "Aserradero vikingo"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showSawmillHelp(c.getSource())));

        // Town halls accept both genders for the same four factions as the sawmill branch, and
        // each pair shares one template and display name.
        var townHalls = Commands.<CommandSourceStack>m_82127_("ayuntamiento")
                .then(structure("griego", "greek_bouleuterion", "Bouleuterion y ágora griega"))
                .then(structure("griega", "greek_bouleuterion", "Bouleuterion y ágora griega"))
                .then(structure("romano", "roman_curia_forum", "Curia y foro romano"))
                .then(structure("romana", "roman_curia_forum", "Curia y foro romano"))
                .then(structure("egipcio", "egyptian_administrative_palace", "Palacio administrativo egipcio"))
                .then(structure("egipcia", "egyptian_administrative_palace", "Palacio administrativo egipcio"))
                .then(structure("mexica", "mexica_tecpan", "Tecpan mexica"))
                .then(structure("persa", "persian_apadana_center", "Centro cívico Apadana persa"))
                .then(structure("celta", "celtic_chieftain_hall", "Gran salón del caudillo celta"))
                .then(structure("han", "han_administrative_compound", "Recinto administrativo Han"))
                .then(structure("vikingo", "viking_jarl_hall", "Gran salón del jarl"))
                .then(structure("vikinga", "viking_jarl_hall", "Gran salón del jarl"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showTownHallHelp(c.getSource())));

        // Barracks follow the same two-spelling pattern. The help text lists only the masculine
        // words, but the feminine words are accepted as well.
        var barracks = Commands.<CommandSourceStack>m_82127_("cuartel")
                .then(structure("griego", "greek_hoplite_barracks", "Cuartel de hoplitas griego"))
                .then(structure("griega", "greek_hoplite_barracks", "Cuartel de hoplitas griego"))
                .then(structure("romano", "roman_legion_barracks", "Cuartel legionario romano"))
                .then(structure("romana", "roman_legion_barracks", "Cuartel legionario romano"))
                .then(structure("egipcio", "egyptian_garrison", "Guarnición egipcia"))
                .then(structure("egipcia", "egyptian_garrison", "Guarnición egipcia"))
                .then(structure("mexica", "mexica_telpochcalli", "Telpochcalli mexica"))
                .then(structure("persa", "persian_immortal_barracks", "Cuartel de los Inmortales persas"))
                .then(structure("celta", "celtic_warrior_camp", "Campamento guerrero celta"))
                .then(structure("han", "han_garrison_barracks", "Cuartel de guarnición Han"))
                .then(structure("vikingo", "viking_hird_barracks", "Cuartel del hird vikingo"))
                .then(structure("vikinga", "viking_hird_barracks", "Cuartel del hird vikingo"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showBarracksHelp(c.getSource())));

        // Cavalry accepts both spellings for Greek, Roman and Egyptian, but only "vikinga" for the
        // Viking stables.
        var cavalry = Commands.<CommandSourceStack>m_82127_("caballeria")
                .then(structure("griega", "greek_hippeis_stables", "Caballería de hippeis griega"))
                .then(structure("griego", "greek_hippeis_stables", "Caballería de hippeis griega"))
                .then(structure("romana", "roman_cavalry_stable_barracks", "Barracón de caballería romano"))
                .then(structure("romano", "roman_cavalry_stable_barracks", "Barracón de caballería romano"))
                .then(structure("egipcia", "egyptian_chariot_stables", "Caballerizas de carros egipcias"))
                .then(structure("egipcio", "egyptian_chariot_stables", "Caballerizas de carros egipcias"))
                .then(structure("mexica", "mexica_mounted_compound", "Recinto montado mexica"))
                .then(structure("persa", "persian_cavalry_stables", "Caballerizas de guerra persas"))
                .then(structure("celta", "celtic_chariot_yard", "Patio de carros celta"))
                .then(structure("han", "han_cavalry_garrison", "Guarnición de caballería Han"))
                .then(structure("vikinga", "viking_stables", "Caballerizas vikingas"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showCavalryHelp(c.getSource())));

        // Archery accepts the same words as cavalry: two spellings for Greek, Roman and Egyptian,
        // and only "vikinga" for Viking.
        var archery = Commands.<CommandSourceStack>m_82127_("arqueria")
                .then(structure("griega", "greek_toxotai_range", "Campo de toxotai griego"))
                .then(structure("griego", "greek_toxotai_range", "Campo de toxotai griego"))
                .then(structure("romana", "roman_sagittarii_range", "Campo de sagittarii romano"))
                .then(structure("romano", "roman_sagittarii_range", "Campo de sagittarii romano"))
                .then(structure("egipcia", "egyptian_archery_court", "Patio de arquería egipcio"))
                .then(structure("egipcio", "egyptian_archery_court", "Patio de arquería egipcio"))
                .then(structure("mexica", "mexica_archery_school", "Escuela de arquería mexica"))
                .then(structure("persa", "persian_archers_pavilion", "Pabellón de arqueros persas"))
                .then(structure("celta", "celtic_archery_range", "Campo de arquería celta"))
                .then(structure("han", "han_crossbow_range", "Campo de arco y ballesta Han"))
                .then(structure("vikinga", "viking_archery_range", "Campo de arquería vikingo"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showArcheryHelp(c.getSource())));

        // Village centres are registered only under the masculine faction words, so "/ar
        // centro_aldeanos griega" matches no literal.
        var villageCenters = Commands.<CommandSourceStack>m_82127_("centro_aldeanos")
                .then(structure("griego", "greek_village_center", "Centro de Aldeanos griego"))
                .then(structure("romano", "roman_village_center", "Centro de Aldeanos romano"))
                .then(structure("egipcio", "egyptian_village_center", "Centro de Aldeanos egipcio"))
                .then(structure("mexica", "mexica_village_center", "Centro de Aldeanos mexica"))
                .then(structure("persa", "persian_village_center", "Centro de Aldeanos persa"))
                .then(structure("celta", "celtic_village_center", "Centro de Aldeanos celta"))
                .then(structure("han", "han_village_center", "Centro de Aldeanos Han"))
                .then(structure("vikingo", "viking_village_center", "Centro de Aldeanos vikingo"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showVillageCenterHelp(c.getSource())));

        // Temples are keyed by deity name, not faction word, except for the "mexica" and "han"
        // entries. The help text uses the same keys.
        var temples = Commands.<CommandSourceStack>m_82127_("templo")
                .then(structure("atenea", "greek_temple_of_athena", "Templo de Atenea"))
                .then(structure("marte", "roman_temple_of_mars", "Templo de Marte"))
                .then(structure("ra", "egyptian_temple_of_ra", "Templo solar de Ra"))
                .then(structure("mexica", "mexica_templo_mayor", "Templo Mayor de Huitzilopochtli y Tláloc"))
                .then(structure("ahura_mazda", "persian_sanctuary_of_ahura_mazda", "Santuario de Ahura Mazda"))
                .then(structure("toutatis", "celtic_nemeton_of_toutatis", "Nemeton de Toutatis"))
                .then(structure("han", "han_altar_of_heaven_and_ancestors", "Altar del Cielo y Salón de Antepasados Han"))
                .then(structure("thor", "viking_hof_of_thor", "Hof de Thor"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showTempleHelp(c.getSource())));

        // Each faction literal has "pequena" and "grande" children and also runs on its own, so
        // "/ar aldea romana" places the small settlement. The third argument is only display text,
        // which is why Han is capitalised here.
        var settlements = Commands.<CommandSourceStack>m_82127_("aldea")
                .then(settlement("griega", "greek", "griega"))
                .then(settlement("romana", "roman", "romana"))
                .then(settlement("egipcia", "egyptian", "egipcia"))
                .then(settlement("mexica", "mexica", "mexica"))
                .then(settlement("persa", "persian", "persa"))
                .then(settlement("celta", "celtic", "celta"))
                .then(settlement("han", "han", "Han"))
                .then(settlement("vikinga", "viking", "vikinga"))
                .then(Commands.<CommandSourceStack>m_82127_("lista").executes(c -> showSettlementHelp(c.getSource())));

        // The requires predicate sits on the root, so every subcommand is gated by the same
        // m_6761_(2) check on the source. Running "/ar" with no subcommand shows the house help,
        // not a list of categories.
        dispatcher.register(Commands.<CommandSourceStack>m_82127_("ar")
                .requires(source -> source.m_6761_(2))
                .then(houses)
                .then(farms)
                .then(mines)
                .then(sawmills)
                .then(townHalls)
                .then(barracks)
                .then(cavalry)
                .then(archery)
                .then(villageCenters)
                .then(temples)
                .then(settlements)
                .executes(c -> showHelp(c.getSource())));
    }

    @SubscribeEvent
    public static void validateBundledTemplates(ServerAboutToStartEvent event) {
        // The preset id is built the same way as the template ids, as namespace
        // "armamentos_antiguedad" plus a path.
        ResourceLocation presetId = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "ragnarok");
        ResourceKey<WorldPreset> presetKey = ResourceKey.m_135785_(Registries.f_256729_, presetId);
        // The key is looked up in the world-preset registry taken from the server; an empty lookup
        // result means the preset is not registered, and only an error is logged.
        if (event.getServer().m_206579_().m_175515_(Registries.f_256729_)
                .m_203636_(presetKey).isEmpty()) {
            AncientArmaments.LOGGER.error("Missing or invalid RagnaroK world preset: {}", presetId);
        } else {
            AncientArmaments.LOGGER.info("Loaded RagnaroK world preset {}", presetId);
        }

        // Each name is turned into an id and loaded, and each one produces exactly one log line:
        // an error if the load result is empty, or an info line with the value of m_163801_
        // otherwise.
        for (String templateName : TEMPLATE_NAMES) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", templateName);
            // The template is fetched here through the server, while placeHouse fetches it through
            // the level, so a successful check here reflects the same ids but a different call
            // path.
            var template = event.getServer().m_236738_().m_230407_(id);
            if (template.isEmpty()) {
                AncientArmaments.LOGGER.error("Missing or invalid faction structure template: {}", id);
            } else {
                AncientArmaments.LOGGER.info("Loaded faction structure {} with size {}", id, template.get().m_163801_());
            }
        }
    }

    /**
     * Behaves exactly like structure(); only the house branch calls it.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> house(
            String commandName, String templateName, String displayName) {
        return structure(commandName, templateName, displayName);
    }

    /**
     * Builds a literal with no arguments whose execution calls placeHouse with the captured
     * template and display names. The command's result is placeHouse's return value: 1 on success,
     * 0 when loading or placement fails.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> structure(
            String commandName, String templateName, String displayName) {
        return Commands.<CommandSourceStack>m_82127_(commandName)
                .executes(context -> placeHouse(context.getSource(), templateName, displayName));
    }

    /**
     * Builds the template names by appending "_settlement_small" or "_settlement_large" to the
     * prefix. For example, "celtic" becomes "celtic_settlement_small", shown as "Aldea pequeña
     * celta". Both names contain "_settlement_", which is what makes placeHouse send them to the
     * queue.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> settlement(
            String commandName, String templatePrefix, String displayFaction) {
        return Commands.<CommandSourceStack>m_82127_(commandName)
                .then(structure("pequena", templatePrefix + "_settlement_small", "Aldea pequeña " + displayFaction))
                .then(structure("grande", templatePrefix + "_settlement_large", "Ciudad grande " + displayFaction))
                .executes(context -> placeHouse(
                        context.getSource(), templatePrefix + "_settlement_small", "Aldea pequeña " + displayFaction));
    }

    /**
     * Shared by "/ar" and "/ar casa lista". It sends one fixed message to the source and returns 1
     * so the command counts as a success.
     */
    private static int showHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Casas disponibles: griega, romana, egipcia, mexica, persa, celta, han y vikinga. Uso: /ar casa <facción>"),
                false);
        return 1;
    }

    /**
     * Farm help lists the same eight feminine faction words that the farm branch registers.
     */
    private static int showFarmHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Granjas disponibles: griega, romana, egipcia, mexica, persa, celta, han y vikinga. Uso: /ar granja <facción>"),
                false);
        return 1;
    }

    /**
     * Mine help lists the same eight words as the mine branch, and returns 1 like every help
     * method here.
     */
    private static int showMineHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Minas disponibles: griega, romana, egipcia, mexica, persa, celta, han y vikinga. Uso: /ar mina <facción>"),
                false);
        return 1;
    }

    /**
     * Sawmill help shows only the masculine words, though the branch also accepts the feminine
     * spellings for four factions.
     */
    private static int showSawmillHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Aserraderos disponibles: griego, romano, egipcio, mexica, persa, celta, han y vikingo. Uso: /ar aserradero <facción>"),
                false);
        return 1;
    }

    /**
     * Town-hall help follows the sawmill pattern: masculine words shown, feminine spellings also
     * accepted.
     */
    private static int showTownHallHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Ayuntamientos disponibles: griego, romano, egipcio, mexica, persa, celta, han y vikingo. Uso: /ar ayuntamiento <facción>"),
                false);
        return 1;
    }

    /**
     * Barracks help shows the masculine words, matching one of the two spellings registered for
     * each faction that has both.
     */
    private static int showBarracksHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Cuarteles disponibles: griego, romano, egipcio, mexica, persa, celta, han y vikingo. Uso: /ar cuartel <facción>"),
                false);
        return 1;
    }

    /**
     * Cavalry help lists feminine words, and every word it shows is registered in the cavalry
     * branch.
     */
    private static int showCavalryHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Caballerías disponibles: griega, romana, egipcia, mexica, persa, celta, han y vikinga. Uso: /ar caballeria <facción>"),
                false);
        return 1;
    }

    /**
     * Archery help mirrors the cavalry help; every word it lists is accepted by the archery
     * branch.
     */
    private static int showArcheryHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Arquerías disponibles: griega, romana, egipcia, mexica, persa, celta, han y vikinga. Uso: /ar arqueria <facción>"),
                false);
        return 1;
    }

    /**
     * Village-centre help lists exactly the masculine words that branch registers.
     */
    private static int showVillageCenterHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Centros de Aldeanos: griego, romano, egipcio, mexica, persa, celta, han y vikingo. Uso: /ar centro_aldeanos <facción>"),
                false);
        return 1;
    }

    /**
     * Temple help capitalises the deity names for display, but the usage part gives the lowercase
     * literals that must actually be typed.
     */
    private static int showTempleHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Santuarios: Atenea, Marte, Ra, Mexica, Ahura Mazda, Toutatis, Han y Thor. Uso: /ar templo <atenea|marte|ra|mexica|ahura_mazda|toutatis|han|thor>"),
                false);
        return 1;
    }

    /**
     * The usage line shows a size argument, but it can be omitted; the faction literal alone
     * places the small settlement.
     */
    private static int showSettlementHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_(
                "Aldeas disponibles: griega, romana, egipcia, mexica, persa, celta, han y vikinga. Uso: /ar aldea <facción> <pequena|grande>"),
                false);
        return 1;
    }

    /**
     * Loads the template, works out rotation, position and ground height, then either queues a
     * settlement or fills gaps and places the template directly. It returns 1 on success or
     * queueing and 0 on a load or placement failure, sending an error message to the source in
     * both failure cases.
     */
    private static int placeHouse(CommandSourceStack source, String templateName, String displayName) {
        ServerLevel level = source.m_81372_();
        ResourceLocation templateId = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", templateName);
        // Templates are always looked up under the armamentos_antiguedad namespace, so only the
        // path varies between commands.
        var loaded = level.m_215082_().m_230407_(templateId);
        // An empty load result ends the command with 0 before any block is touched.
        if (loaded.isEmpty()) {
            source.m_81352_(Component.m_237113_("No se pudo cargar la estructura " + templateId));
            return 0;
        }

        StructureTemplate template = loaded.get();
        // The rotation is chosen before any size or bounds are read, because the rotated size and
        // the bounds below both depend on it.
        Rotation rotation = rotationFacingPlayer(source);
        StructurePlaceSettings settings = new StructurePlaceSettings().m_74377_(Mirror.NONE).m_74379_(rotation);
        // Routing depends only on this substring, so any template path containing "_settlement_"
        // takes the queued path, whichever command supplied it.
        boolean isSettlement = templateName.contains("_settlement_");
        int margin = 5;
        // After a quarter turn, width and depth are swapped. A template 21 wide and 15 deep,
        // turned by 90 degrees, reports 15 by 21.
        Vec3i rotatedSize = template.m_163808_(rotation);
        // Computed with the same expression as in rotationFacingPlayer, so the offset direction
        // and the template rotation stay in step.
        Direction forward = Direction.m_122364_(source.m_81376_().f_82471_);
        // Place the structure in front of the player, far enough away to clear its footprint
        int distance = Math.max(rotatedSize.m_123341_(), rotatedSize.m_123343_()) / 2 + margin;
        // The source's position is converted to a block position and moved distance blocks along
        // forward; this is where the footprint's centre should land.
        BlockPos targetCenter = BlockPos.m_274446_(source.m_81371_()).m_5484_(forward, distance);
        // Bounds of the rotated template placed at the zero position. After a rotation the minimum
        // coordinates can be negative, which is why the origin is derived from these bounds
        // instead of from the size.
        BoundingBox zeroBounds = template.m_74633_(settings, BlockPos.f_121853_);
        // Chooses the origin so that the midpoint of the bounds falls on the target. With bounds
        // from -20 to 0 (midpoint -10) and a target x of 100, originX is 110 and the footprint
        // spans x 90 to 110.
        int originX = targetCenter.m_123341_() - ((zeroBounds.m_162395_() + zeroBounds.m_162399_()) / 2);
        int originZ = targetCenter.m_123343_() - ((zeroBounds.m_162398_() + zeroBounds.m_162401_()) / 2);
        // These world-space edges are used for height sampling, for the settlement bounding box
        // and for the dirt fill, so all three cover the same columns.
        int minX = originX + zeroBounds.m_162395_();
        int maxX = originX + zeroBounds.m_162399_();
        int minZ = originZ + zeroBounds.m_162398_();
        int maxZ = originZ + zeroBounds.m_162401_();
        // Holds one entry per column of the footprint. Each entry is the heightmap value minus
        // one, which is the y of the top surface block rather than the free space above it.
        List<Integer> surfaceHeights = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                surfaceHeights.add(level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1);
            }
        }
        // Use the median surface height of the footprint as the ground level
        Collections.sort(surfaceHeights);
        // Index size / 2 takes the middle value, or the upper of the two middle values when the
        // count is even. For example, [62, 63, 63, 70] gives 63, so a single tall tree stump or
        // pit does not move the ground level.
        int groundY = surfaceHeights.get(surfaceHeights.size() / 2);

        // The template's anchor sits at groundY, so its lowest layer takes the place of the median
        // surface block layer.
        BlockPos origin = new BlockPos(originX, groundY, originZ);
        if (isSettlement) {
            // Only player sources give a UUID; any other source passes null as the requester.
            UUID requester = source.m_81373_() instanceof ServerPlayer player ? player.m_20148_() : null;
            // The bounding box is flat, at groundY for both minimum and maximum y, and covers the
            // same columns as the footprint. For settlements this method places no blocks and
            // fills no gaps; it reports success as soon as the entry is queued.
            SettlementPlacementQueue.enqueue(level, template, origin, rotation,
                    new BoundingBox(minX, groundY, minZ, maxX, groundY, maxZ), groundY, displayName, requester);
            source.m_288197_(() -> Component.m_237113_(displayName
                    + " en preparación por etapas; la ciudad se levantará sin congelar el mundo."), true);
            return 1;
        }

        // Fill gaps below the foundation with dirt, at most four blocks deep
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Heights are read again column by column here, because this loop needs each
                // column's own surface, not the median.
                int localGround = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1;
                // Starts at whichever is higher, the layer above the local surface or four below
                // groundY. With groundY 64 and a local surface at 58, y runs from 60 to 63, and
                // the air at 59 stays.
                for (int y = Math.max(localGround + 1, groundY - 4); y < groundY; y++) {
                    level.m_7731_(new BlockPos(x, y, z), Blocks.f_50493_.m_49966_(), 2);
                }
            }
        }

        // The same origin is passed twice, along with the level's random source and flag 2; a
        // false result is reported as a failure.
        boolean placed = template.m_230328_(level, origin, origin, settings, level.f_46441_, 2);
        if (!placed) {
            source.m_81352_(Component.m_237113_("Minecraft no pudo colocar " + displayName));
            return 0;
        }

        // The coordinates shown are the template's anchor, not targetCenter. After a rotation the
        // anchor can sit at a different corner of the footprint.
        source.m_288197_(() -> Component.m_237113_(displayName + " colocada en "
                + origin.m_123341_() + " " + origin.m_123342_() + " " + origin.m_123343_()), true);
        return 1;
    }

    /**
     * Maps the source's horizontal facing to a template rotation, so that facing south leaves the
     * template unrotated. Each clockwise step of facing (south, west, north, east) adds a
     * clockwise quarter turn.
     */
    private static Rotation rotationFacingPlayer(CommandSourceStack source) {
        Direction direction = Direction.m_122364_(source.m_81376_().f_82471_);
        return switch (direction) {
            case SOUTH -> Rotation.NONE;
            case WEST -> Rotation.CLOCKWISE_90;
            case NORTH -> Rotation.CLOCKWISE_180;
            case EAST -> Rotation.COUNTERCLOCKWISE_90;
            // Any direction not listed falls back to no rotation, the same as facing south.
            default -> Rotation.NONE;
        };
    }
}
