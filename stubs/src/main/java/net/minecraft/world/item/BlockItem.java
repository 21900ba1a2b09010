// Stand-in for net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        if (!place.m_7059_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(place);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        if (state == null || !state.m_60710_(level, pos) || !level.m_7731_(pos, state, 11)) {
            return InteractionResult.FAIL;
        }
        Player player = place.m_43723_();
        // No placement sound, game event or block entity data from the stack, which vanilla's
        // placement adds.
        block.m_6402_(level, pos, state, player, place.m_43722_());
        if (player == null || !player.m_150110_().f_35937_) {
            place.m_43722_().m_41774_(1);
        }
        return level.m_5776_() ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    @Override
    public String m_5524_() {
        // Built from the registry name, so a block's own description ID is never asked, unlike
        // vanilla.
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return id == null ? super.m_5524_() : "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
