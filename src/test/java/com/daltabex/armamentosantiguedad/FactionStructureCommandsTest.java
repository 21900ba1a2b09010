/*
 * Tests the "ar" commands that place faction buildings, the settlement built in stages, the
 * starter settlement placed from the seed, and the template check at startup, all on one shared
 * Launcher server. capture swaps System.out (chat) or System.err (log) for a buffer while an
 * action runs, then restores it. commandAt moves the player to a fixed spot and yaw for a single
 * command and moves it back afterwards. Tests read placed blocks, the entities in an area and the
 * captured text.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltabex.armamentosantiguedad.block.entity.LeadershipBlockEntity;
import com.daltabex.armamentosantiguedad.world.StarterSettlementSavedData;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationWarriorEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class FactionStructureCommandsTest {
    private static MinecraftServer server;
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        // The server is booted once with seed 0, and its level is kept for all tests in this
        // class.
        server = Launcher.boot(0);
        level = server.m_129783_();
    }

    private static Block block(String id) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
    }

    // What an action prints on standard output (chat) or standard error (log).
    private static String capture(boolean log, Runnable action) {
        // The stream being replaced is kept so that finally can put it back.
        PrintStream old = log ? System.err : System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make all written text reach the buffer and decode correctly,
        // including accents.
        PrintStream into = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        if (log) System.setErr(into); else System.setOut(into);
        try {
            action.run();
        } finally {
            // The original stream is restored even if the action throws, so later output is not
            // lost.
            if (log) System.setErr(old); else System.setOut(old);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    // The player stands at (x, 64, 0) looking along yaw while the command runs.
    private static String commandAt(int x, float yaw, String command) {
        ServerPlayer player = Launcher.player();
        Vec3 home = player.m_20182_();
        // The player stands at the centre of block x at z 0, which fixes where a command places
        // its building.
        player.m_6034_(x + 0.5, 64, 0.5);
        player.m_146922_(yaw);
        try {
            return capture(false, () -> Launcher.runCommand(command));
        } finally {
            player.m_6034_(home.f_82479_, home.f_82480_, home.f_82481_);
            // Yaw is reset to 0, not to the old value, so every later call starts facing +z.
            player.m_146922_(0);
        }
    }

    @Test
    void buildingIsPlacedRotatedInFrontOfThePlayerOnTheMedianGroundOverDirt() {
        // Empties the column under x 4990, z 0 from y 58 to 63, so the fill below the building can
        // be seen.
        for (int y = 58; y <= 63; y++) level.m_7731_(new BlockPos(4990, y, 0), Blocks.f_50016_.m_49966_(), 2);
        // Facing west: rotated a quarter clockwise, the 11x11 mine is centred 10 blocks ahead, origin at its north-east corner.
        assertEquals("Complejo minero de Laurion colocada en 4995 63 -5", commandAt(5000, 90, "ar mina griega").trim());
        assertTrue(level.m_8055_(new BlockPos(4990, 64, -1)).m_60713_(block("armamentos_antiguedad:mine_work_depot")));
        BlockState vein = level.m_8055_(new BlockPos(4990, 64, 1));
        assertTrue(vein.m_60713_(block("armamentos_antiguedad:iron_work_vein")));
        assertEquals(Direction.EAST, vein.m_61143_(BlockStateProperties.f_61374_));
        assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(new BlockPos(4990, 65, 1)).m_61143_(BlockStateProperties.f_61401_));
        // The block at y 63 under the building is checked for a specific block.
        assertTrue(level.m_8055_(new BlockPos(4990, 63, 0)).m_60713_(Blocks.f_50222_));
        // The fill is dirt from y 59 to 62, the four blocks under y 63.
        for (int y = 59; y <= 62; y++) assertTrue(level.m_8055_(new BlockPos(4990, y, 0)).m_60713_(Blocks.f_50493_), "dirt at " + y);
        assertTrue(level.m_8055_(new BlockPos(4990, 58, 0)).m_60795_(), "the fill reaches four blocks down only");
    }

    @Test
    void settlementIsBuiltByStagesWithItsVillageCentreAndPeople() {
        // Yaw 0 faces +z, so the village goes south of x 5200.
        assertEquals("Aldea pequeña Han en preparación por etapas; la ciudad se levantará sin congelar el mundo.",
                commandAt(5200, 0, "ar aldea han").trim());
        BlockPos seat = new BlockPos(5200, 64, 17);
        // Right after the command, the seat is not yet placed, which shows the build is staged.
        assertFalse(level.m_8055_(seat).m_60713_(block("armamentos_antiguedad:han_leadership_seat")));
        String chat = capture(false, () -> {
            for (int tick = 0; tick < 100; tick++) Launcher.tick();
        });
        // Within 100 ticks, chat must report the village finished at 5188 63 5.
        assertTrue(chat.contains("Aldea pequeña Han terminada en 5188 63 5"), chat);
        assertTrue(level.m_8055_(seat).m_60713_(block("armamentos_antiguedad:han_leadership_seat")));
        // A build depot must stand 2 blocks east of the seat.
        assertTrue(level.m_8055_(seat.m_7918_(2, 0, 0)).m_60713_(block("armamentos_antiguedad:build_work_depot")));
        AABB area = new AABB(5180, 60, 0, 5220, 72, 40);
        List<CivilizationVillagerEntity> villagers = level.m_6443_(CivilizationVillagerEntity.class, area, v -> true);
        // The village must have exactly 4 Han settlement workers and 2 settlement guards inside
        // the box.
        assertEquals(4, villagers.size());
        assertTrue(villagers.stream().allMatch(v -> v.isSettlementWorker() && v.getFactionKey().equals("han")));
        List<CivilizationWarriorEntity> guards = level.m_6443_(CivilizationWarriorEntity.class, area, w -> true);
        assertEquals(2, guards.size());
        assertTrue(guards.stream().allMatch(CivilizationWarriorEntity::isSettlementGuard));
    }

    @Test
    void starterSettlementIsBuiltOnceFromTheSeed() {
        // The loop ticks up to 600 times until the saved data reports the settlement as placed.
        for (int tick = 0; tick < 600 && !StarterSettlementSavedData.get(server).isPlaced(); tick++) Launcher.tick();
        assertTrue(StarterSettlementSavedData.get(server).isPlaced());
        // Seed 0: greek, not rotated, 144 blocks south of the spawn (0, 64, 0), where its seat stands.
        BlockPos seat = new BlockPos(0, 64, 144);
        assertTrue(level.m_8055_(seat).m_60713_(block("armamentos_antiguedad:greek_leadership_seat")));
        assertTrue(level.m_8055_(new BlockPos(8, 64, 136)).m_60713_(block("armamentos_antiguedad:mine_work_depot")));
        // The seat from the seed has no owner.
        assertTrue(((LeadershipBlockEntity) level.m_7702_(seat)).getOwnerUuid() == null);
        String log = capture(true, () -> {
            // A login followed by 60 ticks must not log the starter message again, so the starter
            // settlement is built once.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Launcher.player()));
            for (int tick = 0; tick < 60; tick++) Launcher.tick();
        });
        assertFalse(log.contains("Aldea inicial"), log);
        // The seat is saved without a village id: a settlement placed by command starts another village.
        commandAt(5400, 0, "ar centro_aldeanos griego");
        LeadershipBlockEntity other = (LeadershipBlockEntity) level.m_7702_(new BlockPos(5400, 64, 11));
        // The command's seat at 5400, 64, 11 must get a village id different from the starter
        // seat's.
        assertNotEquals(((LeadershipBlockEntity) level.m_7702_(seat)).getVillageId(), other.getVillageId());
    }

    @Test
    void startupCheckLogsThePresetAndEveryTemplateWithItsSize() {
        // Posting the startup event again runs the template check, and its log output is captured.
        String log = capture(true, () -> MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server)));
        assertTrue(log.contains("Loaded RagnaroK world preset armamentos_antiguedad:ragnarok"), log);
        // Exactly 96 faction structure lines are expected, one per loaded template.
        assertEquals(96, log.lines().filter(line -> line.contains("Loaded faction structure armamentos_antiguedad:")).count());
        assertTrue(log.contains("armamentos_antiguedad:viking_hof_of_thor with size Vec3i{x=20, y=8, z=27}"));
        assertFalse(log.contains("Missing"), log);
    }

    @Test
    void commandsRefuseWithoutPermissionAndReportAMissingTemplate() {
        ServerPlayer player = Launcher.player();
        // Permission level 0 is too low, so the command must throw.
        CommandSourceStack guest = new CommandSourceStack(server, level, player.m_20182_(), new Vec2(0, 0), player, 0);
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("ar casa griega", guest));
        // A world whose data holds no templates.
        MinecraftServer bare = new MinecraftServer(0, NoiseBasedChunkGenerator.flatPlains(),
                new StructureTemplateManager(new URLClassLoader(new URL[0], null)));
        // The source has permission 2 and no entity, so it is allowed to run the command but has
        // no player.
        CommandSourceStack source = new CommandSourceStack(bare, bare.m_129783_(), new Vec3(0.5, 64, 0.5), new Vec2(0, 0), null, 2);
        String chat = capture(false, () -> {
            try {
                // The command returns 0 when the template cannot be loaded, and the only chat line
                // names the missing template.
                assertEquals(0, server.dispatcher.execute("ar casa griega", source));
            } catch (CommandSyntaxException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("No se pudo cargar la estructura armamentos_antiguedad:greek_courtyard_house", chat.trim());
    }
}
