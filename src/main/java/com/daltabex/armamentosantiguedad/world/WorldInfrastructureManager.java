/*
 * Builds roads, river bridges and port piers in the overworld between this mod's settlement
 * structures. Overworld chunk loads enqueue chunk keys without duplicates, and the end of each
 * server tick processes up to four of them within two milliseconds. Processing a chunk first
 * registers any settlement hubs whose structure starts it holds with WorldInfrastructureSavedData.
 * That can create routes, or a port line to a nearby ocean for cities, and each new line re-queues
 * the chunks it crosses. Then every stored route or port line near the chunk is drawn at most once
 * per chunk, placing blocks only inside that chunk.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WorldInfrastructureManager {
    /**
     * Per-tick budget: a chunk count limit and a wall-clock limit of 2,000,000 ns (2 ms),
     * whichever is hit first.
     */
    private static final int MAX_CHUNKS_PER_TICK = 4;
    private static final long MAX_INFRASTRUCTURE_NANOS = 2_000_000L;
    /**
     * These running totals live only in memory and start at zero on class load; the accessors
     * below read them.
     */
    private static final AtomicInteger ROAD_BLOCKS = new AtomicInteger();
    private static final AtomicInteger BRIDGE_BLOCKS = new AtomicInteger();
    private static final AtomicInteger PORT_BLOCKS = new AtomicInteger();

    /**
     * PENDING_CHUNKS keeps processing order, and QUEUED_CHUNKS makes sure a key sits in the queue
     * at most once.
     */
    private static final Queue<Long> PENDING_CHUNKS = new ConcurrentLinkedQueue<>();
    private static final Set<Long> QUEUED_CHUNKS = ConcurrentHashMap.newKeySet();

    private WorldInfrastructureManager() {}

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel && event.getChunk() instanceof LevelChunk levelChunk) {
            // Only overworld chunks are queued, because onServerTick resolves every key against
            // the overworld.
            if (serverLevel.m_46472_() != Level.f_46428_) return;
            enqueueChunk(levelChunk.m_7697_().m_45588_());
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase does work, so each tick runs at most one batch.
        if (event.phase != TickEvent.Phase.END) return;
        ServerLevel overworld = event.getServer().m_129783_();
        long deadline = System.nanoTime() + MAX_INFRASTRUCTURE_NANOS;

        // Work through queued chunks with a per-tick count and time budget
        int processed = 0;
        // The deadline is checked before each poll. It lies in the future when the loop starts, so
        // at least one chunk is attempted per tick when the queue is not empty.
        while (processed < MAX_CHUNKS_PER_TICK && System.nanoTime() < deadline) {
            Long chunkKey = PENDING_CHUNKS.poll();
            if (chunkKey == null) break;
            // The key leaves the set before processing, so processing can queue the same chunk
            // again.
            QUEUED_CHUNKS.remove(chunkKey);
            ChunkPos pos = new ChunkPos(chunkKey);
            // A chunk that fails this check is dropped without work but still counts toward the
            // per-tick limit.
            if (overworld.m_7232_(pos.f_45578_, pos.f_45579_)) {
                processLoadedChunk(overworld, pos);
            }
            processed++;
        }
    }

    private static void enqueueChunk(long chunkKey) {
        // add returns false when the key is already queued, so duplicates never reach the queue.
        if (QUEUED_CHUNKS.add(chunkKey)) {
            PENDING_CHUNKS.add(chunkKey);
        }
    }

    public static int roadBlocks() { return ROAD_BLOCKS.get(); }
    public static int bridgeBlocks() { return BRIDGE_BLOCKS.get(); }
    public static int portBlocks() { return PORT_BLOCKS.get(); }

    private static void processLoadedChunk(ServerLevel overworld, ChunkPos pos) {
        if (!overworld.m_7232_(pos.f_45578_, pos.f_45579_)) return;
        LevelChunk chunk = overworld.m_6325_(pos.f_45578_, pos.f_45579_);
        WorldInfrastructureSavedData data = WorldInfrastructureSavedData.get(overworld.m_7654_());
        String dimension = overworld.m_46472_().m_135782_().toString();
        Registry<Structure> registry = overworld.m_9598_().m_175515_(Registries.f_256944_);

        for (var entry : chunk.m_6633_().entrySet()) {
            Structure structure = entry.getKey();
            StructureStart start = entry.getValue();
            ResourceLocation key = registry.m_7981_(structure);
            // Only structures in this mod's namespace whose path ends in _settlement are
            // considered, and only when the start passes m_73603_.
            if (key == null || !key.m_135827_().equals("armamentos_antiguedad") || !key.m_135815_().endsWith("_settlement") || !start.m_73603_()) continue;
            var box = start.m_73601_();
            BlockPos rawCenter = box.m_162394_();
            int y = overworld.m_6924_(Heightmap.Types.WORLD_SURFACE, rawCenter.m_123341_(), rawCenter.m_123343_());
            BlockPos center = new BlockPos(rawCenter.m_123341_(), y, rawCenter.m_123343_());
            // The faction is the path with its suffix removed; for example, a path such as
            // north_settlement gives north.
            String faction = key.m_135815_().substring(0, key.m_135815_().length() - "_settlement".length());
            // A settlement is a city when the smaller of the two box extents read here is at least
            // 90.
            boolean city = Math.min(box.m_71056_(), box.m_71058_()) >= 90;
            WorldInfrastructureSavedData.Hub hub = new WorldInfrastructureSavedData.Hub(dimension, center.m_121878_(), faction, city);
            WorldInfrastructureSavedData.Discovery discovery = data.discover(hub);

            // A port is only tried when a city is first discovered and has no port yet. With no
            // shore found, the city gets no port.
            if (discovery.added() && city && !data.hasPort(dimension, center.m_121878_())) {
                BlockPos shore = findOceanShore(overworld, center);
                if (shore != null) {
                    WorldInfrastructureSavedData.Port port = new WorldInfrastructureSavedData.Port(dimension, center.m_121878_(), shore.m_121878_());
                    // Already loaded chunks along the new line are re-queued so they get their
                    // blocks too; other chunks pick them up when they load.
                    if (data.addPort(port)) queueLoadedChunksAlong(overworld, center, shore);
                }
            }
            if (discovery.newRoute() != null) {
                queueLoadedChunksAlong(overworld, BlockPos.m_122022_(discovery.newRoute().from()), BlockPos.m_122022_(discovery.newRoute().to()));
            }
        }

        long chunkKey = pos.m_45588_();
        // A line is drawn only when markProcessed returns true for the line id and this chunk.
        for (WorldInfrastructureSavedData.Route route : data.routes(dimension)) {
            if (lineTouchesChunk(BlockPos.m_122022_(route.from()), BlockPos.m_122022_(route.to()), pos) && data.markProcessed(route.id(), chunkKey)) {
                placeLineSegment(overworld, pos, BlockPos.m_122022_(route.from()), BlockPos.m_122022_(route.to()), false);
            }
        }
        for (WorldInfrastructureSavedData.Port port : data.ports(dimension)) {
            if (lineTouchesChunk(BlockPos.m_122022_(port.hub()), BlockPos.m_122022_(port.shore()), pos) && data.markProcessed(port.id(), chunkKey)) {
                placeLineSegment(overworld, pos, BlockPos.m_122022_(port.hub()), BlockPos.m_122022_(port.shore()), true);
            }
        }
    }

    /**
     * Samples biomes at a fixed y of 63 in the four axis directions, every 16 blocks from 64 to
     * 256 out. In each direction only the first ocean-tagged sample is considered, and it is
     * accepted only when the generated surface lies above the ocean floor. The nearest accepted
     * sample wins, and on a tie the earlier direction is kept because the comparison is strict.
     * Example: an ocean found at 96 east and at 80 north gives the north point at surface height.
     */
    private static BlockPos findOceanShore(ServerLevel level, BlockPos hub) {
        ChunkGenerator generator = level.m_7726_().m_8481_();
        var sampler = level.m_7726_().m_214994_();
        var source = generator.m_62218_();
        int[][] directions = {{1,0},{-1,0},{0,1},{0,-1}};
        BlockPos best = null; int bestDistance = Integer.MAX_VALUE;
        // In each direction, stop at the first ocean biome sample
        for (int[] direction : directions) {
            for (int distance = 64; distance <= 256; distance += 16) {
                int x = hub.m_123341_() + direction[0] * distance;
                int z = hub.m_123343_() + direction[1] * distance;
                var biome = source.m_203407_(QuartPos.m_175400_(x), QuartPos.m_175400_(63), QuartPos.m_175400_(z), sampler.m_224579_());
                if (!biome.m_203656_(BiomeTags.f_207603_)) continue;
                int surface = generator.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, level, sampler);
                int floor = generator.m_214096_(x, z, Heightmap.Types.OCEAN_FLOOR_WG, level, sampler);
                if (surface > floor && distance < bestDistance) { best = new BlockPos(x, surface, z); bestDistance = distance; }
                // The direction ends at its first ocean sample even when that sample is rejected.
                break;
            }
        }
        return best;
    }

    private static void queueLoadedChunksAlong(ServerLevel level, BlockPos from, BlockPos to) {
        for (long key : chunksAlong(from, to)) {
            ChunkPos pos = new ChunkPos(key);
            if (level.m_7232_(pos.f_45578_, pos.f_45579_)) enqueueChunk(key);
        }
    }

    /**
     * Samples the line every 4 blocks along its longer axis and converts each point to chunk
     * coordinates with >> 4. The end chunk is added separately because the stride can skip the
     * final step. Example: 10 steps samples i = 0, 4 and 8, and the end point is added after the
     * loop.
     */
    private static Set<Long> chunksAlong(BlockPos from, BlockPos to) {
        Set<Long> result = new HashSet<>();
        int steps = Math.max(Math.abs(to.m_123341_() - from.m_123341_()), Math.abs(to.m_123343_() - from.m_123343_()));
        for (int i = 0; i <= steps; i += 4) {
            double mu = steps == 0 ? 0.0 : (double) i / (double) steps;
            int x = (int) Math.round(from.m_123341_() + (to.m_123341_() - from.m_123341_()) * mu);
            int z = (int) Math.round(from.m_123343_() + (to.m_123343_() - from.m_123343_()) * mu);
            result.add(ChunkPos.m_45589_(x >> 4, z >> 4));
        }
        result.add(ChunkPos.m_45589_(to.m_123341_() >> 4, to.m_123343_() >> 4));
        return result;
    }

    /**
     * A rough test: the line's bounding box, widened by 3 blocks to cover path width, is checked
     * for overlap with the chunk. Diagonal lines can match chunks they never actually cross.
     */
    private static boolean lineTouchesChunk(BlockPos from, BlockPos to, ChunkPos chunk) {
        int minX = Math.min(from.m_123341_(), to.m_123341_()) - 3, maxX = Math.max(from.m_123341_(), to.m_123341_()) + 3;
        int minZ = Math.min(from.m_123343_(), to.m_123343_()) - 3, maxZ = Math.max(from.m_123343_(), to.m_123343_()) + 3;
        return maxX >= chunk.m_45604_() && minX <= chunk.m_45608_() && maxZ >= chunk.m_45605_() && minZ <= chunk.m_45609_();
    }

    /**
     * Walks the line one step per block along its longer axis and paints a strip across it. Roads
     * are 3 blocks wide (half 1) and ports 5 blocks wide (half 2).
     */
    private static void placeLineSegment(ServerLevel level, ChunkPos chunk, BlockPos from, BlockPos to, boolean port) {
        int dx = to.m_123341_() - from.m_123341_(), dz = to.m_123343_() - from.m_123343_();
        int steps = Math.max(Math.abs(dx), Math.abs(dz));
        boolean primaryXAxis = Math.abs(dx) >= Math.abs(dz);

        // Limit the walked steps to the part of the line crossing this chunk, with a small margin
        int first = 0, last = steps;
        // The chunk's edges are mapped to fractions of the line, clamped to 0 to 1, and widened by
        // 2 steps. Example: a line from x = 0 to x = 100 and a chunk covering x 32 to 47 give
        // fractions 0.32 and 0.47, so the steps walked are first = 30 and last = 49.
        if (steps > 0) {
            int start = primaryXAxis ? from.m_123341_() : from.m_123343_();
            int delta = primaryXAxis ? dx : dz;
            int chunkStart = primaryXAxis ? chunk.m_45604_() : chunk.m_45605_();
            int chunkEnd = primaryXAxis ? chunk.m_45608_() : chunk.m_45609_();
            double firstMu = (double) (chunkStart - start) / delta;
            double secondMu = (double) (chunkEnd - start) / delta;
            double minMu = Math.max(0.0, Math.min(firstMu, secondMu));
            double maxMu = Math.min(1.0, Math.max(firstMu, secondMu));
            first = Math.max(0, (int) Math.floor(minMu * steps) - 2);
            last = Math.min(steps, (int) Math.ceil(maxMu * steps) + 2);
        }

        int half = port ? 2 : 1;
        for (int i = first; i <= last; i++) {
            double mu = steps == 0 ? 0.0 : (double) i / (double) steps;
            int centerX = (int) Math.round(from.m_123341_() + dx * mu), centerZ = (int) Math.round(from.m_123343_() + dz * mu);
            for (int offset = -half; offset <= half; offset++) {
                int x = centerX + (primaryXAxis ? 0 : offset), z = centerZ + (primaryXAxis ? offset : 0);
                // Points outside this chunk are skipped; the neighbouring chunks place them when
                // they are processed.
                if (x < chunk.m_45604_() || x > chunk.m_45608_() || z < chunk.m_45605_() || z > chunk.m_45609_()) continue;
                placeRouteBlock(level, x, z, port, primaryXAxis, offset, i);
            }
        }

        // Quay across the end of a port line, placed over water
        if (port && chunk.equals(new ChunkPos(to))) {
            // The quay runs across the port line: along x when the line runs mostly along z. It
            // has nine blocks, set only where the top block holds a fluid.
            boolean quayAlongX = Math.abs(dx) < Math.abs(dz);
            for (int offset = -4; offset <= 4; offset++) {
                int x = to.m_123341_() + (quayAlongX ? offset : 0), z = to.m_123343_() + (quayAlongX ? 0 : offset);
                int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) - 1;
                if (!level.m_6425_(new BlockPos(x, y, z)).m_76178_()) {
                    level.m_7731_(new BlockPos(x, y + 1, z), Blocks.f_50741_.m_49966_(), 2);
                    PORT_BLOCKS.incrementAndGet();
                }
            }
        }
    }

    private static void placeRouteBlock(ServerLevel level, int x, int z, boolean port, boolean primaryXAxis, int offset, int step) {
        // The heightmap value minus one is the topmost block at this column.
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) - 1;
        BlockPos surface = new BlockPos(x, y, z);
        var state = level.m_8055_(surface);
        boolean isWater = !level.m_6425_(surface).m_76178_();
        boolean isRiver = level.m_204166_(surface).m_203425_(key -> key == Biomes.f_48208_ || key == Biomes.f_48212_);

        // Over water: ports always get a deck, roads only bridge rivers
        if (isWater || (isRiver && state.m_60713_(Blocks.f_50126_))) {
            if (port || isRiver) {
                level.m_7731_(surface.m_7494_(), port ? Blocks.f_50741_.m_49966_() : Blocks.f_50705_.m_49966_(), 2);
                if (!port && Math.abs(offset) == 1 && step % 4 == 0) {
                    level.m_7731_(surface.m_7494_().m_7494_(), Blocks.f_50132_.m_49966_(), 2);
                }
                if (port) PORT_BLOCKS.incrementAndGet(); else BRIDGE_BLOCKS.incrementAndGet();
            }
            return;
        }

        // Ground is replaced only when it counts as natural road ground and the block above passes
        // m_247087_.
        if (isNaturalRoadGround(state) && level.m_8055_(surface.m_7494_()).m_247087_()) {
            level.m_7731_(surface, port ? Blocks.f_49994_.m_49966_() : Blocks.f_152481_.m_49966_(), 2);
            if (port) PORT_BLOCKS.incrementAndGet(); else ROAD_BLOCKS.incrementAndGet();
        }
    }

    private static boolean isNaturalRoadGround(BlockState state) {
        // Accepted ground is any of three block tags or any of four specific blocks.
        return state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13061_) || state.m_204336_(BlockTags.f_13029_)
                || state.m_60713_(Blocks.f_49994_) || state.m_60713_(Blocks.f_50129_) || state.m_60713_(Blocks.f_220864_) || state.m_60713_(Blocks.f_50127_);
    }
}
