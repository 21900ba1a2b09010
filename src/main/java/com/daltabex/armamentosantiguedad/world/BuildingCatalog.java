/*
 * Lists the building kinds with fixed build data and maps each kind to a template name for each
 * civilization. Each constant holds a key, an emerald amount, a material item with its count, and
 * an unlock stage. template() picks one of eight names for its constant by handing them to select
 * in a fixed civilization order.
 */
package com.daltabex.armamentosantiguedad.world;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum BuildingCatalog {
    HOUSE("house", 5, Items.f_42647_, 24, 0),
    FARM("farm", 6, Items.f_42647_, 28, 0),
    MINE("mine", 8, Items.f_42594_, 32, 1),
    SAWMILL("sawmill", 7, Items.f_41837_, 24, 0),
    VILLAGE_CENTER("village_center", 10, Items.f_41995_, 32, 1),
    BARRACKS("barracks", 12, Items.f_42018_, 40, 2),
    ARCHERY("archery", 11, Items.f_42647_, 40, 3),
    CAVALRY("cavalry", 14, Items.f_42647_, 48, 4);

    /**
     * The constructor stores all five values as given, with no range checks; unlockStage goes from
     * 0 for HOUSE, FARM and SAWMILL up to 4 for CAVALRY.
     */
    public final String key;
    public final int emeralds;
    public final Item material;
    public final int materialCount;
    public final int unlockStage;

    BuildingCatalog(String key, int emeralds, Item material, int materialCount, int unlockStage) {
        this.key = key;
        this.emeralds = emeralds;
        this.material = material;
        this.materialCount = materialCount;
        this.unlockStage = unlockStage;
    }

    /**
     * The switch expression covers all eight constants without a default, so a new constant will
     * not compile until it gets a case here. For example, BARRACKS.template("roman") returns
     * "roman_legion_barracks".
     */
    public String template(String civilization) {
        return switch (this) {
            // Every case passes its names in select's parameter order: greek, roman, egyptian,
            // jaguar, persian, celtic, han, viking. A name listed out of this order hands one
            // civilization another civilization's template.
            case HOUSE -> select(civilization,
                "greek_courtyard_house",
                "roman_atrium_house",
                "egyptian_mudbrick_house",
                "mexica_calli",
                "persian_courtyard_house",
                "celtic_roundhouse",
                "han_courtyard_house",
                "viking_longhouse");
            case FARM -> select(civilization,
                "greek_farmstead",
                "roman_horreum",
                "egyptian_granary",
                "mexica_cuexcomatl_farm",
                "persian_storehouse",
                "celtic_raised_granary",
                "han_granary_farm",
                "viking_storehouse");
            case MINE -> select(civilization,
                "greek_laurion_mine",
                "roman_hydraulic_mine",
                "egyptian_gold_mine",
                "mexica_obsidian_mine",
                "persian_mining_outpost",
                "celtic_iron_mine",
                "han_ironworks",
                "viking_bloomery_mine");
            case SAWMILL -> select(civilization,
                "greek_timber_yard",
                "roman_lumber_depot",
                "egyptian_carpenter_yard",
                "mexica_lumber_yard",
                "persian_timber_pavilion",
                "celtic_logging_camp",
                "han_woodworking_yard",
                "viking_logging_camp");
            case VILLAGE_CENTER -> select(civilization,
                "greek_village_center",
                "roman_village_center",
                "egyptian_village_center",
                "mexica_village_center",
                "persian_village_center",
                "celtic_village_center",
                "han_village_center",
                "viking_village_center");
            case BARRACKS -> select(civilization,
                "greek_hoplite_barracks",
                "roman_legion_barracks",
                "egyptian_garrison",
                "mexica_telpochcalli",
                "persian_immortal_barracks",
                "celtic_warrior_camp",
                "han_garrison_barracks",
                "viking_hird_barracks");
            case CAVALRY -> select(civilization,
                "greek_hippeis_stables",
                "roman_cavalry_stable_barracks",
                "egyptian_chariot_stables",
                "mexica_mounted_compound",
                "persian_cavalry_stables",
                "celtic_chariot_yard",
                "han_cavalry_garrison",
                "viking_stables");
            case ARCHERY -> select(civilization,
                "greek_toxotai_range",
                "roman_sagittarii_range",
                "egyptian_archery_court",
                "mexica_archery_school",
                "persian_archers_pavilion",
                "celtic_archery_range",
                "han_crossbow_range",
                "viking_archery_range");
        };
    }

    /**
     * Matches civilization by exact, case-sensitive string. The fourth slot is chosen by "jaguar",
     * so passing "mexica" reaches the default; for example, HOUSE.template("mexica") yields
     * "greek_courtyard_house", not "mexica_calli".
     */
    private static String select(
        String civilization,
        String greek,
        String roman,
        String egyptian,
        String jaguar,
        String persian,
        String celtic,
        String han,
        String viking
    ) {
        return switch (civilization) {
            case "roman" -> roman;
            case "egyptian" -> egyptian;
            case "jaguar" -> jaguar;
            case "persian" -> persian;
            case "celtic" -> celtic;
            case "han" -> han;
            case "viking" -> viking;
            // Any other value, including "greek" itself, gets the greek name, while a null
            // civilization makes the String switch throw NullPointerException.
            default -> greek;
        };
    }
}
