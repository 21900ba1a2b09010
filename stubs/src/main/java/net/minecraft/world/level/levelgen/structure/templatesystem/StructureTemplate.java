// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructureTemplate {
    private final Vec3i size;
    private final List<StructureBlockInfo> blocks;

    // blocks: positions relative to the template's origin.
    public StructureTemplate(Vec3i size, List<StructureBlockInfo> blocks) {
        this.size = size;
        this.blocks = List.copyOf(blocks);
    }

    public Vec3i m_163801_() {
        return size;
    }

    public Vec3i m_163808_(Rotation rotation) {
        return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90
                ? new BlockPos(size.m_123343_(), size.m_123342_(), size.m_123341_()) : size;
    }

    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos a = transform(BlockPos.f_121853_, settings.m_74401_(), settings.m_74404_(), BlockPos.f_121853_);
        BlockPos b = transform(new BlockPos(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1),
                settings.m_74401_(), settings.m_74404_(), BlockPos.f_121853_);
        return new BoundingBox(a.m_123341_() + pos.m_123341_(), a.m_123342_() + pos.m_123342_(), a.m_123343_() + pos.m_123343_(),
                b.m_123341_() + pos.m_123341_(), b.m_123342_() + pos.m_123342_(), b.m_123343_() + pos.m_123343_());
    }

    // Vanilla transform: mirror, then rotate around the pivot (x, z).
    private static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
        int x = mirror == Mirror.FRONT_BACK ? -pos.m_123341_() : pos.m_123341_();
        int y = pos.m_123342_();
        int z = mirror == Mirror.LEFT_RIGHT ? -pos.m_123343_() : pos.m_123343_();
        int px = pivot.m_123341_();
        int pz = pivot.m_123343_();
        return switch (rotation) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, y, px + pz - x);
            case CLOCKWISE_90 -> new BlockPos(px + pz - z, y, pz - px + x);
            case CLOCKWISE_180 -> new BlockPos(px + px - x, y, pz + pz - z);
            default -> new BlockPos(x, y, z);
        };
    }

    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        throw new UnsupportedOperationException("stand-in");
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, CompoundTag f_74677_) {
    }
}
