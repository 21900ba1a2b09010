/*
 * Tests the mod's world generation on levels it builds itself. generator pairs the ragnarok noise
 * settings with a caller-given biome and ground height per (x, z), and level wraps that in a new
 * ServerLevel. place looks up a feature added by the biome modifiers and runs it once on one
 * chunk, after checking that it returns false and changes nothing under the overworld's generator.
 * chunk and count read the results back. Other tests check a structure's start, a tree-clearing
 * processor, roads, bridges and ports built over 500 posted server ticks, and a terrain audit in a
 * child JVM.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltabex.armamentosantiguedad.world.LivingRiverFeature;
import com.daltabex.armamentosantiguedad.world.NaturalMountainFeature;
import com.daltabex.armamentosantiguedad.world.WorldInfrastructureSavedData;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.IntBinaryOperator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.SimpleRegistry;
import standin.WorldgenData;

// Ragnarok-settings levels of the test's own; the features come from the biome modifiers' data.
class WorldGenerationTest {
    /**
     * Key into the f_256932_ registry for armamentos_antiguedad:ragnarok; every generator built
     * here uses these settings.
     */
    static final ResourceKey<NoiseGeneratorSettings> RAGNAROK =
            ResourceKey.m_135785_(Registries.f_256932_, new ResourceLocation("armamentos_antiguedad", "ragnarok"));
    /**
     * Booted once; its m_129783_ level's generator is the contrast in place, and its template
     * manager supplies every template read here.
     */
    static MinecraftServer server;

    @BeforeAll
    static void boot() {
        server = Launcher.boot(0);
    }

    /**
     * biome and ground both take block x and z. For example, (x, z) -> 64 gives flat ground
     * everywhere, and biome and ground can change together at the same x.
     */
    static NoiseBasedChunkGenerator generator(BiFunction<Integer, Integer, ResourceKey<Biome>> biome, IntBinaryOperator ground) {
        return new NoiseBasedChunkGenerator(new BiomeSource(biome), RAGNAROK, ground, 63);
    }

    static ServerLevel level(String name, BiFunction<Integer, Integer, ResourceKey<Biome>> biome, IntBinaryOperator ground) {
        // The name becomes an armamentos_antiguedad dimension key, so each test gets its own level
        // with its own blocks.
        return new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("armamentos_antiguedad", name)),
                generator(biome, ground), 0);
    }

    // The feature as the host runs it once for chunk (cx, 0), after checking it leaves the chunk alone on the overworld's generator.
    @SuppressWarnings("unchecked")
    static boolean place(String name, ServerLevel level, int cx) {
        Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) WorldgenData.addedFeatures().get("armamentos_antiguedad:" + name);
        // The chunk's corner at x = cx * 16, z = 0, at y -64.
        BlockPos origin = new BlockPos(cx * 16, -64, 0);
        List<BlockState> before = chunk(level, cx);
        ChunkGenerator plains = server.m_129783_().m_7726_().m_8481_();
        // Both runs use seed 5 and the same origin, so the generator is the only difference
        // between them. The first run must return false and leave the snapshot unchanged.
        assertFalse(feature.m_142674_(new FeaturePlaceContext<>(level, plains, RandomSource.m_216335_(5), origin, NoneFeatureConfiguration.f_67816_)));
        assertEquals(before, chunk(level, cx));
        return feature.m_142674_(new FeaturePlaceContext<>(level, level.m_7726_().m_8481_(), RandomSource.m_216335_(5), origin, NoneFeatureConfiguration.f_67816_));
    }

    static List<BlockState> chunk(ServerLevel level, int cx) {
        List<BlockState> states = new ArrayList<>();
        // Covers the whole chunk column from y 55 to 127, 16 * 16 * 73 = 18688 states, in a fixed
        // x, z, y order so lists compare position by position. Changes outside that band aren't
        // seen.
        for (int x = cx * 16; x < cx * 16 + 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = 55; y < 128; y++) states.add(level.m_8055_(new BlockPos(x, y, z)));
        return states;
    }

    static int count(ServerLevel level, int cx, int y0, int y1, Set<Block> blocks) {
        int found = 0;
        for (int x = cx * 16; x < cx * 16 + 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = y0; y <= y1; y++) if (blocks.contains(level.m_8055_(new BlockPos(x, y, z)).m_60734_())) found++;
        return found;
    }

    @Test
    void livingRiverTurnsBedsAndBanksToSediment() {
        // Ground is 59 for x 5 to 10 and 64 elsewhere in chunk 0. The layer checks below use y 58
        // and y 63, one below each of those two heights.
        ServerLevel level = level("rivers", (x, z) -> Biomes.f_48208_, (x, z) -> x >= 5 && x <= 10 ? 59 : 64);
        int beds = LivingRiverFeature.decoratedBeds(), banks = LivingRiverFeature.decoratedBanks();
        assertTrue(place("living_river", level, 0));
        Set<Block> sediment = Set.of(Blocks.f_49994_, Blocks.f_50129_, Blocks.f_49992_, Blocks.f_220864_);
        assertTrue(count(level, 0, 58, 58, sediment) > 0);
        assertTrue(count(level, 0, 63, 63, sediment) > 0);
        // The static counters are compared with values read before placement, so what earlier
        // placements counted doesn't matter.
        assertTrue(LivingRiverFeature.decoratedBeds() > beds && LivingRiverFeature.decoratedBanks() > banks);
    }

    @Test
    void naturalMountainClearsSnowOnlyBelowTheSnowline() {
        ServerLevel level = level("slopes", (x, z) -> Biomes.f_186755_, (x, z) -> 110 + (x & 15));
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                // Each column x gets f_50127_ at 109 + x and f_50125_ above it at 110 + x, just as
                // its ground 110 + (x & 15) rises by one per column.
                level.m_7731_(new BlockPos(x, 109 + x, z), Blocks.f_50127_.m_49966_(), 2);
                level.m_7731_(new BlockPos(x, 110 + x, z), Blocks.f_50125_.m_49966_(), 2);
            }
        int low = NaturalMountainFeature.lowSnowRemoved(), high = NaturalMountainFeature.highSnowSurfaces();
        assertTrue(place("natural_mountain", level, 0));
        // The cut falls between columns 7 and 8. In column 7 the upper block at 117 becomes
        // f_50016_ and the one at 116 becomes f_50440_, while column 8 keeps both of its blocks at
        // 117 and 118.
        assertEquals(Blocks.f_50016_, level.m_8055_(new BlockPos(7, 117, 3)).m_60734_());
        assertEquals(Blocks.f_50440_, level.m_8055_(new BlockPos(7, 116, 3)).m_60734_());
        assertEquals(Blocks.f_50125_, level.m_8055_(new BlockPos(8, 118, 3)).m_60734_());
        assertEquals(Blocks.f_50127_, level.m_8055_(new BlockPos(8, 117, 3)).m_60734_());
        // Columns 0 to 7 change, 8 columns by 16 z each, which is 128 columns. The first counter
        // rises by 2 per column, 256 in all, and the second by 1 per column for the other side.
        assertEquals(low + 8 * 16 * 2, NaturalMountainFeature.lowSnowRemoved());
        assertEquals(high + 8 * 16, NaturalMountainFeature.highSnowSurfaces());
    }

    @Test
    void regionalDecorationDressesSandAndGrassDifferently() {
        ServerLevel level = level("decoration", (x, z) -> Biomes.f_48202_, (x, z) -> 64);
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) level.m_7731_(new BlockPos(x, 63, z), Blocks.f_49992_.m_49966_(), 2);
        Set<Block> dry = Set.of(Blocks.f_50062_, Blocks.f_50064_, Blocks.f_50036_);
        assertTrue(place("regional_decoration", level, 0));
        assertTrue(count(level, 0, 64, 64, dry) > 0);
        int placed = 0;
        for (int cx = 1; cx <= 4; cx++) {
            place("regional_decoration", level, cx);
            // Each chunk has 16 * 16 * 3 = 768 positions in y 64 to 66; every one no longer
            // f_50016_ counts as placed.
            placed += 16 * 16 * 3 - count(level, cx, 64, 66, Set.of(Blocks.f_50016_));
            // The dry set must appear in chunk 0 and never in chunks 1 to 4, whatever place
            // returned there.
            assertEquals(0, count(level, cx, 64, 66, dry));
        }
        assertTrue(placed > 0);
    }

    @Test
    void regionalInfrastructureBuildsOnFlatDryGroundOnly() {
        // Ground is 64 in chunk 0 (x < 16) and 60 from x 16 on.
        ServerLevel level = level("outposts", (x, z) -> Biomes.f_48202_, (x, z) -> x < 16 ? 64 : 60);
        assertTrue(place("regional_infrastructure", level, 0));
        // 16 * 16 * 9 = 2304 positions in y 64 to 72; at least one of them in chunk 0 must have
        // stopped being f_50016_.
        assertTrue(count(level, 0, 64, 72, Set.of(Blocks.f_50016_)) < 16 * 16 * 9);
        assertFalse(place("regional_infrastructure", level, 1));
        // In chunk 1 place returns false and all 2304 positions stay f_50016_.
        assertEquals(16 * 16 * 9, count(level, 1, 64, 72, Set.of(Blocks.f_50016_)));
    }

    @Test
    void flatSettlementStartsOnlyOnDryFlatGroundOfItsRegion() {
        Structure roman = SimpleRegistry.of(Registries.f_256944_).getValue(new ResourceLocation("armamentos_antiguedad", "roman_settlement"));
        // Flat ground at 70 gives a start at (8, 70, 8), the middle of chunk (0, 0) at ground
        // height. Ground 60, the slope 70 + x / 4 (70 for x 0 to 3, 71 for 4 to 7, and so on), and
        // biome f_48203_ each give no start.
        assertEquals(Optional.of(new BlockPos(8, 70, 8)), start(roman, generator((x, z) -> Biomes.f_48202_, (x, z) -> 70)));
        assertEquals(Optional.empty(), start(roman, generator((x, z) -> Biomes.f_48202_, (x, z) -> 60)));
        assertEquals(Optional.empty(), start(roman, generator((x, z) -> Biomes.f_48202_, (x, z) -> 70 + x / 4)));
        assertEquals(Optional.empty(), start(roman, generator((x, z) -> Biomes.f_48203_, (x, z) -> 70)));
    }

    static Optional<BlockPos> start(Structure structure, ChunkGenerator generator) {
        // The context is chunk (0, 0), seed 0, a seed-1 random source, the server's template
        // manager and a height accessor with only default methods. A stub present is reduced to
        // its f_226675_ BlockPos.
        return structure.m_226596_(new Structure.GenerationContext(generator, generator.m_62218_(), new RandomState(),
                server.m_236738_(), RandomSource.m_216335_(1), 0, new ChunkPos(0, 0), new LevelHeightAccessor() {
                })).map(Structure.GenerationStub::f_226675_);
    }

    @Test
    void treeClearingProcessorRemovesTreesAboveThePiece() {
        ServerLevel level = level("clearing", (x, z) -> Biomes.f_48205_, (x, z) -> 64);
        StructureTemplate template = server.m_236738_().m_230407_(new ResourceLocation("armamentos_antiguedad", "greek_settlement_small")).orElseThrow();
        // The trunk sits at half the template's m_163801_ x and z, one above 64 plus its y. The
        // rock is one block over in x, and outside is at (-3, 64, -3), beyond the piece placed
        // from the origin.
        BlockPos trunk = new BlockPos(template.m_163801_().m_123341_() / 2, 64 + template.m_163801_().m_123342_() + 1, template.m_163801_().m_123343_() / 2);
        BlockPos rock = trunk.m_7918_(1, 0, 0), outside = new BlockPos(-3, 64, -3);
        level.m_7731_(trunk, Blocks.f_49999_.m_49966_(), 2);
        level.m_7731_(rock, Blocks.f_50069_.m_49966_(), 2);
        level.m_7731_(outside, Blocks.f_49999_.m_49966_(), 2);
        StructurePlaceSettings settings = new StructurePlaceSettings();
        // Every processor listed under settlement_tree_clearing is added, in the order
        // WorldgenData returns them.
        WorldgenData.processors(new ResourceLocation("armamentos_antiguedad", "settlement_tree_clearing")).forEach(settings::m_74383_);
        assertTrue(template.m_230328_(level, new BlockPos(0, 64, 0), new BlockPos(0, 64, 0), settings, RandomSource.m_216335_(1), 2));
        // Only the f_49999_ above the piece goes: the f_50069_ next to it stays, and so does the
        // f_49999_ outside the piece.
        assertTrue(level.m_8055_(trunk).m_60795_());
        assertEquals(Blocks.f_50069_, level.m_8055_(rock).m_60734_());
        assertEquals(Blocks.f_49999_, level.m_8055_(outside).m_60734_());
    }

    // Two settlements 400 blocks apart across a river, the city 112 blocks from the sea, on a server of the test's own.
    @Test
    void roadBridgeAndPortJoinSettlementsAsTheirChunksLoad() {
        // Both starts sit near x 40000, z 40000.
        int x0 = 40_000, z0 = 40_000;
        // The column strip 192 to 207 blocks past x0 is f_48208_ with ground 58, and from x0 + 500
        // on it is the ocean key with ground 50. The rest is f_48202_ at 64, so the 400-block line
        // between the starts crosses the strip and the city sits 100 blocks short of x0 + 500.
        MinecraftServer world = new MinecraftServer(1, generator(
                (x, z) -> x >= x0 + 192 && x < x0 + 208 ? Biomes.f_48208_ : x >= x0 + 500 ? ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("ocean")) : Biomes.f_48202_,
                (x, z) -> x >= x0 + 192 && x < x0 + 208 ? 58 : x >= x0 + 500 ? 50 : 64), new StructureTemplateManager());
        ServerLevel level = world.m_129783_();
        SimpleRegistry<Structure> structures = SimpleRegistry.of(Registries.f_256944_);
        // The first start goes in chunk (x0 >> 4, z0 >> 4) = (2500, 2500), with a box reaching 20
        // blocks around (x0, z0).
        level.m_6325_(x0 >> 4, z0 >> 4).m_213792_(structures.getValue(new ResourceLocation("armamentos_antiguedad", "greek_settlement")),
                new StructureStart(List.of(new BoundingBox(x0 - 20, 64, z0 - 20, x0 + 20, 70, z0 + 20))));
        // The city's start as the host makes it: the large template's piece, grown by 12 on each side for its terrain adaptation.
        StructureTemplate city = server.m_236738_().m_230407_(new ResourceLocation("armamentos_antiguedad", "viking_settlement_large")).orElseThrow();
        int half = city.m_163801_().m_123341_() / 2;
        // Half the template's x size offsets both x and z, so a piece of equal x and z size is
        // centred on (x0 + 400, z0).
        BoundingBox piece = city.m_74633_(new StructurePlaceSettings(), new BlockPos(x0 + 400 - half, 64, z0 - half));
        level.m_6325_((x0 + 400) >> 4, z0 >> 4).m_213792_(structures.getValue(new ResourceLocation("armamentos_antiguedad", "viking_settlement")),
                new StructureStart(List.of(new BoundingBox(piece.m_162395_() - 12, piece.m_162396_() - 12, piece.m_162398_() - 12,
                        piece.m_162399_() + 12, piece.m_162400_() + 12, piece.m_162401_() + 12))));
        // The points checked are: road at x0 + 100 between the settlements, bridge at x0 + 200
        // inside the f_48208_ strip, gravel at x0 + 460 between city and sea, and deck at x0 + 506
        // in the ocean columns.
        BlockPos road = new BlockPos(x0 + 100, 63, z0 + 1), bridge = new BlockPos(x0 + 200, 63, z0), gravel = new BlockPos(x0 + 460, 63, z0), deck = new BlockPos(x0 + 506, 63, z0);
        for (int tick = 0; tick < 500; tick++) {
            // Ticks are posted straight to the Forge event bus at the END phase for this server;
            // nothing else runs it.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, world));
        }
        assertEquals(Blocks.f_152481_, level.m_8055_(road).m_60734_());
        assertEquals(Blocks.f_50705_, level.m_8055_(bridge).m_60734_());
        assertEquals(Blocks.f_49994_, level.m_8055_(gravel).m_60734_());
        assertEquals(Blocks.f_50741_, level.m_8055_(deck).m_60734_());
        CompoundTag saved = WorldInfrastructureSavedData.get(world).m_7176_(new CompoundTag());
        // The saved data must hold both starts as hubs, the one route between them and one port,
        // and a non-empty Processed list.
        assertEquals(2, saved.m_128437_("Hubs", 10).size());
        assertEquals(1, saved.m_128437_("Routes", 10).size());
        assertEquals(1, saved.m_128437_("Ports", 10).size());
        assertFalse(saved.m_128437_("Processed", 8).isEmpty());
    }

    // A child JVM on the same class path: the audit runs at server start and halts the server, though the chat stays open.
    @Test
    void terrainAuditLogsItsLineAndHaltsTheServer() throws Exception {
        // Receives the child's standard output and error together.
        File log = File.createTempFile("audit", ".log");
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "standin.Launcher", "--seed", "7").redirectErrorStream(true).redirectOutput(log);
        // Set only in the child's environment, so only that JVM runs the audit.
        builder.environment().put("RAGNAROK_TERRAIN_AUDIT", "1");
        Process process = builder.start();
        // waitFor returns true only if the child exited within 90 seconds. destroyForcibly runs
        // before the assertion, so a child that never exits is still stopped.
        boolean halted = process.waitFor(90, TimeUnit.SECONDS);
        process.destroyForcibly();
        assertTrue(halted);
        // seed=7 comes from the --seed argument, and the log's whole text is the failure message.
        assertTrue(Files.readString(log.toPath()).contains("RAGNAROK_TERRAIN_AUDIT seed=7 center=(0, 0) samples=625"), Files.readString(log.toPath()));
        log.delete();
    }
}
