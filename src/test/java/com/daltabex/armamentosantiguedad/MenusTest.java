/*
 * Drives the mod's block screens on one booted server as a player would. place puts a block at x =
 * X, open moves the player beside it and right-clicks it, and texts renders the screen that opened
 * into its drawn strings. press clicks a labelled button and returns what was printed to standard
 * output meanwhile, which stands for what the player was told. All tests share one player and
 * level, so reset undoes leadership, inventory, the f_35937_ flag, the open screen and position
 * after each one. Each test places its blocks at its own z range (0, 50, 100 to 300, 400, 600 to
 * 616, 800) so neighbouring tests don't reach each other's blocks.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.registry.ModBlocks;
import com.daltabex.armamentosantiguedad.registry.ModEntities;
import com.daltabex.armamentosantiguedad.registry.ModItems;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;
import com.daltabex.armamentosantiguedad.world.VillageMissionSavedData;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity.WorkRole;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.RecruitableEntity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class MenusTest {
    /**
     * Every block placed by place sits at this x and y 64; tests keep apart only by z.
     */
    private static final int X = -3000;
    /**
     * Both set once in boot; level is taken from the player, so placements, spawns and the click
     * all happen in the player's own level.
     */
    private static ServerPlayer player;
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot(0);
        player = Launcher.player();
        level = player.m_284548_();
    }

    @AfterEach
    void reset() {
        // A test that left the player leading is undone through releaseDestroyedSeat with the
        // player's UUID and that village id, so the next test can claim or expect "no leader" from
        // scratch.
        VillageLeadershipSavedData.Leadership held = VillageLeadershipSavedData.get(player).getLeadership(player);
        if (held != null) VillageLeadershipSavedData.get(player).releaseDestroyedSeat(player.m_20148_(), held.villageId());
        player.m_150109_().m_6211_();
        // Two tests set this flag to true; without clearing it, later tests would run with it
        // still on.
        player.m_150110_().f_35937_ = false;
        player.m_6915_();
        // Clears the client's current screen so a screen from this test is never what open returns
        // in the next one.
        Minecraft.m_91087_().m_91152_(null);
        BlockPos spawn = level.m_220360_();
        // Back to the level's m_220360_ position, centred on the block by the +0.5 offsets.
        player.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
    }

    private static BlockPos place(String id, int z) {
        BlockPos pos = new BlockPos(X, 64, z);
        // Chooses the block map by id suffix: "_seat" gives LEADERSHIP_BLOCKS, "_center"
        // WORKFORCE_CENTERS, "_depot" WORK_DEPOTS, and anything else RECRUITMENT_STATIONS. For
        // example, "farm_work_depot" reads from WORK_DEPOTS, while "greek_town_hall_recruitment"
        // falls through to RECRUITMENT_STATIONS.
        var blocks = id.endsWith("_seat") ? ModBlocks.LEADERSHIP_BLOCKS : id.endsWith("_center") ? ModBlocks.WORKFORCE_CENTERS
                : id.endsWith("_depot") ? ModBlocks.WORK_DEPOTS : ModBlocks.RECRUITMENT_STATIONS;
        level.m_7731_(pos, blocks.get(id).get().m_49966_(), 3);
        return pos;
    }

    private static LeadershipBlockEntity seat(BlockPos pos) {
        // The cast holds only for positions placed with a "_seat" id.
        return (LeadershipBlockEntity) level.m_7702_(pos);
    }

    /**
     * Claims through the saved data directly, skipping the seat's screen, for tests that only need
     * the player to lead.
     */
    private static void lead(BlockPos seat) {
        VillageLeadershipSavedData.get(player).claim(player, seat(seat));
    }

    // The player walks up to the block and right-clicks it; the screen it opened.
    private static Screen open(BlockPos pos) {
        player.m_6034_(pos.m_123341_() + 2.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        BlockState state = level.m_8055_(pos);
        // The hit is at the block's centre on its top face, with the main hand.
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        // Whatever screen the client now holds; null if the click opened none.
        return Minecraft.m_91087_().f_91080_;
    }

    private static List<String> texts(Screen screen) {
        // A fresh GuiGraphics per call, so its texts list holds only this render, drawn with the
        // mouse at (0, 0).
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.texts;
    }

    private static String said(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush on the capture stream means everything printed during the action is in the
        // buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            // Restored in finally, so a failing action still leaves System.out working for the
            // remaining tests.
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    // Clicks the first shown button with that label, then a game tick and a screen tick; what the player was told.
    private static String press(Screen screen, String label) {
        // Only widgets with f_93624_ set and an exactly equal label count; no match throws and
        // fails the test. The click lands one pixel inside the widget's corner with button 0.
        AbstractWidget button = screen.m_6702_().stream().filter(w -> w.f_93624_ && w.m_6035_().getString().equals(label)).findFirst().orElseThrow();
        return said(() -> {
            screen.m_6375_(button.m_252754_() + 1, button.m_252907_() + 1, 0);
            Launcher.tick();
            screen.m_86600_();
        });
    }

    private static void give(Item item, int count) {
        player.m_36356_(new ItemStack(item, count));
    }

    private static <T extends Mob> T spawn(T mob, BlockPos pos) {
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        ((RecruitableEntity) mob).markRecruited(player);
        level.m_7967_(mob);
        return mob;
    }

    private static List<CivilizationVillagerEntity> villagers(BlockPos near) {
        // A box around the block's cell grown by 8 on every side, limited to this player's
        // recruits.
        return level.m_6443_(CivilizationVillagerEntity.class, new AABB(near).m_82400_(8), v -> player.m_20148_().equals(v.getRecruiterUuid()));
    }

    @Test
    void recruitmentButtonPaysTheCostSpawnsTheUnitAndCountsTheMission() {
        BlockPos seat = place("greek_leadership_seat", 0), station = place("greek_town_hall_recruitment", 6);
        lead(seat);
        Screen screen = open(station);
        assertTrue(texts(screen).containsAll(List.of("Greek Recruitment", "Settlers for the village", "You lead this village: recruitment is open.")));
        assertEquals("Missing: 3× Emerald + 6× Bread", press(screen, "Recruit villager"));
        // A refused click must not spawn a villager.
        assertTrue(villagers(station).isEmpty());
        give(Items.f_42616_, 4);
        give(Items.f_42406_, 6);
        assertTrue(press(screen, "Recruit villager").endsWith("joins your village."));
        assertEquals(1, villagers(station).size());
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42616_));
        assertEquals(0, player.m_150109_().m_18947_(Items.f_42406_));
        assertEquals(1, VillageMissionSavedData.get(player).progress(player).villagers());
        // A second click right after a success is refused with the training message, not charged.
        assertEquals("Recruits are still being trained; wait a moment.", press(screen, "Recruit villager"));
    }

    @Test
    void recruitmentIsClosedToWhoDoesNotLeadTheVillage() {
        Screen screen = open(place("roman_barracks_recruitment", 50));
        assertTrue(texts(screen).containsAll(List.of("Only the village leader can recruit here.", "Elite unit:")));
        player.m_150110_().f_35937_ = true;
        // With f_35937_ set, the elite button prints nothing at all, still without leadership.
        assertEquals("", press(screen, "Recruit elite"));
        int id = ((AbstractContainerScreen<?>) screen).m_6262_().f_38840_;
        // Sending button 1 for the menu's container id, without the screen's widget, still gets
        // the refusal.
        assertEquals("You must lead this village to recruit here.", said(() -> Minecraft.m_91087_().f_91072_.m_105208_(id, 1)));
    }

    @Test
    void leadershipSeatClaimsReleasesTransfersAndIsFreedWhenRemoved() {
        BlockPos first = place("roman_leadership_seat", 100), second = place("roman_leadership_seat", 300);
        Screen screen = open(first);
        assertTrue(texts(screen).contains("This village has no leader."));
        assertEquals("You now lead this village.", press(screen, "Claim leadership"));
        assertTrue(texts(screen).contains("You lead this village."));
        assertEquals("You renounced the leadership.", press(screen, "Renounce leadership"));
        assertNull(seat(first).getOwnerUuid());
        // Reclaiming the first seat is what makes the second seat's screen offer "Move leadership
        // here" instead of a plain claim.
        press(screen, "Claim leadership");
        screen = open(second);
        assertTrue(texts(screen).contains("You lead another village; you can move here."));
        assertEquals("Your leadership moved to this village.", press(screen, "Move leadership here"));
        assertNull(seat(first).getOwnerUuid());
        assertEquals(player.m_20148_(), seat(second).getOwnerUuid());
        // After m_7471_ on the second seat's position, the player holds no leadership anywhere.
        level.m_7471_(second, false);
        assertFalse(VillageLeadershipSavedData.get(player).hasLeadership(player));
    }

    @Test
    void seatSellsBlueprintsOrdersTroopsAndGivesABanner() {
        BlockPos seat = place("celtic_leadership_seat", 400);
        lead(seat);
        Screen screen = open(seat);
        press(screen, "Buildings");
        assertTrue(texts(screen).containsAll(List.of("Mission: Settlement (0/3)", "Mine (locked, now: Settlement)")));
        int id = ((AbstractContainerScreen<?>) screen).m_6262_().f_38840_;
        // Button index 12 sent by container id is refused while the mission stage is Settlement.
        assertEquals("Not available yet (mission stage: Settlement).", said(() -> Minecraft.m_91087_().f_91072_.m_105208_(id, 12)));
        assertEquals("Needs 5 emeralds and 24 × Oak Planks.", press(screen, "House: 5 emeralds + 24 materials"));
        give(Items.f_42616_, 5);
        give(Items.f_42647_, 24);
        assertEquals("Blueprint bought: House.", press(screen, "House: 5 emeralds + 24 materials"));
        // A successful purchase closes the screen.
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(0, player.m_150109_().m_18947_(Items.f_42616_) + player.m_150109_().m_18947_(Items.f_42647_));
        // Slot 0 is free for the blueprint because the payment used all 29 items given.
        assertEquals("House Blueprint (Celtic)", player.m_150109_().m_8020_(0).m_41786_().getString());

        // The warrior stands 4 blocks off in x and z from the seat; "1 soldiers" in the order
        // message counts it.
        CivilizationWarriorEntity warrior = spawn(ModEntities.CELTIC_WARRIOR.get().m_20615_(level), seat.m_7918_(4, 0, 4));
        screen = open(seat);
        press(screen, "Military");
        assertEquals("Order \"Defend position\" given to 1 soldiers.", press(screen, "Defend position"));
        assertTrue(warrior.isSettlementGuard());
        assertEquals("You received a command banner.", press(screen, "Take a command banner"));
        assertEquals(1, player.m_150109_().m_18947_(ModItems.COMMAND_BANNER.get()));
    }

    @Test
    void workforceScreenCountsWorkersAndSwitchesTheirJob() {
        BlockPos seat = place("han_leadership_seat", 600), center = place("han_workforce_center", 604);
        lead(seat);
        CompoundTag settlement = new CompoundTag();
        // Loaded into each farmer before spawn, so both are settlement workers from their first
        // tick.
        settlement.m_128379_("SettlementWorker", true);
        for (int i = 0; i < 2; i++) {
            CivilizationVillagerEntity farmer = ModEntities.HAN_VILLAGER.get().m_20615_(level);
            farmer.m_20258_(settlement);
            spawn(farmer, center.m_7918_(3, 0, i)).setWorkRole(WorkRole.FARMER);
        }
        while (level.m_46468_() % 24000 > 11000) Launcher.tick();
        Screen screen = open(center);
        List<String> texts = texts(screen);
        assertTrue(texts.containsAll(List.of("Han Workforce Center", "You direct this village's workers.", "Farmer", "Workers: 2", "Working: 0")));
        // With no depot for the Farmer job nearby, Start work is refused and "Working: 0" stays.
        assertEquals("No work depot for the Farmer job nearby.", press(screen, "Start work"));
        place("farm_work_depot", 612);
        // The depot at z 612 is 8 blocks from the center at 604; the start now prints nothing and
        // both workers turn on.
        assertEquals("", press(screen, "Start work"));
        assertTrue(texts(screen).contains("Working: 2"));
        assertTrue(villagers(center).stream().allMatch(CivilizationVillagerEntity::isWorkEnabled));
        press(screen, "Stop work");
        // The check that every worker is off comes only after 100 ticks following Stop work.
        for (int i = 0; i < 100; i++) Launcher.tick();
        assertTrue(villagers(center).stream().noneMatch(CivilizationVillagerEntity::isWorkEnabled));

        // A working settlement worker whose depot is broken takes another one of its kind nearby.
        press(screen, "Start work");
        BlockPos other = place("farm_work_depot", 616);
        // Breaks the first depot at z 612, leaving the one at 616 as the only farm depot.
        level.m_7471_(new BlockPos(X, 64, 612), false);
        for (int i = 0; i < 80; i++) Launcher.tick();
        for (CivilizationVillagerEntity farmer : villagers(center)) {
            assertTrue(farmer.isWorkEnabled());
            // The WorkDepot long saved by each farmer must equal the m_121878_ value of the depot
            // at z 616.
            assertEquals(other.m_121878_(), farmer.m_20240_(new CompoundTag()).m_128454_("WorkDepot"));
            farmer.m_146870_();
        }
    }

    @Test
    void missionsAdvanceWithRecruitmentsAndVillageDataIsSavedAsNbt() {
        BlockPos seat = place("egyptian_leadership_seat", 800), station = place("egyptian_town_hall_recruitment", 806);
        lead(seat);
        // With f_35937_ set, three presses in a row recruit with no items given and no training
        // refusal.
        player.m_150110_().f_35937_ = true;
        Screen screen = open(station);
        press(screen, "Recruit villager");
        press(screen, "Recruit villager");
        // The third villager completes the Settlement mission, which needs 3 (the "0/3" shown
        // earlier), and names Militia as next.
        assertTrue(press(screen, "Recruit villager").contains("Mission Settlement complete! Next: Militia"));
        screen = open(seat);
        press(screen, "Buildings");
        // The new stage unlocks Mine, which showed as locked under Settlement in the seat test, at
        // 8 emeralds and 32 materials.
        assertTrue(texts(screen).containsAll(List.of("Mission: Militia (0/3)", "Mine: 8 emeralds + 32 materials")));

        VillageLeadershipSavedData leaders = VillageLeadershipSavedData.get(player);
        // Round trip: m_7176_ writes the data into an empty tag and load reads it back. The
        // player's Leadership read back must equal the live one.
        assertEquals(leaders.getLeadership(player), VillageLeadershipSavedData.load(leaders.m_7176_(new CompoundTag())).getLeadership(player));
        // The same round trip for missions must keep the MILITIA stage and the 3 recruited
        // villagers.
        VillageMissionSavedData.Progress progress = VillageMissionSavedData.load(VillageMissionSavedData.get(player).m_7176_(new CompoundTag())).progress(player);
        assertEquals(VillageMissionSavedData.MissionStage.MILITIA, progress.stage());
        assertEquals(3, progress.villagers());
    }

    @Test
    void everyNameAndTooltipOfTheModIsInTheLanguageFile() {
        // Gathers each mod item's name, its tooltip lines, the tooltip of the block behind a
        // BlockItem, and each entity type's name.
        List<Component> lines = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (!ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("armamentos_antiguedad")) continue;
            ItemStack stack = new ItemStack(item);
            lines.add(item.m_41466_());
            item.m_7373_(stack, level, lines, TooltipFlag.f_256752_);
            if (item instanceof BlockItem blockItem) blockItem.m_40614_().m_5871_(stack, level, lines, TooltipFlag.f_256752_);
        }
        ForgeRegistries.ENTITY_TYPES.getValues().forEach(type -> lines.add(type.m_20676_()));
        // A resolved string that still contains the mod id counts as a missing language entry. The
        // empty-list comparison prints every such string on failure.
        assertEquals(List.of(), lines.stream().map(Component::getString).filter(text -> text.contains("armamentos_antiguedad")).toList());
    }
}
