// Stand-in for net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    // Host: the player's right-click on a block face, hand by hand (main hand first) until one does something.
    public InteractionResult useOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = m_7179_(f_9245_, f_9245_.m_9236_(), f_9245_.m_21120_(hand), hand, hit);
            if (result != InteractionResult.PASS) return result;
        }
        return InteractionResult.PASS;
    }

    // The block's use first, then the item's use on the block (unless the item is cooling down).
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        // Sneaking never skips the block's use here, unlike the real method.
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
        if (result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME) return result;
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, hand, stack, pos, hit.m_82434_()));
    }

    // Breaking by the player: the block's own reaction first, then the position turns to air.
    public boolean m_9280_(BlockPos pos) {
        Level level = f_9245_.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        state.m_60734_().m_5707_(level, pos, state, f_9245_);
        // There is no destroy or drop step here, unlike the real method.
        return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
