/*
 * Drives the mod's blocks and items along the paths a player takes. A held stack goes into the
 * main hand through stand, a click lands on a block's top face through rightClick, and feedback is
 * read back from stdout with said and matched against translated keys from text. The host is
 * booted once, and its player and level are shared by every test, so each test builds at its own x
 * offset from X and backToSpawn resets the player after it. The two village tests claim a greek
 * leadership seat with claimSeat, and in finally blocks they discard their mobs and give the seat
 * back with releaseSeat.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltabex.armamentosantiguedad.block.entity.ConstructionSiteBlockEntity;
import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.block.entity.WorkDepotBlockEntity;
import com.daltabex.armamentosantiguedad.item.BuildingBlueprintItem;
import com.daltabex.armamentosantiguedad.registry.ModEntities;
import com.daltabex.armamentosantiguedad.registry.ModItems;
import com.daltabex.armamentosantiguedad.world.BuildingCatalog;
import com.daltabex.armamentosantiguedad.world.VillageLeadershipSavedData;
import com.daltabex.armamentosantiguedad.world.VillageMissionSavedData;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.GreekHopliteEntity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Blocks and items of issue 4 used as the player uses them, at x 4000, z 3000 (grass at y 63).
class BlocksTest {
    /**
     * Base column for every test. Each test shifts x by its own amount (0, 20, 40, 60, 100, 140),
     * so the blocks one test leaves stay apart from another's. X + 300 is the spot both refusal
     * checks expect to be rejected.
     */
    private static final int X = 4000, Z = 3000;
    /**
     * Set once in boot and shared by all tests, so effects or items a test leaves on the player
     * carry into the next test unless that test clears them.
     */
    private static ServerPlayer player;
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        // Boots the host once for the class; the player and its level are read from it afterwards.
        Launcher.boot(0);
        player = Launcher.player();
        level = player.m_284548_();
    }

    @AfterEach
    void backToSpawn() {
        // Runs after every test, whatever its outcome, so the next test starts from the level's
        // m_220360_ position holding f_41583_ rather than from where this one left the player.
        player.m_6915_();
        stand(level.m_220360_(), ItemStack.f_41583_);
    }

    private static void stand(BlockPos pos, ItemStack held) {
        // Centres the player on the block column (+0.5 on x and z) at the block's own y, then
        // resets m_146922_ to 0 before the held stack is set.
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        player.m_146922_(0);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
    }

    // What the player is told while the action runs (stdout, as the host prints it).
    private static String said(Runnable action) {
        // System.out is swapped for an autoflushing buffer only while the action runs. It is
        // restored in finally, so an assertion failing inside the action still leaves stdout
        // working. Callers search the result with contains, so other printed lines do no harm.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    private static String text(String key) {
        // Resolves a key under message.armamentos_antiguedad. to its text, so it can be compared
        // with what said captured.
        return Component.m_237115_("message.armamentos_antiguedad." + key).getString();
    }

    private static Block block(String id) {
        // Looks the block up in the mod's namespace, e.g. "thor_altar" becomes
        // armamentos_antiguedad:thor_altar.
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("armamentos_antiguedad", id));
    }

    private static void rightClick(BlockPos pos) {
        // Every click hits the top face of pos, so a placeable held item ends up at pos.m_7494_(),
        // where the depot and vein tests look for it.
        player.f_8941_.useOn(pos, Direction.UP);
    }

    @Test
    void altarBlessesForTheRightOfferingOnceEveryCooldown() {
        // The altar stands one block above the grass, and the player stands two blocks east of it.
        // The first offering, two Items.f_42416_, is refused with offer_required and gives no
        // effect.
        BlockPos altar = new BlockPos(X, 64, Z);
        level.m_7731_(altar, block("thor_altar").m_49966_(), 3);
        stand(altar.m_7918_(2, 0, 0), new ItemStack(Items.f_42416_, 2));
        assertTrue(said(() -> rightClick(altar)).contains(text("thor_altar.offer_required")));
        assertFalse(player.m_21023_(MobEffects.f_19600_));

        // Two Items.f_151052_ bring the blessing, which leaves both effects at 9600 from m_19557_.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_151052_, 2));
        assertTrue(said(() -> rightClick(altar)).contains(text("thor_altar.blessing")));
        assertEquals(9600, player.m_21124_(MobEffects.f_19600_).m_19557_());
        assertEquals(9600, player.m_21124_(MobEffects.f_19606_).m_19557_());
        // Only one of the two offered items is used up, and the altar's item goes on cooldown for
        // the player.
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(player.m_36335_().m_41519_(block("thor_altar").m_5456_()));

        // While the cooldown lasts, a third click only reports it and takes nothing, so the count
        // stays at 1.
        assertTrue(said(() -> rightClick(altar)).contains(text("thor_altar.cooldown")));
        assertEquals(1, player.m_21205_().m_41613_());
        // Clears both effects so they don't carry over to later tests on the shared player.
        player.m_21195_(MobEffects.f_19600_);
        player.m_21195_(MobEffects.f_19606_);
    }

    @Test
    void toutatisBlessesEveryPlayerWithinTwelveBlocks() {
        // The altar is offered one block away from the player.
        BlockPos altar = new BlockPos(X + 20, 64, Z);
        level.m_7731_(altar, block("toutatis_altar").m_49966_(), 3);
        stand(altar.m_7918_(1, 0, 0), new ItemStack(Items.f_42799_));
        // Near stands 10 blocks away and Far 16, on either side of the twelve-block reach the test
        // name gives. Only the player and Near end up with both effects, Far has none, and the
        // single offered item is used up.
        ServerPlayer near = join("Near", altar.m_7918_(0, 0, 10)), far = join("Far", altar.m_7918_(0, 0, 16));
        rightClick(altar);
        for (ServerPlayer blessed : List.of(player, near)) {
            assertTrue(blessed.m_21023_(MobEffects.f_19606_) && blessed.m_21023_(MobEffects.f_19605_));
        }
        assertTrue(far.m_21220_().isEmpty());
        assertTrue(player.m_21205_().m_41619_());
        // The extra players are taken off the server's player list and discarded, so later tests
        // see only the main player.
        for (ServerPlayer other : List.of(near, far)) {
            level.m_7654_().m_6846_().m_11314_().remove(other);
            other.m_146870_();
        }
        player.m_21195_(MobEffects.f_19606_);
        player.m_21195_(MobEffects.f_19605_);
    }

    private static ServerPlayer join(String name, BlockPos pos) {
        // The UUID is derived from the name, so the same name always gives the same id. The player
        // is centred on pos before the server adds it.
        ServerPlayer other = new ServerPlayer(level, name, UUID.nameUUIDFromBytes(name.getBytes()));
        other.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7654_().m_6846_().placeNewPlayer(other);
        return other;
    }

    @Test
    void depotStoresTwentySevenSlotsSavesThemAndDropsThemWhenBroken() throws Exception {
        // The depot is placed by clicking the grass with its item, so its block entity sits at
        // pos.
        BlockPos ground = new BlockPos(X + 40, 63, Z);
        BlockPos pos = ground.m_7494_();
        stand(ground.m_7918_(2, 1, 0), new ItemStack(block("farm_work_depot").m_5456_()));
        rightClick(ground);
        WorkDepotBlockEntity depot = assertInstanceOf(WorkDepotBlockEntity.class, level.m_7702_(pos));
        // Forty and thirty of one item make 70. The menu shows them as a full 64 in slot 0 and 6
        // in slot 1.
        assertTrue(depot.addResource(new ItemStack(Items.f_42405_, 40)) && depot.addResource(new ItemStack(Items.f_42405_, 30)));

        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        rightClick(pos);
        // The 27 + 36 slots are the depot's 27 followed by the player's 36 inventory slots.
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.f_36096_);
        assertEquals(27 + 36, menu.f_38839_.size());
        assertEquals(64, menu.f_38839_.get(0).m_7993_().m_41613_());
        assertEquals(6, menu.f_38839_.get(1).m_7993_().m_41613_());

        // getDeclaredMethod looks only on WorkDepotBlockEntity itself, so the save method must be
        // declared there, and setAccessible lets the test call it.
        Method save = WorkDepotBlockEntity.class.getDeclaredMethod("m_183515_", CompoundTag.class);
        save.setAccessible(true);
        CompoundTag saved = new CompoundTag();
        save.invoke(depot, saved);
        // A fresh entity loaded from the saved tag must hold the same 64 and 6, with the same item
        // in slot 1, so the round trip keeps both the counts and the kind.
        WorkDepotBlockEntity loaded = new WorkDepotBlockEntity(pos, depot.m_58900_());
        loaded.m_142466_(saved);
        assertEquals(List.of(64, 6), List.of(loaded.m_8020_(0).m_41613_(), loaded.m_8020_(1).m_41613_()));
        assertTrue(loaded.m_8020_(1).m_150930_(Items.f_42405_));

        // Breaking the depot through the player must succeed and remove the block entity. All 70
        // items must drop within one block, counted across however many item entities they split
        // into, and the drops are then discarded.
        assertTrue(player.f_8941_.m_9280_(pos));
        assertNull(level.m_7702_(pos));
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1));
        assertEquals(70, drops.stream().filter(e -> e.m_32055_().m_150930_(Items.f_42405_)).mapToInt(e -> e.m_32055_().m_41613_()).sum());
        drops.forEach(Entity::m_146870_);
    }

    // A claimed greek seat, as the leadership seat's claim button leaves it.
    private static LeadershipBlockEntity claimSeat(BlockPos pos) {
        // Asserting CLAIMED stops a village test at once, before any mob is spawned, if the seat
        // cannot be claimed.
        level.m_7731_(pos, block("greek_leadership_seat").m_49966_(), 3);
        LeadershipBlockEntity seat = (LeadershipBlockEntity) level.m_7702_(pos);
        assertEquals(VillageLeadershipSavedData.ClaimResult.CLAIMED, VillageLeadershipSavedData.get(player).claim(player, seat));
        return seat;
    }

    private static void releaseSeat(LeadershipBlockEntity seat) {
        // Gives the seat back and removes its block; both village tests call this from finally.
        VillageLeadershipSavedData.get(player).release(player, seat);
        level.m_7471_(seat.m_58899_(), false);
    }

    @Test
    void blueprintSiteIsConfirmedAndBuiltLayerByLayerByTheVillageBuilder() {
        // The site is at X + 60, with the seat 20 blocks to the north.
        BlockPos seatPos = new BlockPos(X + 60, 64, Z - 20);
        LeadershipBlockEntity seat = claimSeat(seatPos);
        VillageMissionSavedData missions = VillageMissionSavedData.get(player);
        // Recording three villager recruitments and three others moves the mission to the BUILDERS
        // stage.
        for (boolean villager : new boolean[] {true, true, true, false, false, false}) missions.recordRecruitment(player, villager);
        assertEquals(VillageMissionSavedData.MissionStage.BUILDERS, missions.progress(player).stage());
        // The settlement's builder, at work on its build depot 24 blocks from the site.
        CivilizationVillagerEntity builder = ModEntities.GREEK_VILLAGER.get().m_20615_(level);
        // The SettlementWorker flag is loaded from a tag. Then the role, the recruiter, the
        // position 10.5 blocks north of the site and the build depot 23 blocks north are set.
        CompoundTag settlement = new CompoundTag();
        settlement.m_128379_("SettlementWorker", true);
        builder.m_20258_(settlement);
        builder.setWorkRole(CivilizationVillagerEntity.WorkRole.BUILDER);
        builder.markRecruited(player);
        builder.m_6034_(X + 60.5, 64, Z - 10.5);
        level.m_7967_(builder);
        BlockPos buildDepot = new BlockPos(X + 60, 64, Z - 23);
        level.m_7731_(buildDepot, block("build_work_depot").m_49966_(), 3);
        builder.assignWorkDepot(buildDepot);
        // After work is enabled, the loop below ticks until the level time mod 24000 is at most
        // 11000. At 13000, for example, it keeps ticking until the clock wraps past 24000.
        builder.setWorkEnabled(true);
        while (level.m_46468_() % 24000 > 11000) Launcher.tick();
        try {
            BlockPos ground = new BlockPos(X + 60, 63, Z);
            BlockPos sitePos = ground.m_7494_();
            stand(sitePos.m_7918_(0, 0, -2), BuildingBlueprintItem.create(ModItems.BUILDING_BLUEPRINT.get(), "greek", BuildingCatalog.HOUSE));
            // A click at X + 300 is refused with construction.invalid. The click on the grass
            // shows the preview, puts a ConstructionSiteBlockEntity at sitePos and uses up the
            // blueprint.
            assertTrue(said(() -> rightClick(new BlockPos(X + 300, 63, Z))).contains(text("construction.invalid")));
            assertTrue(said(() -> rightClick(ground)).contains(text("construction.preview")));
            assertInstanceOf(ConstructionSiteBlockEntity.class, level.m_7702_(sitePos));
            assertTrue(player.m_21205_().m_41619_());

            StructureTemplate template = level.m_215082_().m_230407_(new ResourceLocation("armamentos_antiguedad", BuildingCatalog.HOUSE.template("greek"))).orElseThrow();
            // This is the house's box as the template would place it, starting three blocks south
            // of the site. One tick later, block-display previews must exist inside it.
            BoundingBox box = template.m_74633_(new StructurePlaceSettings(), sitePos.m_5484_(Direction.SOUTH, 3));
            Launcher.tick();
            // Each maximum gets +1 because BoundingBox maxima are inclusive block coordinates,
            // while AABB maxima are outer edges.
            AABB area = new AABB(box.m_162395_(), box.m_162396_(), box.m_162398_(), box.m_162399_() + 1, box.m_162400_() + 1, box.m_162401_() + 1);
            assertFalse(level.m_45976_(Display.BlockDisplay.class, area).isEmpty());

            // A second click on the site confirms it and names the builder. Afterwards, the
            // builder's f_26370_ memory points at sitePos, the previews are gone, and its depot
            // work is off.
            assertTrue(said(() -> rightClick(sitePos)).contains(Component.m_237110_("message.armamentos_antiguedad.construction.confirmed", builder.m_5446_()).getString()));
            assertEquals(sitePos, builder.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElseThrow().m_26420_());
            assertTrue(level.m_45976_(Display.BlockDisplay.class, area).isEmpty());
            assertFalse(builder.isWorkEnabled());

            // Moved beside the site, the builder lays only the bottom layer within 10 ticks; the
            // top layer is still empty.
            builder.m_6034_(sitePos.m_123341_() + 1.5, 64, sitePos.m_123343_() + 0.5);
            for (int i = 0; i < 10; i++) Launcher.tick();
            assertEquals(List.of(true, false), List.of(layerBuilt(box, box.m_162396_()), layerBuilt(box, box.m_162400_())));
            // Allows 10 ticks per layer plus one spare layer, so a box from y 64 to 70 gets 10 × 8
            // = 80 ticks. The loop stops as soon as the site block is gone, and work must stay off
            // on every tick.
            for (int i = 0; i < 10 * (box.m_162400_() - box.m_162396_() + 2) && level.m_8055_(sitePos).m_60713_(block("construction_site")); i++) {
                assertFalse(builder.isWorkEnabled());
                Launcher.tick();
            }
            // When the build is done, the top layer is built, depot work is back on, the site cell
            // is air, and the mission counts one building.
            assertTrue(layerBuilt(box, box.m_162400_()));
            assertTrue(builder.isWorkEnabled());
            assertTrue(level.m_8055_(sitePos).m_60795_());
            assertEquals(1, missions.progress(player).buildings());
        } finally {
            // Runs even when an assertion fails, so the builder, the depot and the seat never
            // outlive the test.
            builder.m_146870_();
            level.m_7471_(buildDepot, false);
            releaseSeat(seat);
        }
    }

    // Some block stands in the building's box at that height (all of it is air above the grass before).
    private static boolean layerBuilt(BoundingBox box, int y) {
        // Returns on the first non-air block, so true means at least one block stands in the
        // layer, not that the layer is complete. False only when every x and z in the box is air
        // at y.
        for (int x = box.m_162395_(); x <= box.m_162399_(); x++) {
            for (int z = box.m_162398_(); z <= box.m_162401_(); z++) {
                if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) return true;
            }
        }
        return false;
    }

    @Test
    void bannerSendsTheSixNearestSoldiersToDefendThePointOnlyInsideTheVillage() {
        // The seat is 20 blocks north of the click point, so the click stays inside the claimed
        // village.
        BlockPos seatPos = new BlockPos(X + 100, 64, Z - 20);
        LeadershipBlockEntity seat = claimSeat(seatPos);
        BlockPos ground = new BlockPos(X + 100, 63, Z);
        List<GreekHopliteEntity> soldiers = new ArrayList<>();
        // Seven hoplites stand in a row 2 blocks apart, from 2 to 14 blocks east of the clicked
        // grass, so list order is distance order.
        for (int i = 0; i < 7; i++) {
            GreekHopliteEntity soldier = ModEntities.GREEK_HOPLITE.get().m_20615_(level);
            soldier.markRecruited(player);
            soldier.m_6034_(ground.m_123341_() + 2 + i * 2, 64, ground.m_123343_() + 0.5);
            level.m_7967_(soldier);
            soldiers.add(soldier);
        }
        try {
            stand(ground.m_7918_(0, 1, -2), new ItemStack(ModItems.COMMAND_BANNER.get()));
            // The click at X + 300 gives invalid_zone and orders nobody to defend.
            assertTrue(said(() -> rightClick(new BlockPos(X + 300, 63, Z))).contains(text("command.invalid_zone")));
            assertTrue(soldiers.stream().noneMatch(s -> order(s).equals("DEFEND_POSITION")));
            // The message reports 6, and exactly the first six in the list defend. The seventh, 14
            // blocks away, does not.
            assertTrue(said(() -> rightClick(ground)).contains(Component.m_237110_("message.armamentos_antiguedad.command.banner", 6).getString()));
            assertEquals(List.of(true, true, true, true, true, true, false), soldiers.stream().map(s -> order(s).equals("DEFEND_POSITION")).toList());
        } finally {
            soldiers.forEach(Entity::m_146870_);
            releaseSeat(seat);
        }
    }

    /**
     * Reads the order as the soldier saves it: m_7380_ writes the entity into a fresh tag, and the
     * MilitaryOrder string is taken from that tag.
     */
    private static String order(GreekHopliteEntity soldier) {
        CompoundTag tag = new CompoundTag();
        soldier.m_7380_(tag);
        return tag.m_128461_("MilitaryOrder");
    }

    @Test
    void ironVeinPlacesItsUpperHalfNeedsRoomAndBreaksAsOne() {
        // The lower half belongs above the grass and the upper half above it.
        BlockPos ground = new BlockPos(X + 140, 63, Z);
        BlockPos lower = ground.m_7494_(), upper = lower.m_7494_();
        Item vein = block("iron_work_vein").m_5456_();
        stand(ground.m_7918_(0, 1, -2), new ItemStack(vein, 2));
        // One click fills both cells. The upper state reads UPPER and faces SOUTH, and breaking
        // that half alone clears both.
        rightClick(ground);
        BlockState placed = level.m_8055_(upper);
        assertTrue(placed.m_60713_(block("iron_work_vein")));
        assertEquals(DoubleBlockHalf.UPPER, placed.m_61143_(BlockStateProperties.f_61401_));
        assertEquals(Direction.SOUTH, placed.m_61143_(BlockStateProperties.f_61374_));

        player.f_8941_.m_9280_(upper);
        assertTrue(level.m_8055_(lower).m_60795_() && level.m_8055_(upper).m_60795_());

        // With a block already in the upper cell, placing fails. The lower cell stays air, and the
        // count stays at 1, the one left after the first placement.
        level.m_7731_(upper, Blocks.f_50069_.m_49966_(), 3);
        rightClick(ground);
        assertTrue(level.m_8055_(lower).m_60795_());
        assertEquals(1, player.m_21205_().m_41613_());
        level.m_7471_(upper, false);

        // The last vein is placed again, then its grass is removed. Both halves must be gone
        // afterwards, and the grass state saved beforehand is put back.
        BlockState groundState = level.m_8055_(ground);
        rightClick(ground);
        level.m_7471_(ground, false);
        assertTrue(level.m_8055_(lower).m_60795_() && level.m_8055_(upper).m_60795_(), "the vein lost its ground");
        level.m_7731_(ground, groundState, 3);
    }
}
