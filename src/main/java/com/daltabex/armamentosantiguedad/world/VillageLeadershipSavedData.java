/*
 * Tracks which village each player leads, keeping one Leadership record per player UUID in step
 * with the owner stored on LeadershipBlockEntity seats. Claim, transfer and release change the
 * seat's owner and this map together. Each then rebinds nearby settlement workers and guards to
 * the new owner, or to null. canManage reads only the map, and every change marks the data dirty
 * so it is saved as the Leaders list.
 */
package com.daltabex.armamentosantiguedad.world;

import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationWarriorEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;

public final class VillageLeadershipSavedData extends SavedData {
    private static final String DATA_NAME = "armamentos_antiguedad_village_leadership";
    /**
     * Compared against a squared distance, so management reaches 64 blocks from the seat; for
     * example, a station 60 blocks away gives 3600, which is within 4096.
     */
    private static final double MANAGEMENT_RADIUS_SQR = 64.0 * 64.0;

    public enum ClaimResult { CLAIMED, ALREADY_YOURS, PLAYER_HAS_ANOTHER, OWNED_BY_ANOTHER }
    public enum ReleaseResult { RELEASED, NOT_OWNER }
    public enum TransferResult { TRANSFERRED, ALREADY_YOURS, OWNED_BY_ANOTHER }
    /**
     * seatPos is the seat's block position packed into a long, and dimension is the level key
     * written as a string.
     */
    public record Leadership(UUID villageId, String faction, String dimension, long seatPos) {}

    private final Map<UUID, Leadership> leadershipByPlayer = new HashMap<>();

    public static VillageLeadershipSavedData get(ServerPlayer player) {
        return get(player.f_8924_);
    }

