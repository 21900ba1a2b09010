/*
 * Declares a container menu with no item slots that reports and toggles work for the villagers a
 * player recruited for one faction around a centre block. On the server, each synced value is
 * recomputed from a live search of nearby villagers and from the leadership saved data. On the
 * client, plain slots receive those numbers, and the getters at the end read them for display. A
 * button id picks a work role, and the press enables or disables every matching villager at once.
 * The menu stays open only while the player is near the centre block and that block still belongs
 * to the same faction.
 */
package com.daltabex.armamentosantiguedad.menu;

import com.daltabex.armamentosantiguedad.block.WorkforceCenterBlock;
import com.daltabex.armamentosantiguedad.block.entity.WorkDepotBlockEntity;
import com.daltabex.armamentosantiguedad.registry.ModMenus;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;

import java.util.List;
import java.util.function.LongSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public final class WorkforceMenu extends AbstractContainerMenu {
    private static final double CENSUS_RADIUS = 64.0;
    private final BlockPos centerPos;
    private final String factionKey;
    /**
     * Both arrays hold one slot per work role, indexed by the role's ordinal.
     */
    private final DataSlot[] counts = new DataSlot[CivilizationVillagerEntity.WorkRole.values().length];
    private final DataSlot[] working = new DataSlot[CivilizationVillagerEntity.WorkRole.values().length];
    private final DataSlot authorized;

    public WorkforceMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
        // Reads the position first and then the faction key, so whoever writes the buffer must use
        // the same order.
        this(containerId, inventory, buffer.m_130135_(), buffer.m_130277_(), false);
    }

    public WorkforceMenu(int containerId, Inventory inventory, BlockPos pos, String factionKey) {
        this(containerId, inventory, pos, factionKey, true);
    }

    /**
     * Registers slots in the same order on both sides, a count and a working slot for each role
     * and then the authorization flag, because synced slots are matched by registration index.
     */
    private WorkforceMenu(int containerId, Inventory inventory, BlockPos pos, String factionKey, boolean serverSide) {
        super(ModMenus.WORKFORCE.get(), containerId);
        this.centerPos = pos;
        this.factionKey = factionKey;
        Player player = inventory.f_35978_;
        for (CivilizationVillagerEntity.WorkRole role : CivilizationVillagerEntity.WorkRole.values()) {
            this.counts[role.ordinal()] = this.m_38895_(serverSide
                    ? computedSlot(() -> villagers(player).stream().filter(v -> v.getWorkRole() == role).count())
                    : DataSlot.m_39401_());
            this.working[role.ordinal()] = this.m_38895_(serverSide
                    ? computedSlot(() -> villagers(player).stream()
                    .filter(v -> v.getWorkRole() == role && v.isWorkEnabled()).count()) : DataSlot.m_39401_());
        }
        // Holds 1 when the player may manage this faction's centre and 0 otherwise; the client
        // constructor sees 0 until the first sync.
        this.authorized = this.m_38895_(serverSide
                ? computedSlot(() -> player instanceof ServerPlayer serverPlayer
                && VillageLeadershipSavedData.get(serverPlayer).canManage(serverPlayer, factionKey, centerPos) ? 1 : 0)
                : DataSlot.m_39401_());
    }

    // Read-only slot recomputed on every sync, clamped to fit the short sent to the client.
    private static DataSlot computedSlot(LongSupplier value) {
        // The supplier runs again on every read, so each sync repeats the villager search; the
        // empty setter keeps the server value from being overwritten.
        return new DataSlot() {
            @Override
            public int m_6501_() {
                return (int)Math.min(Short.MAX_VALUE, value.getAsLong());
            }

            @Override
            public void m_6422_(int ignored) {
            }
        };
    }

    private List<CivilizationVillagerEntity> villagers(Player player) {
        // Grows the one-block box at the centre by 64 on each horizontal side and by 24
        // vertically, giving about 129 by 49 by 129 blocks.
        AABB area = new AABB(this.centerPos).m_82377_(CENSUS_RADIUS, 24.0, CENSUS_RADIUS);
        // Keeps only villagers of this menu's faction that this player recruited.
        return player.m_9236_().m_6443_(CivilizationVillagerEntity.class, area,
                villager -> villager.getFactionKey().equals(this.factionKey) && player.m_20148_().equals(villager.getRecruiterUuid()));
    }

    @Override
    public boolean m_6366_(Player player, int buttonId) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        if (!VillageLeadershipSavedData.get(serverPlayer).canManage(serverPlayer, this.factionKey, this.centerPos)) {
            return false;
        }
        CivilizationVillagerEntity.WorkRole[] roles = CivilizationVillagerEntity.WorkRole.values();
        if (buttonId < 0 || buttonId >= roles.length) {
            return false;
        }
        CivilizationVillagerEntity.WorkRole role = roles[buttonId];
        List<CivilizationVillagerEntity> selected = villagers(player).stream()
                .filter(villager -> villager.getWorkRole() == role)
                .toList();
        // Toggles as a group: if any selected villager is already working, all of them stop; only
        // when none are working does the press start them all. An empty selection takes the enable
        // path.
        boolean enable = selected.stream().noneMatch(CivilizationVillagerEntity::isWorkEnabled);
        if (enable) {
            // The cast holds because only server players reach this point.
            var depot = WorkDepotBlockEntity.findNearest((ServerLevel)player.m_9236_(), this.centerPos, role);
            if (depot == null) {
                player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.workforce.no_depot",
                        Component.m_237115_("job.armamentos_antiguedad." + role.key)), true);
                // Returns true after only showing the missing-depot message, so no villager
                // changes.
                return true;
            }
            selected.forEach(villager -> {
                // Each villager gets a depot before its work flag is set.
                villager.assignWorkDepot(depot);
                villager.setWorkEnabled(true);
            });
        } else {
            selected.forEach(villager -> villager.setWorkEnabled(false));
        }
        return true;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Closes the menu once the player's distance value from the block centre goes above 64.
        if (player.m_20275_(this.centerPos.m_123341_() + 0.5, this.centerPos.m_123342_() + 0.5,
                this.centerPos.m_123343_() + 0.5) > 64.0) {
            return false;
        }
        // Also closes it if the block was broken or replaced, or now belongs to another faction.
        return player.m_9236_().m_8055_(this.centerPos).m_60734_() instanceof WorkforceCenterBlock block
                && block.factionKey().equals(this.factionKey);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // With no item slots, there is nothing to move.
        return ItemStack.f_41583_;
    }

    public String factionKey() {
        return this.factionKey;
    }

    public boolean isAuthorized() {
        // On the client this reflects the last synced value.
        return this.authorized.m_6501_() != 0;
    }

    public int count(CivilizationVillagerEntity.WorkRole role) {
        return this.counts[role.ordinal()].m_6501_();
    }

    public int working(CivilizationVillagerEntity.WorkRole role) {
        return this.working[role.ordinal()].m_6501_();
    }
}
