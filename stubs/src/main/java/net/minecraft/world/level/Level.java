// Stand-in for net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

// Blocks set in the level are kept in a sparse map over the base terrain of baseState.
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    // Host hooks: entity join (posts EntityJoinLevelEvent, false when cancelled) and chunk load.
    public Predicate<Entity> entityJoinHook = entity -> !net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(entity, this));
    public Consumer<LevelChunk> chunkLoadHook = chunk -> net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.ChunkEvent.Load(chunk, this));
    private final ResourceKey<Level> dimension;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    protected abstract BlockState baseState(int x, int y, int z);

    // Highest y of the base terrain that is not air.
    protected abstract int baseTop(int x, int z);

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public long m_46468_() {
        return dayTime;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        // Outside build height this gives plain air; Minecraft returns void air there.
        if (y < m_141937_() || y >= m_151558_()) return Blocks.f_50016_.m_49966_();
        BlockState state = blocks.get(pos.m_121878_());
        return state != null ? state : baseState(pos.m_123341_(), y, pos.m_123343_());
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos.m_7949_(), state, flags, 16);
    }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        int y = pos.m_123342_();
        if (y < m_141937_() || y >= m_151558_()) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos.m_121878_(), state);
        columnTops.merge(column(pos.m_123341_(), pos.m_123343_()), y, Math::max);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        LevelChunk chunk = m_46745_(pos);
        if (!state.m_60713_(old.m_60734_())) {
            chunk.m_62954_().remove(pos);
            tickers.remove(pos);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock && m_7702_(pos) == null) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                chunk.m_62954_().put(pos, blockEntity);
                addTicker(entityBlock, state, blockEntity);
            }
        }
        if ((flags & 16) == 0 && depth > 0) updateNeighbourShapes(pos, state, flags & ~33, depth - 1);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void addTicker(EntityBlock block, BlockState state, T blockEntity) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_());
        if (ticker != null) {
            BlockPos pos = blockEntity.m_58899_();
            tickers.put(pos, () -> ticker.m_155252_(this, pos, blockEntity.m_58900_(), blockEntity));
        }
    }

    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int depth) {
        Direction[] directions = Direction.values();
        for (Direction direction : directions) {
            BlockPos neighbourPos = pos.m_121945_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            if (neighbour.m_60795_()) continue;
            Direction opposite = directions[direction.ordinal() ^ 1];
            BlockState updated = neighbour.m_60734_().m_7417_(neighbour, opposite, state, this, neighbourPos, pos);
            if (updated != neighbour) setBlock(neighbourPos, updated, flags, depth);
        }
    }

    /**
     * drop is ignored and air always replaces the block; Minecraft drops loot when drop is true
     * and leaves behind any fluid the block held.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always air here; Minecraft leaves the fluid a waterlogged block held.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        LevelChunk chunk = chunks.get(ChunkPos.m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
        return chunk == null ? null : chunk.m_62954_().get(pos);
    }

    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        long key = ChunkPos.m_45589_(chunkX, chunkZ);
        LevelChunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
            chunks.put(key, chunk);
            chunkLoadHook.accept(chunk);
        }
        return chunk;
    }

    public LevelChunk m_46745_(BlockPos pos) {
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(baseTop(x, z), columnTops.getOrDefault(column(x, z), Integer.MIN_VALUE));
        for (int y = Math.min(top, m_151558_() - 1); y >= m_141937_(); y--) {
            if (countsForHeight(type, m_8055_(new BlockPos(x, y, z)))) return y + 1;
        }
        return m_141937_();
    }

    // WORLD_SURFACE: any non-air; OCEAN_FLOOR: solid (not replaceable);
    // MOTION_BLOCKING: solid or water, _NO_LEAVES also skips leaves.
    private static boolean countsForHeight(Heightmap.Types type, BlockState state) {
        if (state.m_60795_()) return false;
        String name = type.name();
        if (name.startsWith("WORLD_SURFACE")) return true;
        // Minecraft tests blocksMotion for OCEAN_FLOOR, not replaceability.
        if (name.startsWith("OCEAN_FLOOR")) return !state.m_247087_();
        // Only the water block counts as fluid here; Minecraft's motion-blocking types test
        // blocksMotion or any fluid, so lava and waterlogged blocks count there.
        return (!state.m_247087_() || state.m_60713_(Blocks.f_49990_))
                && !(name.endsWith("NO_LEAVES") && state.m_204336_(BlockTags.f_13035_));
    }

    private static long column(int x, int z) {
        return ChunkPos.m_45589_(x, z);
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity) || !entityJoinHook.test(entity)) return false;
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_213877_() && uuid.equals(player.m_20148_())) return player;
        }
        return null;
    }

    @Nullable
    protected Entity entityById(UUID uuid) {
        for (Entity entity : entities) {
            if (!entity.m_213877_() && uuid.equals(entity.m_20148_())) return entity;
        }
        return null;
    }

    // No other living entity (they block building) stands in the entity's box.
    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        return m_6443_(LivingEntity.class, box, other -> other != entity && other.m_20202_() != entity
                && entity.m_20202_() != other).isEmpty();
    }

    // Whole-block approximation: any block in the box with a non-empty collision shape collides.
    public boolean m_45756_(Entity entity, AABB box) {
        // Only block shapes are tested; Minecraft also counts solid entities such as boats, and
        // the world border.
        CollisionContext context = CollisionContext.m_82750_(entity);
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!m_8055_(pos).m_60742_(this, pos, context).m_83281_()) return false;
                }
            }
        }
        return true;
    }

    /**
     * Plays nothing in this stub.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // One game tick: time, block-entity tickers, then entities; removed entities leave the level.
    protected void tickLevel() {
        dayTime++;
        for (Map.Entry<BlockPos, Runnable> ticker : List.copyOf(tickers.entrySet())) {
            if (tickers.get(ticker.getKey()) == ticker.getValue()) ticker.getValue().run();
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    protected List<Entity> entities() {
        return entities;
    }
}
