/*
 * Tracks each village's mission progress, keyed by village UUID, in saved data that is fetched or
 * created under a fixed name from the overworld's data storage. Players are mapped to a village
 * through VillageLeadershipSavedData. Recruitment and construction reports go to update. It counts
 * only events that match the current stage, moves up one stage once that stage's goal is met, and
 * calls m_77762_ after every stored change. Building unlocks compare the player's stage ordinal
 * with the building's unlockStage.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

public final class VillageMissionSavedData extends SavedData {
    private static final String DATA_NAME = "armamentos_antiguedad_village_missions";

    /**
     * Declaration order matters: unlocks compare ordinals, and advancement takes the next ordinal.
     * goal is the count that value() must reach. COMPLETE's goal of 0 is never tested, because
     * update skips advancement at COMPLETE.
     */
    public enum MissionStage {
        SETTLEMENT("settlement", 3), MILITIA("militia", 3), BUILDERS("builders", 2), VETERANS("veterans", 6), COMPLETE("complete", 0);
        public final String key;
        public final int goal;
        MissionStage(String key, int goal) { this.key = key; this.goal = goal; }
    }

    /**
     * value() picks the counter for the stage. MILITIA and VETERANS share soldiers, so the
     * VETERANS goal of 6 includes the 3 soldiers counted during MILITIA, and only 3 more are
     * needed.
     */
    public record Progress(MissionStage stage, int villagers, int soldiers, int buildings) {
        public int value() { return switch (stage) { case SETTLEMENT -> villagers; case MILITIA, VETERANS -> soldiers; case BUILDERS -> buildings; case COMPLETE -> 0; }; }
    }

    /**
     * A village with no entry is treated as SETTLEMENT with all counters at zero.
     */
    private final Map<UUID, Progress> progressByVillage = new HashMap<>();

    public static VillageMissionSavedData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(VillageMissionSavedData::load, VillageMissionSavedData::new, DATA_NAME);
    }
    public static VillageMissionSavedData get(ServerPlayer player) { return get(player.f_8924_); }

    /**
     * Entries without a Village UUID are skipped. An unknown Stage name falls back to SETTLEMENT
     * but keeps the stored counters.
     */
    public static VillageMissionSavedData load(CompoundTag tag) {
        VillageMissionSavedData data = new VillageMissionSavedData();
        for (Tag value : tag.m_128437_("VillageMissions", 10)) {
            CompoundTag item = (CompoundTag) value;
            if (!item.m_128403_("Village")) continue;
            MissionStage stage;
            try { stage = MissionStage.valueOf(item.m_128461_("Stage")); } catch (IllegalArgumentException ignored) { stage = MissionStage.SETTLEMENT; }
            data.progressByVillage.put(item.m_128342_("Village"), new Progress(stage, item.m_128451_("Villagers"), item.m_128451_("Soldiers"), item.m_128451_("Buildings")));
        }
        return data;
    }

    @Override public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // Stage is written by enum name, which is the form load parses with valueOf.
        progressByVillage.forEach((village, progress) -> { CompoundTag item = new CompoundTag(); item.m_128362_("Village", village); item.m_128359_("Stage", progress.stage().name()); item.m_128405_("Villagers", progress.villagers()); item.m_128405_("Soldiers", progress.soldiers()); item.m_128405_("Buildings", progress.buildings()); list.add(item); });
        tag.m_128365_("VillageMissions", list);
        return tag;
    }

    public Progress progress(ServerPlayer player) {
        VillageLeadershipSavedData.Leadership leadership = VillageLeadershipSavedData.get(player).getLeadership(player);
        // A player with no leadership gets a fresh SETTLEMENT result that is never stored.
        return leadership == null ? new Progress(MissionStage.SETTLEMENT, 0, 0, 0) : progressByVillage.getOrDefault(leadership.villageId(), new Progress(MissionStage.SETTLEMENT, 0, 0, 0));
    }
    /**
     * A player without a village is at ordinal 0, so only buildings whose unlockStage is 0 or
     * lower count as unlocked.
     */
    public boolean isUnlocked(ServerPlayer player, BuildingCatalog building) { return progress(player).stage().ordinal() >= building.unlockStage; }

    public void recordRecruitment(ServerPlayer player, boolean villager) { var leadership = VillageLeadershipSavedData.get(player).getLeadership(player); if (leadership != null) update(leadership.villageId(), villager ? Event.VILLAGER : Event.SOLDIER, player); }
    /**
     * The owner is resolved by UUID, so construction counts even when the owner is offline; in
     * that case no completion message is sent.
     */
    public void recordConstruction(MinecraftServer server, UUID owner) { var leadership = VillageLeadershipSavedData.get(server).getLeadership(owner); if (leadership == null) return; ServerPlayer online = server.m_6846_().m_11259_(owner); update(leadership.villageId(), Event.CONSTRUCTION, online); }

    /**
     * An event that does not match the current stage changes nothing but is still stored. For
     * example, a villager recruited during MILITIA leaves every counter as it was. At most one
     * stage is gained per call.
     */
    private void update(UUID village, Event event, @Nullable ServerPlayer player) {
        Progress old = progressByVillage.getOrDefault(village, new Progress(MissionStage.SETTLEMENT, 0, 0, 0));
        int villagers = old.villagers(), soldiers = old.soldiers(), buildings = old.buildings();
        if (old.stage() == MissionStage.SETTLEMENT && event == Event.VILLAGER) villagers++;
        if ((old.stage() == MissionStage.MILITIA || old.stage() == MissionStage.VETERANS) && event == Event.SOLDIER) soldiers++;
        if (old.stage() == MissionStage.BUILDERS && event == Event.CONSTRUCTION) buildings++;
        MissionStage stage = old.stage();
        // Advance to the next stage once the current stage's goal is reached
        if (stage != MissionStage.COMPLETE && new Progress(stage, villagers, soldiers, buildings).value() >= stage.goal) {
            // The COMPLETE check above keeps ordinal + 1 inside values().
            stage = MissionStage.values()[stage.ordinal() + 1];
            // The message gets the translated names of both the finished stage and the new stage.
            if (player != null) player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.mission.completed", Component.m_237115_("gui.armamentos_antiguedad.mission." + old.stage().key), Component.m_237115_("gui.armamentos_antiguedad.mission." + stage.key)), false);
        }
        progressByVillage.put(village, new Progress(stage, villagers, soldiers, buildings));
        m_77762_();
    }

    private enum Event { VILLAGER, SOLDIER, CONSTRUCTION }
}
