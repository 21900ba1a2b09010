// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /**
     * Empty here, while vanilla removes the block entity when a block that has one is replaced by
     * another block.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level,
                              BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean requiresCorrectToolForDrops;
        boolean canOcclude = true;
        boolean hasCollision = true;
        boolean air;
        boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties;
            Properties copy = new Properties();
            copy.destroyTime = from.destroyTime;
            copy.explosionResistance = from.explosionResistance;
            copy.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            copy.canOcclude = from.canOcclude;
            copy.hasCollision = from.hasCollision;
            copy.air = from.air;
            copy.replaceable = from.replaceable;
            return copy;
        }

        public Properties m_60978_(float strength) {
            destroyTime = strength;
            explosionResistance = strength;
            return this;
        }

        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties air() {
            air = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        public Block m_60734_() {
            return owner;
        }

        public boolean m_60713_(Block block) {
            return owner == block;
        }

        /**
         * Membership comes from the fixed Blocks.TAGS map, not from the block's registry holder.
         */
        public boolean m_204336_(TagKey<Block> tag) {
            return Blocks.TAGS.getOrDefault(tag, Set.of()).contains(owner);
        }

        public boolean m_60795_() {
            return props().air;
        }

        public boolean m_247087_() {
            return props().replaceable;
        }

        /**
         * The placement context is ignored, while vanilla also refuses replacement when the held
         * item is this same block.
         */
        public boolean m_60629_(BlockPlaceContext context) {
            return m_247087_();
        }

        public BlockState m_60717_(Rotation rotation) {
            return owner.m_6843_(asState(), rotation);
        }

        public BlockState m_60715_(Mirror mirror) {
            return owner.m_6943_(asState(), mirror);
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return owner.m_7898_(asState(), level, pos);
        }

        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
            // The collision flag is checked in the state, so an overriding m_5940_ cannot give a
            // block without collision a shape, which vanilla would allow.
            return props().hasCollision ? owner.m_5940_(asState(), level, pos, context) : Shapes.m_83040_();
        }

        // The face is sturdy when one collision box covers the whole face.
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
            // Boxes that only cover the face together do not count here, whereas vanilla compares
            // the merged support shape with the full face.
            for (AABB box : m_60742_(level, pos, CollisionContext.m_82749_()).m_83299_()) {
                double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
                double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
                int axis = direction.m_122434_().ordinal();
                boolean covers = true;
                for (int i = 0; i < 3; i++) {
                    if (i == axis) {
                        covers &= direction.m_122430_() + direction.m_122429_() + direction.m_122431_() > 0
                                ? max[i] >= 1 : min[i] <= 0;
                    } else {
                        covers &= min[i] <= 0 && max[i] >= 1;
                    }
                }
                if (covers) return true;
            }
            return false;
        }

        public <T extends Comparable<T>> T m_61143_(Property<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
            }
            return property.m_61709_().cast(value);
        }

        public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
            if (!values.containsKey(property) || !property.m_6908_().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
            }
            Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return owner.m_49965_().state(changed);
        }

        private Properties props() {
            return ((BlockBehaviour) owner).properties;
        }

        private BlockState asState() {
            return (BlockState) this;
        }

        @Override
        public String toString() {
            return owner + (values.isEmpty() ? "" : values.entrySet().stream()
                    .map(e -> e.getKey().m_61708_() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
        }
    }
}
