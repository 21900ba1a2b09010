/*
 * Names the cultural region profiles a settlement structure can require, each tied to a lowercase
 * string id that CODEC reads and writes.
 */
package com.daltabex.armamentosantiguedad.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;

enum CulturalRegionProfile {
    NONE("none"),
    EGYPTIAN_RIVER_DESERT("egyptian_river_desert"),
    VIKING_COASTAL_TAIGA("viking_coastal_taiga"),
    MEXICA_LAKE_PLATEAU("mexica_lake_plateau"),
    ROMAN_MEDITERRANEAN_PLAIN("roman_mediterranean_plain"),
    GREEK_MEDITERRANEAN_COAST("greek_mediterranean_coast"),
    CELTIC_WOODED_HILLS("celtic_wooded_hills"),
    HAN_FERTILE_VALLEY("han_fertile_valley"),
    PERSIAN_SAVANNA_PLATEAU("persian_savanna_plateau");

    /**
     * Decoding scans values() for an exact, case-sensitive id match and returns an error result
     * when none matches, so "NONE" fails while "none" gives NONE; encoding writes id().
     */
    static final Codec<CulturalRegionProfile> CODEC = Codec.STRING.comapFlatMap(
        id -> Arrays.stream(values())
            .filter(profile -> profile.id.equals(id))
            .findFirst()
            .map(DataResult::success)
            .orElseGet(() -> DataResult.error(() -> "Unknown cultural region profile: " + id)),
        CulturalRegionProfile::id
    );

    private final String id;

    CulturalRegionProfile(String id) {
        this.id = id;
    }

    String id() {
        return id;
    }
}
