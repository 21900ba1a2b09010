// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61443_ = new BooleanProperty("lit");
    public static final EnumProperty<Direction.Axis> f_61365_ =
            new EnumProperty<>("axis", Direction.Axis.class, List.of(Direction.Axis.values()));
    public static final DirectionProperty f_61374_ =
            new DirectionProperty("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final EnumProperty<DoubleBlockHalf> f_61401_ =
            new EnumProperty<>("half", DoubleBlockHalf.class, List.of(DoubleBlockHalf.values()));
}
