// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private final List<StructureEntityInfo> entities = new ArrayList<>();
    private Vec3i size = BlockPos.f_121853_;

    // Host: reads the saved form (size, palette, blocks with pos/state/nbt, entities with pos/blockPos/nbt).
    public void load(CompoundTag tag) {
        ListTag sizeTag = tag.m_128437_("size", 3);
        size = new Vec3i(sizeTag.m_128763_(0), sizeTag.m_128763_(1), sizeTag.m_128763_(2));
        List<BlockState> palette = new ArrayList<>();
        // Only the single "palette" list is read; Minecraft also accepts a "palettes" list and
        // picks one of them when placing.
        for (var entry : tag.m_128437_("palette", 10)) palette.add(readState((CompoundTag) entry));
        for (var entry : tag.m_128437_("blocks", 10)) {
            CompoundTag block = (CompoundTag) entry;
            blocks.add(new StructureBlockInfo(intPos(block.m_128437_("pos", 3)), palette.get(block.m_128451_("state")),
                    block.m_128441_("nbt") ? block.m_128469_("nbt") : null));
        }
        // Blocks without data come first and those with data last, each by y, x, z; Minecraft also
        // puts full-collision blocks ahead of the other data-free ones.
        blocks.sort(Comparator.<StructureBlockInfo>comparingInt(b -> b.f_74677_() == null ? 0 : 1)
                .thenComparingInt(b -> b.f_74675_().m_123342_()).thenComparingInt(b -> b.f_74675_().m_123341_())
                .thenComparingInt(b -> b.f_74675_().m_123343_()));
        for (var entry : tag.m_128437_("entities", 10)) {
            CompoundTag entity = (CompoundTag) entry;
            ListTag pos = entity.m_128437_("pos", 6);
            entities.add(new StructureEntityInfo(new Vec3(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2)),
                    intPos(entity.m_128437_("blockPos", 3)), entity.m_128469_("nbt")));
        }
    }

    private static BlockPos intPos(ListTag list) {
        return new BlockPos(list.m_128763_(0), list.m_128763_(1), list.m_128763_(2));
    }

    // Unknown blocks read as air, unknown properties or values are skipped.
    private static BlockState readState(CompoundTag tag) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        CompoundTag properties = tag.m_128469_("Properties");
        for (String name : properties.m_128431_()) {
            Property<?> property = block.m_49965_().m_61081_(name);
            if (property != null) state = with(state, property, properties.m_128461_(name));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }

    public Vec3i m_163801_() {
        return size;
    }

    public Vec3i m_163808_(Rotation rotation) {
        return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90
                ? new Vec3i(size.m_123343_(), size.m_123342_(), size.m_123341_()) : size;
    }

    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos a = transform(BlockPos.f_121853_, settings);
        BlockPos b = transform(new BlockPos(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1), settings);
        return new BoundingBox(a.m_123341_() + pos.m_123341_(), a.m_123342_() + pos.m_123342_(), a.m_123343_() + pos.m_123343_(),
                b.m_123341_() + pos.m_123341_(), b.m_123342_() + pos.m_123342_(), b.m_123343_() + pos.m_123343_());
    }

    // Vanilla transform: mirror, then rotate around the settings' pivot (the origin).
    private static BlockPos transform(BlockPos pos, StructurePlaceSettings settings) {
        int x = settings.m_74401_() == Mirror.FRONT_BACK ? -pos.m_123341_() : pos.m_123341_();
        int y = pos.m_123342_();
        int z = settings.m_74401_() == Mirror.LEFT_RIGHT ? -pos.m_123343_() : pos.m_123343_();
        return switch (settings.m_74404_()) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            default -> new BlockPos(x, y, z);
        };
    }

    // Entity positions: as blocks, but a point inside block 0 stays inside the transformed block.
    private static Vec3 transform(Vec3 pos, StructurePlaceSettings settings) {
        double x = settings.m_74401_() == Mirror.FRONT_BACK ? 1 - pos.f_82479_ : pos.f_82479_;
        double z = settings.m_74401_() == Mirror.LEFT_RIGHT ? 1 - pos.f_82481_ : pos.f_82481_;
        return switch (settings.m_74404_()) {
            case COUNTERCLOCKWISE_90 -> new Vec3(z, pos.f_82480_, 1 - x);
            case CLOCKWISE_90 -> new Vec3(1 - z, pos.f_82480_, x);
            case CLOCKWISE_180 -> new Vec3(1 - x, pos.f_82480_, 1 - z);
            default -> new Vec3(x, pos.f_82480_, z);
        };
    }

    private static boolean inside(@Nullable BoundingBox box, BlockPos pos) {
        return box == null || pos.m_123341_() >= box.m_162395_() && pos.m_123341_() <= box.m_162399_()
                && pos.m_123342_() >= box.m_162396_() && pos.m_123342_() <= box.m_162400_()
                && pos.m_123343_() >= box.m_162398_() && pos.m_123343_() <= box.m_162401_();
    }

    // Blocks (after the processors) then entities, each only inside the settings' bounding box.
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        if (blocks.isEmpty() && entities.isEmpty() || size.m_123341_() < 1 || size.m_123342_() < 1 || size.m_123343_() < 1) {
            return false;
        }
        BoundingBox box = settings.m_74409_();
        // Unlike Minecraft's placement, this does no fluid or waterlogging handling, no shape
        // updates at the edges, and never reads the ignore-entities setting.
        for (StructureBlockInfo info : processBlockInfos(level, pos, pivot, settings)) {
            BlockPos at = info.f_74675_();
            if (!inside(box, at)) continue;
            if (info.f_74677_() != null) level.m_7731_(at, Blocks.f_50016_.m_49966_(), 20);
            level.m_7731_(at, info.f_74676_().m_60715_(settings.m_74401_()).m_60717_(settings.m_74404_()), flags);
            BlockEntity blockEntity = info.f_74677_() == null ? null : level.m_7702_(at);
            if (blockEntity != null) blockEntity.m_142466_(info.f_74677_());
        }
        // Entities are added only when the accessor is a Level; Minecraft adds them through any
        // ServerLevelAccessor.
        if (level instanceof Level world) {
            for (StructureEntityInfo info : entities) {
                if (!inside(box, transform(info.blockPos(), settings).m_7918_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()))) continue;
                // The copied tag keeps its UUID; Minecraft removes the UUID and writes the new Pos
                // into the tag before creating the entity.
                CompoundTag tag = info.nbt().m_6426_();
                Vec3 at = transform(info.pos(), settings);
                EntityType.m_20642_(tag, world).ifPresent(entity -> {
                    // Yaw turns 90 degrees per rotation ordinal and ignores the mirror; Minecraft
                    // applies both through the entity's own rotate and mirror methods.
                    entity.m_7678_(at.f_82479_ + pos.m_123341_(), at.f_82480_ + pos.m_123342_(), at.f_82481_ + pos.m_123343_(),
                            entity.m_146908_() + 90 * settings.m_74404_().ordinal(), entity.m_146909_());
                    world.m_7967_(entity);
                });
            }
        }
        return true;
    }

    private List<StructureBlockInfo> processBlockInfos(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings) {
        List<StructureBlockInfo> originals = new ArrayList<>();
        List<StructureBlockInfo> processed = new ArrayList<>();
        for (StructureBlockInfo original : blocks) {
            BlockPos at = transform(original.f_74675_(), settings).m_7918_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            StructureBlockInfo info = new StructureBlockInfo(at, original.f_74676_(), original.f_74677_() == null ? null : original.f_74677_().m_6426_());
            for (StructureProcessor processor : settings.processors) {
                if (info != null) info = processor.m_7382_(level, pos, pivot, original, info, settings);
            }
            if (info != null) {
                originals.add(original);
                processed.add(info);
            }
        }
        for (StructureProcessor processor : settings.processors) {
            processed = processor.m_276976_(level, pos, pivot, originals, processed, settings);
        }
        return processed;
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {
    }

    public record StructureEntityInfo(Vec3 pos, BlockPos blockPos, CompoundTag nbt) {
    }
}
