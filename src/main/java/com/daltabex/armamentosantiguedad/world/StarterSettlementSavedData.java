/*
 * Persists one per-world flag, saved under the tag key Placed, that records whether the starter
 * settlement has been placed.
 */
package com.daltabex.armamentosantiguedad.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class StarterSettlementSavedData extends SavedData {
    private static final String DATA_NAME = "armamentos_antiguedad_starter_settlement";
    private boolean placed;

    public static StarterSettlementSavedData get(MinecraftServer server) {
        // Loads from the level's data storage under DATA_NAME, or creates a new instance whose
        // flag starts false.
        return server.m_129783_().m_8895_().m_164861_(StarterSettlementSavedData::load,
                StarterSettlementSavedData::new, DATA_NAME);
    }

    public static StarterSettlementSavedData load(CompoundTag tag) {
        StarterSettlementSavedData data = new StarterSettlementSavedData();
        data.placed = tag.m_128471_("Placed");
        return data;
    }

    public boolean isPlaced() {
        return placed;
    }

    public void markPlaced() {
        // Marks the data dirty only on the first change, so repeated calls do not trigger another
        // save.
        if (!placed) {
            placed = true;
            m_77762_();
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Placed", placed);
        return tag;
    }
}
