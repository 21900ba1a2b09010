// Stand-in for net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

// Terrain and biomes of unset positions come from the chunk generator.
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final WorldBorder worldBorder = new WorldBorder();
    private final BlockPos spawn;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, long seed) {
        super(dimension, false);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(generator, new RandomState());
        this.spawn = new BlockPos(0, baseTop(0, 0) + 1, 0);
    }

    @Override
    protected BlockState baseState(int x, int y, int z) {
        return chunkSource.m_8481_().baseState(x, y, z);
    }

    @Override
    protected int baseTop(int x, int z) {
        return chunkSource.m_8481_().m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, this, chunkSource.m_214994_()) - 1;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return chunkSource.m_8481_().m_62218_().m_203407_(QuartPos.m_175400_(pos.m_123341_()),
                QuartPos.m_175400_(pos.m_123342_()), QuartPos.m_175400_(pos.m_123343_()), chunkSource.m_214994_().m_224579_());
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public long m_7328_() {
        return seed;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public StructureTemplateManager m_215082_() {
        return server.m_236738_();
    }

    public RegistryAccess m_9598_() {
        return server.m_206579_();
    }

    public BlockPos m_220360_() {
        // Fixed at x 0, z 0 above the generated surface; Minecraft reads it from level data.
        return spawn;
    }

    public WorldBorder m_6857_() {
        return worldBorder;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        // Minecraft derives this from difficulty, day time and the chunk's inhabited time; this
        // ignores pos.
        return new DifficultyInstance();
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        return entityById(uuid);
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Sends nothing; Minecraft sends to players in range and returns how many got it.
        return 0;
    }

    // Host: one game tick of this level; open menus then push their changed data slots.
    public void tick() {
        tickLevel();
        for (Entity entity : entities()) {
            if (entity instanceof ServerPlayer player && player.f_36096_ != null) player.f_36096_.m_38946_();
        }
    }
}
