// Stand-in for net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    // The host's block tag contents (vanilla membership, limited to the blocks below).
    public static final Map<TagKey<Block>, Set<Block>> TAGS = new HashMap<>();
    private static final BiPredicate<LevelReader, BlockPos> ON_DIRT = (level, soil) -> level.m_8055_(soil).m_204336_(BlockTags.f_144274_);
    private static final BiPredicate<LevelReader, BlockPos> ON_STURDY = (level, soil) -> level.m_8055_(soil).m_60783_(level, soil, Direction.UP);

    public static final Block f_50016_ = register("air", new Block(Properties.of().m_60910_().air().replaceable()));
    public static final Block f_50069_ = solid("stone", 1.5F);
    public static final Block f_50334_ = solid("andesite", 1.5F);
    public static final Block f_50440_ = solid("grass_block", 0.6F);
    public static final Block f_50493_ = solid("dirt", 0.5F);
    public static final Block f_50546_ = solid("coarse_dirt", 0.5F);
    public static final Block f_50652_ = solid("cobblestone", 2.0F);
    public static final Block f_50079_ = solid("mossy_cobblestone", 2.0F);
    public static final Block f_50705_ = solid("oak_planks", 2.0F);
    public static final Block f_50741_ = solid("spruce_planks", 2.0F);
    /**
     * Water is a plain block here, not a liquid block as in vanilla.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.of().m_60910_().replaceable().m_60978_(100.0F)));
    public static final Block f_49992_ = solid("sand", 0.5F);
    public static final Block f_49994_ = solid("gravel", 0.6F);
    public static final Block f_49996_ = solid("iron_ore", 3.0F);
    public static final Block f_152468_ = solid("deepslate_iron_ore", 4.5F);
    public static final Block f_49999_ = pillar("oak_log");
    public static final Block f_50000_ = pillar("spruce_log");
    public static final Block f_50010_ = pillar("stripped_oak_log");
    public static final Block f_50034_ = plant("grass", true, ON_DIRT);
    public static final Block f_50035_ = plant("fern", true, ON_DIRT);
    public static final Block f_50036_ = plant("dead_bush", true,
            (level, soil) -> level.m_8055_(soil).m_204336_(BlockTags.f_13029_) || ON_DIRT.test(level, soil));
    public static final Block f_50037_ = plant("seagrass", true, ON_STURDY);
    public static final Block f_50041_ = solid("white_wool", 0.8F);
    public static final Block f_50106_ = solid("brown_wool", 0.8F);
    public static final Block f_50111_ = plant("dandelion", false, ON_DIRT);
    public static final Block f_50112_ = plant("poppy", false, ON_DIRT);
    /**
     * Vanilla mushrooms instead need a mushroom-growing block below, or a solid-rendering block
     * plus light below 13, so the light check is missing here.
     */
    public static final Block f_50072_ = plant("brown_mushroom", false, ON_STURDY);
    public static final Block f_50073_ = plant("red_mushroom", false, ON_STURDY);
    public static final Block f_50062_ = solid("sandstone", 0.8F);
    public static final Block f_50063_ = solid("chiseled_sandstone", 0.8F);
    public static final Block f_50064_ = solid("cut_sandstone", 0.8F);
    public static final Block f_50125_ = register("snow", new Block(Properties.of().m_60910_().replaceable().m_60978_(0.1F)));
    public static final Block f_50126_ = solid("ice", 0.5F);
    public static final Block f_50127_ = solid("snow_block", 0.2F);
    public static final Block f_50129_ = solid("clay", 0.6F);
    public static final Block f_50130_ = plant("sugar_cane", false, (level, soil) -> {
        BlockState below = level.m_8055_(soil);
        if (below.m_60713_(Blocks.f_50130_)) return true;
        if (!below.m_204336_(BlockTags.f_144274_) && !below.m_204336_(BlockTags.f_13029_)) return false;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            // Frosted ice beside the soil does not count here, though vanilla accepts it as it
            // accepts water.
            if (level.m_6425_(soil.m_121945_(side)).m_205070_(FluidTags.f_13131_)) return true;
        }
        return false;
    });
    public static final Block f_50132_ = shaped("oak_fence", 2.0F, Block.m_49796_(6, 0, 6, 10, 16, 10));
    public static final Block f_50155_ = shaped("ladder", 0.4F, Block.m_49796_(0, 0, 13, 16, 16, 16));
    public static final Block f_50191_ = register("vine", new Block(Properties.of().m_60910_().replaceable().m_60978_(0.2F)));
    public static final Block f_50192_ = shaped("oak_fence_gate", 2.0F, Block.m_49796_(0, 0, 6, 16, 16, 10));
    public static final Block f_50222_ = solid("stone_bricks", 1.5F);
    public static final Block f_50223_ = solid("mossy_stone_bricks", 1.5F);
    public static final Block f_50225_ = solid("chiseled_stone_bricks", 1.5F);
    public static final Block f_50262_ = shaped("cocoa", 0.2F, Block.m_49796_(6, 7, 11, 10, 12, 15));
    public static final Block f_50274_ = shaped("cobblestone_wall", 2.0F, Block.m_49796_(4, 0, 4, 12, 16, 12));
    public static final Block f_50282_ = solid("chiseled_quartz_block", 0.8F);
    public static final Block f_50335_ = pillar("hay_block");
    public static final Block f_50354_ = solid("packed_ice", 0.5F);
    public static final Block f_50359_ = plant("tall_grass", true, ON_DIRT);
    public static final Block f_50411_ = shaped("stone_brick_slab", 2.0F, Block.m_49796_(0, 0, 0, 16, 8, 16));
    public static final Block f_50570_ = register("bamboo_sapling", new Block(Properties.of().m_60910_().m_60978_(1.0F)));
    public static final Block f_50571_ = shaped("bamboo", 1.0F, Block.m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5));
    public static final Block f_50616_ = solid("scaffolding", 0.0F);
    public static final Block f_50618_ = solid("barrel", 2.5F);
    public static final Block f_50621_ = solid("cartography_table", 2.5F);
    public static final Block f_50624_ = solid("lectern", 2.5F);
    public static final Block f_50625_ = solid("smithing_table", 2.5F);
    public static final Block f_50681_ = shaped("lantern", 3.5F, Block.m_49796_(5, 0, 5, 11, 9, 11));
    /**
     * Only one state property is declared, while the vanilla campfire also has lit, signal fire,
     * waterlogged and facing properties.
     */
    public static final Block f_50683_ = register("campfire", new Block(Properties.of().m_60978_(2.0F).m_60955_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61443_);
        }

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Block.m_49796_(0, 0, 0, 16, 7, 16);
        }
    });
    public static final Block f_220833_ = solid("mangrove_roots", 0.7F);
    public static final Block f_220834_ = solid("muddy_mangrove_roots", 0.7F);
    public static final Block f_220843_ = solid("packed_mud", 1.0F);
    public static final Block f_220864_ = solid("mud", 0.5F);
    public static final Block f_152481_ = solid("dirt_path", 0.65F);
    public static final Block f_152499_ = register("powder_snow", new Block(Properties.of().m_60910_().m_60978_(0.25F)));
    public static final Block f_152587_ = shaped("lightning_rod", 3.0F, Block.m_49796_(6, 0, 6, 10, 16, 10));
    public static final Block f_152593_ = solid("chiseled_deepslate", 3.5F);

    static {
        // Tag contents are fixed here instead of coming from data packs.
        tag(BlockTags.f_13029_, f_49992_);
        tag(BlockTags.f_13061_, f_50069_, f_50334_);
        tag(BlockTags.f_13106_, f_49999_, f_50000_, f_50010_);
        tag(BlockTags.f_144274_, f_50493_, f_50440_, f_50546_, f_220864_, f_220834_);
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }

    /**
     * One value sets both hardness and blast resistance, so stone resists explosions at 1.5 here
     * rather than vanilla's 6.
     */
    private static Block solid(String id, float strength) {
        return register(id, new Block(Properties.of().m_60978_(strength)));
    }

    private static Block pillar(String id) {
        return register(id, new RotatedPillarBlock(Properties.of().m_60978_(2.0F)));
    }

    private static Block shaped(String id, float strength, VoxelShape shape) {
        return register(id, new Block(Properties.of().m_60978_(strength).m_60955_()) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                return shape;
            }
        });
    }

    // A plant without collision that needs the right block below it and breaks when that goes.
    private static Block plant(String id, boolean replaceable, BiPredicate<LevelReader, BlockPos> soil) {
        Properties properties = Properties.of().m_60910_();
        return register(id, new Block(replaceable ? properties.replaceable() : properties) {
            @Override
            public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
                return soil.test(level, pos.m_7495_());
            }

            @Override
            public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level,
                                      BlockPos pos, BlockPos neighbourPos) {
                // A plant breaks only on an update from below, whereas vanilla bushes recheck
                // survival on an update from any side.
                return direction == Direction.DOWN && !m_7898_(state, level, pos) ? f_50016_.m_49966_() : state;
            }
        });
    }

    private static void tag(TagKey<Block> tag, Block... blocks) {
        TAGS.computeIfAbsent(tag, key -> new HashSet<>()).addAll(Set.of(blocks));
    }
}