    public static VillageLeadershipSavedData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(VillageLeadershipSavedData::load,
                VillageLeadershipSavedData::new, DATA_NAME);
    }

    public static VillageLeadershipSavedData load(CompoundTag tag) {
        VillageLeadershipSavedData data = new VillageLeadershipSavedData();
        // Type 10 selects compound entries; any entry lacking either the Player or the Village
        // UUID is dropped.
        ListTag entries = tag.m_128437_("Leaders", 10);
        for (Tag rawEntry : entries) {
            CompoundTag entry = (CompoundTag) rawEntry;
            if (entry.m_128403_("Player") && entry.m_128403_("Village")) {
                data.leadershipByPlayer.put(entry.m_128342_("Player"), new Leadership(
                        entry.m_128342_("Village"), entry.m_128461_("Faction"),
                        entry.m_128461_("Dimension"), entry.m_128454_("SeatPos")));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag entries = new ListTag();
        leadershipByPlayer.forEach((playerId, leadership) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("Player", playerId);
            entry.m_128362_("Village", leadership.villageId());
            entry.m_128359_("Faction", leadership.faction());
            entry.m_128359_("Dimension", leadership.dimension());
            entry.m_128356_("SeatPos", leadership.seatPos());
            entries.add(entry);
        });
        tag.m_128365_("Leaders", entries);
        return tag;
    }

    public ClaimResult claim(ServerPlayer player, LeadershipBlockEntity seat) {
        UUID playerId = player.m_20148_();
        UUID villageId = seat.getVillageId();
        Leadership existing = leadershipByPlayer.get(playerId);
        // Checked before seat ownership, so a player who leads elsewhere gets PLAYER_HAS_ANOTHER
        // even for a seat owned by someone else.
        if (existing != null && !existing.villageId().equals(villageId)) return ClaimResult.PLAYER_HAS_ANOTHER;
        if (seat.getOwnerUuid() != null && !seat.getOwnerUuid().equals(playerId)) return ClaimResult.OWNED_BY_ANOTHER;
        // Claiming one's own seat again refreshes the stored record and rebinds residents without
        // changing ownership.
        if (seat.getOwnerUuid() != null) {
            rememberLeadership(player, seat);
            bindSettlementResidents(seat, playerId);
            return ClaimResult.ALREADY_YOURS;
        }
        seat.setOwnerUuid(playerId);
        rememberLeadership(player, seat);
        bindSettlementResidents(seat, playerId);
        return ClaimResult.CLAIMED;
    }

    public TransferResult transfer(ServerPlayer player, LeadershipBlockEntity targetSeat) {
        UUID playerId = player.m_20148_();
        UUID targetVillageId = targetSeat.getVillageId();
        UUID targetOwner = targetSeat.getOwnerUuid();
        // A seat owned by someone else is refused before the player's current leadership is
        // touched.
        if (targetOwner != null && !targetOwner.equals(playerId)) return TransferResult.OWNED_BY_ANOTHER;

        Leadership existing = leadershipByPlayer.get(playerId);
        if (existing != null && existing.villageId().equals(targetVillageId)) {
            if (targetOwner == null) targetSeat.setOwnerUuid(playerId);
            rememberLeadership(player, targetSeat);
            bindSettlementResidents(targetSeat, playerId);
            return TransferResult.ALREADY_YOURS;
        }

        // The old seat is freed only if it still resolves, holds the same village and is still
        // owned by this player. The map entry is removed either way, so a stale record cannot
        // block the move.
        if (existing != null) {
            LeadershipBlockEntity previousSeat = resolveSeat(player.f_8924_, existing);
            if (previousSeat != null
                    && previousSeat.getVillageId().equals(existing.villageId())
                    && playerId.equals(previousSeat.getOwnerUuid())) {
                bindSettlementResidents(previousSeat, null);
                previousSeat.setOwnerUuid(null);
            }
            leadershipByPlayer.remove(playerId);
            m_77762_();
        }
        // Also reached when the player led nothing before; in that case this acts as a plain claim
        // that reports TRANSFERRED.
        targetSeat.setOwnerUuid(playerId);
        rememberLeadership(player, targetSeat);
        bindSettlementResidents(targetSeat, playerId);
        return TransferResult.TRANSFERRED;
    }

    public ReleaseResult release(ServerPlayer player, LeadershipBlockEntity seat) {
        UUID playerId = player.m_20148_();
        // Residents are unbound before the owner is cleared. The map entry is dropped only when it
        // points at this seat's village, so a record for another village survives.
        if (!playerId.equals(seat.getOwnerUuid())) return ReleaseResult.NOT_OWNER;
        bindSettlementResidents(seat, null);
        seat.setOwnerUuid(null);
        Leadership existing = leadershipByPlayer.get(playerId);
        if (existing != null && existing.villageId().equals(seat.getVillageId())) {
            leadershipByPlayer.remove(playerId);
            m_77762_();
        }
        return ReleaseResult.RELEASED;
    }

    /**
     * Only forgets the record, and only when it names this village; no seat or resident is
     * touched.
     */
    public void releaseDestroyedSeat(UUID playerId, UUID villageId) {
        Leadership existing = leadershipByPlayer.get(playerId);
        if (existing != null && existing.villageId().equals(villageId)) {
            leadershipByPlayer.remove(playerId);
            m_77762_();
        }
    }

    public boolean hasLeadership(ServerPlayer player) { return leadershipByPlayer.containsKey(player.m_20148_()); }
    @Nullable public Leadership getLeadership(ServerPlayer player) { return leadershipByPlayer.get(player.m_20148_()); }
    @Nullable public Leadership getLeadership(UUID playerId) { return leadershipByPlayer.get(playerId); }

    public boolean canManage(ServerPlayer player, String faction, BlockPos stationPos) {
        Leadership leadership = leadershipByPlayer.get(player.m_20148_());
        if (leadership == null || !leadership.faction().equals(faction)) return false;
        // The player's current level must match the stored dimension, as well as the faction.
        if (!leadership.dimension().equals(player.m_9236_().m_46472_().m_135782_().toString())) return false;
        return BlockPos.m_122022_(leadership.seatPos()).m_123331_(stationPos) <= MANAGEMENT_RADIUS_SQR;
    }

    private void rememberLeadership(ServerPlayer player, LeadershipBlockEntity seat) {
        ResourceLocation dimension = player.m_9236_().m_46472_().m_135782_();
        leadershipByPlayer.put(player.m_20148_(), new Leadership(seat.getVillageId(),
                seat.getFactionKey(), dimension.toString(), seat.m_58899_().m_121878_()));
        m_77762_();
    }

    /**
     * Scans the server's levels for the stored dimension and returns the block entity at the seat
     * position. Returns null if no level matches or the block there is not a seat.
     */
    @Nullable private static LeadershipBlockEntity resolveSeat(MinecraftServer server, Leadership leadership) {
        BlockPos pos = BlockPos.m_122022_(leadership.seatPos());
        for (ServerLevel level : server.m_129785_()) {
            if (!level.m_46472_().m_135782_().toString().equals(leadership.dimension())) continue;
            return level.m_46745_(pos).m_7702_(pos) instanceof LeadershipBlockEntity seat ? seat : null;
        }
        return null;
    }

    private static void bindSettlementResidents(LeadershipBlockEntity seat, @Nullable UUID owner) {
        if (!(seat.m_58904_() instanceof ServerLevel level)) return;
        // Territory is the seat's block grown by 64 blocks horizontally and 24 vertically in each
        // direction. Workers must share the seat's faction, while guards are taken whatever their
        // faction; a null owner clears their recruiter.
        AABB territory = new AABB(seat.m_58899_()).m_82377_(64.0, 24.0, 64.0);
        level.m_6443_(CivilizationVillagerEntity.class, territory,
                villager -> villager.isSettlementWorker() && villager.getFactionKey().equals(seat.getFactionKey()))
                .forEach(villager -> villager.setRecruiterUuid(owner));
        level.m_6443_(CivilizationWarriorEntity.class, territory,
                CivilizationWarriorEntity::isSettlementGuard)
                .forEach(guard -> guard.setRecruiterUuid(owner));
    }
}
