/*
 * Backs the leadership block's screen, which has no item slots. It exposes five integer data slots
 * covering seat ownership, whether the player holds leadership, and mission stage, progress and
 * goal. On the server these slots compute their values live from the block entity and the saved
 * data. On the client they are plain slots, which the accessors at the bottom read. Clicks arrive
 * as button ids, and the server handles them by claiming, releasing or transferring the seat,
 * issuing army orders, handing out a command banner, or buying building blueprints with emeralds
 * and materials.
 */
package com.daltabex.armamentosantiguedad.menu;

import com.daltabex.armamentosantiguedad.block.LeadershipBlock;
import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.item.BuildingBlueprintItem;
import com.daltabex.armamentosantiguedad.registry.ModItems;
import com.daltabex.armamentosantiguedad.registry.ModMenus;
import com.daltabex.armamentosantiguedad.world.ArmyCommandService;
import com.daltabex.armamentosantiguedad.world.BuildingCatalog;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;
import com.daltabex.armamentosantiguedad.world.VillageMissionSavedData;
import com.daltabex.armamentosantiguedad.world.entity.MilitaryOrder;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class LeadershipMenu extends AbstractContainerMenu {
    private final BlockPos seatPos;
    private final String factionKey;
    private final DataSlot ownershipStatus;
    private final DataSlot hasLeadership;
    private final DataSlot missionStage;
    private final DataSlot missionProgress;
    private final DataSlot missionGoal;

    /**
     * Client-side constructor: it reads the position and then the faction string, so the opener
     * must write them in that same order.
     */
    public LeadershipMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
        this(containerId, inventory, buffer.m_130135_(), buffer.m_130277_(), false);
    }

    public LeadershipMenu(int containerId, Inventory inventory, BlockPos seatPos, String factionKey) {
        this(containerId, inventory, seatPos, factionKey, true);
    }

    /**
     * The serverSide flag selects the live, computed slots on the server and plain slots on the
     * client. Both sides register the slots in the same order, which keeps their indices matched.
     */
    private LeadershipMenu(int containerId, Inventory inventory, BlockPos seatPos, String factionKey, boolean serverSide) {
        super(ModMenus.LEADERSHIP.get(), containerId);
        this.seatPos = seatPos;
        this.factionKey = factionKey;
        Player menuPlayer = inventory.f_35978_;
        this.ownershipStatus = m_38895_(serverSide ? new DataSlot() {
            @Override public int m_6501_() {
                if (menuPlayer.m_9236_().m_7702_(seatPos) instanceof LeadershipBlockEntity seat) {
                    // Status codes: 0 means unowned, 1 means owned by this player, and 2 means
                    // owned by someone else.
                    return seat.getOwnerUuid() == null ? 0 : seat.getOwnerUuid().equals(menuPlayer.m_20148_()) ? 1 : 2;
                }
                // 3 means the block at seatPos no longer has a LeadershipBlockEntity.
                return 3;
            }
            // Writes are ignored, so the value always comes from the live lookup.
            @Override public void m_6422_(int ignored) {}
        } : DataSlot.m_39401_());
        this.hasLeadership = m_38895_(serverSide ? new DataSlot() {
            @Override public int m_6501_() {
                if (menuPlayer instanceof ServerPlayer serverPlayer) {
                    return VillageLeadershipSavedData.get(serverPlayer).hasLeadership(serverPlayer) ? 1 : 0;
                }
                return 0;
            }
            @Override public void m_6422_(int ignored) {}
        } : DataSlot.m_39401_());
        // Each mission slot reads the player's current progress from the saved data. The stage is
        // sent as its enum ordinal, which isBuildingUnlocked compares later.
        this.missionStage = m_38895_(serverSide ? missionSlot(menuPlayer, progress -> progress.stage().ordinal()) : DataSlot.m_39401_());
        this.missionProgress = m_38895_(serverSide ? missionSlot(menuPlayer, VillageMissionSavedData.Progress::value) : DataSlot.m_39401_());
        this.missionGoal = m_38895_(serverSide ? missionSlot(menuPlayer, progress -> progress.stage().goal) : DataSlot.m_39401_());
    }

    /**
     * Builds a read-only slot that applies the given extractor to the player's mission progress.
     * It yields 0 for a player that is not a ServerPlayer.
     */
    private static DataSlot missionSlot(Player player, ToIntFunction<VillageMissionSavedData.Progress> value) {
        return new DataSlot() {
            @Override public int m_6501_() {
                return player instanceof ServerPlayer serverPlayer
                        ? value.applyAsInt(VillageMissionSavedData.get(serverPlayer).progress(serverPlayer)) : 0;
            }
            @Override public void m_6422_(int ignored) {}
        };
    }

    /**
     * Button ids: 0 claims, 1 releases and 2 transfers the seat. Ids 30 to 33 issue military
     * orders and 34 gives a command banner. Ids from 10 upward select a BuildingCatalog entry to
     * buy. Nothing runs unless the player is on the server and the seat's block entity still
     * exists.
     */
    @Override
    public boolean m_6366_(Player player, int buttonId) {
        if (!(player instanceof ServerPlayer serverPlayer)
                || !(player.m_9236_().m_7702_(seatPos) instanceof LeadershipBlockEntity seat)) return false;
        VillageLeadershipSavedData data = VillageLeadershipSavedData.get(serverPlayer);
        if (buttonId == 0) {
            VillageLeadershipSavedData.ClaimResult result = data.claim(serverPlayer, seat);
            // The feedback key is the result enum's name in lower case, so every result constant
            // needs a matching translation entry.
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.leadership.claim." + result.name().toLowerCase()), true);
            return true;
        }
        if (buttonId == 1) {
            VillageLeadershipSavedData.ReleaseResult result = data.release(serverPlayer, seat);
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.leadership.release." + result.name().toLowerCase()), true);
            return true;
        }
        if (buttonId == 2) {
            VillageLeadershipSavedData.TransferResult result = data.transfer(serverPlayer, seat);
            player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.leadership.transfer." + result.name().toLowerCase()), true);
            return true;
        }
        // Ids 30 to 34 pressed by a player who cannot manage the seat fall through to the catalog
        // path below, whose own canManage check rejects them.
        if (buttonId >= 30 && buttonId <= 34 && data.canManage(serverPlayer, factionKey, seatPos)) {
            if (buttonId == 34) {
                ItemStack standard = new ItemStack(ModItems.COMMAND_BANNER.get());
                if (!player.m_36356_(standard)) player.m_36176_(standard, false);
                player.m_5661_(Component.m_237115_("message.armamentos_antiguedad.command.banner_given"), true);
                return true;
            }
            // The default branch covers only id 33, because id 34 has already returned.
            MilitaryOrder order = switch (buttonId) {
                case 30 -> MilitaryOrder.FOLLOW_LEADER;
                case 31 -> MilitaryOrder.DEFEND_POSITION;
                case 32 -> MilitaryOrder.PATROL;
                default -> MilitaryOrder.ENGAGE_HOSTILES;
            };
            // The returned count of affected units is shown in the feedback message.
            int affected = ArmyCommandService.commandVillage(serverPlayer, seatPos, order);
            player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.command.issued",
                    Component.m_237115_("gui.armamentos_antiguedad.command." + order.name().toLowerCase()), affected), true);
            return true;
        }
        // Catalog buttons start at 10, so button 12 selects BuildingCatalog.values()[2]. Indices
        // below 0 or past the end return false.
        int catalogIndex = buttonId - 10;
        if (catalogIndex < 0 || catalogIndex >= BuildingCatalog.values().length || !data.canManage(serverPlayer, factionKey, seatPos)) return false;
        BuildingCatalog building = BuildingCatalog.values()[catalogIndex];
        // A locked building still returns true after the message, which names the player's current
        // mission stage.
        if (!VillageMissionSavedData.get(serverPlayer).isUnlocked(serverPlayer, building)) {
            player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.construction.locked",
                    Component.m_237115_("gui.armamentos_antiguedad.mission."
                            + VillageMissionSavedData.get(serverPlayer).progress(serverPlayer).stage().key)), true);
            return true;
        }
        // Unless the player's ability flag f_35937_ is set, the player must hold at least
        // building.emeralds of Items.f_42616_ and building.materialCount of the building's
        // material. Both are checked before anything is taken.
        if (!player.m_150110_().f_35937_ && (player.m_150109_().m_18947_(Items.f_42616_) < building.emeralds
                || player.m_150109_().m_18947_(building.material) < building.materialCount)) {
            player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.construction.missing",
                    building.emeralds, building.materialCount, building.material.m_41466_()), true);
            return true;
        }
        // Consumption runs only after both counts passed, so consume never finds too few items.
        if (!player.m_150110_().f_35937_) {
            consume(player, Items.f_42616_, building.emeralds);
            consume(player, building.material, building.materialCount);
        }
        ItemStack blueprint = BuildingBlueprintItem.create(ModItems.BUILDING_BLUEPRINT.get(), factionKey, building);
        // If m_36356_ cannot place the blueprint, it goes to m_36176_ instead, so the purchase is
        // not lost.
        if (!player.m_36356_(blueprint)) player.m_36176_(blueprint, false);
        player.m_5661_(Component.m_237110_("message.armamentos_antiguedad.construction.bought",
                Component.m_237115_("building.armamentos_antiguedad." + building.key)), true);
        serverPlayer.m_6915_();
        return true;
    }

    /**
     * Removes up to amount of the item, walking slots in index order and stopping once the total
     * is met. For example, taking 10 from stacks of 4 and 64 empties the first stack and leaves 58
     * in the second.
     */
    private static void consume(Player player, Item item, int amount) {
        int remaining = amount;
        for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(item)) {
                int deducted = Math.min(stack.m_41613_(), remaining);
                stack.m_41774_(deducted);
                remaining -= deducted;
            }
        }
        // Called once after all deductions rather than per slot.
        player.m_150109_().m_6596_();
    }

    @Override public boolean m_6875_(Player player) {
        // The +0.5 offsets measure from the block's centre. The block at seatPos must still be a
        // LeadershipBlock of the same faction, so replacing or breaking it invalidates the menu.
        return player.m_20275_(seatPos.m_123341_() + 0.5, seatPos.m_123342_() + 0.5, seatPos.m_123343_() + 0.5) <= 64.0
                && player.m_9236_().m_8055_(seatPos).m_60734_() instanceof LeadershipBlock block
                && block.factionKey().equals(factionKey);
    }

    /**
     * The menu has no item slots to move stacks between, so it always returns ItemStack.f_41583_.
     */
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
    public int ownershipStatus() { return ownershipStatus.m_6501_(); }
    public boolean playerHasLeadership() { return hasLeadership.m_6501_() != 0; }
    public String factionKey() { return factionKey; }
    public int missionStage() { return missionStage.m_6501_(); }
    public int missionProgress() { return missionProgress.m_6501_(); }
    public int missionGoal() { return missionGoal.m_6501_(); }
    /**
     * Evaluated from the synced stage ordinal, so on the client it matches the server's unlock
     * check only if BuildingCatalog.unlockStage uses the same ordinal numbering.
     */
    public boolean isBuildingUnlocked(BuildingCatalog building) { return missionStage() >= building.unlockStage; }
}
