/*
 * Backs a recruitment station's screen, remembering the station position, its faction and its
 * role. One data slot tells the client whether the player may manage that faction's village at the
 * station. Button clicks are rechecked on the server against the block still at the position
 * before a standard or elite recruit is attempted. The cost lists come straight from the station
 * block for the remembered role.
 */
package com.daltabex.armamentosantiguedad.menu;

import com.daltabex.armamentosantiguedad.block.RecruitmentStationBlock;
import com.daltabex.armamentosantiguedad.registry.ModMenus;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;

public final class RecruitmentMenu extends AbstractContainerMenu {
    private final BlockPos stationPos;
    private final String factionKey;
    private final RecruitmentStationBlock.Role role;
    private final DataSlot authorized;

    /**
     * Client-side constructor: it reads position, faction string and role enum in that order,
     * matching what the opener writes.
     */
    public RecruitmentMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
        this(containerId, inventory, buffer.m_130135_(), buffer.m_130277_(),
                buffer.m_130066_(RecruitmentStationBlock.Role.class), false);
    }

    public RecruitmentMenu(int containerId, Inventory inventory, BlockPos stationPos, String factionKey,
            RecruitmentStationBlock.Role role) {
        this(containerId, inventory, stationPos, factionKey, role, true);
    }

    private RecruitmentMenu(int containerId, Inventory inventory, BlockPos stationPos,
            String factionKey, RecruitmentStationBlock.Role role, boolean serverSide) {
        super(ModMenus.RECRUITMENT.get(), containerId);
        this.stationPos = stationPos;
        this.factionKey = factionKey;
        this.role = role;
        Player menuPlayer = inventory.f_35978_;
        // On the server the slot recomputes permission on each read and ignores writes. On the
        // client it is a plain slot holding the synced value.
        authorized = m_38895_(serverSide ? new DataSlot() {
            @Override public int m_6501_() {
                return menuPlayer instanceof ServerPlayer serverPlayer
                        && VillageLeadershipSavedData.get(serverPlayer).canManage(serverPlayer, factionKey, stationPos) ? 1 : 0;
            }

            @Override public void m_6422_(int value) {
            }
        } : DataSlot.m_39401_());
    }

    /**
     * The click is refused unless the block at stationPos is still a RecruitmentStationBlock with
     * the same faction and role as when the menu opened.
     */
    @Override public boolean m_6366_(Player player, int id) {
        if (!(player instanceof ServerPlayer serverPlayer)
                || !(player.m_9236_().m_8055_(stationPos).m_60734_() instanceof RecruitmentStationBlock station)
                || !station.factionKey().equals(factionKey) || station.role() != role) return false;
        // Button 0 attempts a standard recruit for any role.
        if (id == 0) return station.attemptRecruit(serverPlayer, stationPos, false);
        // Button 1 attempts an elite recruit, and only a BARRACKS station accepts it. Any other id
        // or role returns false.
        if (id == 1 && role == RecruitmentStationBlock.Role.BARRACKS) {
            return station.attemptRecruit(serverPlayer, stationPos, true);
        }
        return false;
    }

    /**
     * The player must be within 64.0 of the block centre, and the block must still match faction
     * and role, or the menu closes.
     */
    @Override public boolean m_6875_(Player player) {
        if (player.m_20275_(stationPos.m_123341_() + 0.5, stationPos.m_123342_() + 0.5,
                stationPos.m_123343_() + 0.5) > 64.0D) return false;
        return player.m_9236_().m_8055_(stationPos).m_60734_() instanceof RecruitmentStationBlock station
                && station.factionKey().equals(factionKey) && station.role() == role;
    }

    /**
     * The menu has no item slots, so it always returns ItemStack.f_41583_.
     */
    @Override public ItemStack m_7648_(Player player, int slot) { return ItemStack.f_41583_; }
    public String factionKey() { return factionKey; }
    public RecruitmentStationBlock.Role role() { return role; }
    public boolean isAuthorized() { return authorized.m_6501_() != 0; }
    /**
     * The false and true flags select the standard and elite cost lists for this station's role.
     */
    public List<RecruitmentStationBlock.Cost> standardCosts() {
        return RecruitmentStationBlock.costsFor(role, false);
    }

    public List<RecruitmentStationBlock.Cost> eliteCosts() {
        return RecruitmentStationBlock.costsFor(role, true);
    }
}
