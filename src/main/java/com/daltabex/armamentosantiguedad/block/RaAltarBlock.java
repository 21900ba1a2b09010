/*
 * Grants a ten-minute blessing of two effects to a player who offers Items.f_42417_ at the altar
 * with the main hand. The checks run in order: hand, level.m_5776_(), ServerPlayer, offering, then
 * cooldown. Each failure returns early, and the last two also send a translated message. Unless
 * player.m_150110_().f_35937_ is set, a successful use takes one item and starts a one-minute
 * cooldown on the altar's item. The effects, particles, sound and gold message follow. The tooltip
 * adds an offering line and a blessing line.
 */
package com.daltabex.armamentosantiguedad.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class RaAltarBlock extends Block {
    /**
     * 20 * 60 * 10 = 12000 ticks, ten minutes at 20 ticks per second, longer than the eight-minute
     * altars.
     */
    private static final int BLESSING_TICKS = 20 * 60 * 10;
    /**
     * 1200 ticks, one minute, for players without f_35937_.
     */
    private static final int OFFERING_COOLDOWN = 20 * 60;

    public RaAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer serverPlayer)) return InteractionResult.CONSUME;
        ItemStack held = player.m_21120_(hand);
        // Any other held item gets the offer_required message, and nothing is spent or started.
        if (!held.m_150930_(Items.f_42417_)) {
            serverPlayer.m_5661_(Component.m_237115_("message.armamentos_antiguedad.ra_altar.offer_required"), true);
            return InteractionResult.CONSUME;
        }
        // With f_35937_ set the cooldown is never checked, so such a player can use the altar on
        // every click.
        if (!player.m_150110_().f_35937_ && player.m_36335_().m_41519_(this.m_5456_())) {
            serverPlayer.m_5661_(Component.m_237115_("message.armamentos_antiguedad.ra_altar.cooldown"), true);
            return InteractionResult.CONSUME;
        }
        // The item is taken only after both checks pass; a rejected attempt leaves the stack and
        // the cooldown unchanged.
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
            player.m_36335_().m_41524_(this.m_5456_(), OFFERING_COOLDOWN);
        }
        // Both effects use amplifier 0 for BLESSING_TICKS, shown with particles and icon.
        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19607_, BLESSING_TICKS, 0, false, true, true));
        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19611_, BLESSING_TICKS, 0, false, true, true));
        // The particles start 1.2 above the block's second coordinate, higher than the 1.1 of the
        // other altars.
        serverPlayer.m_284548_().m_8767_(ParticleTypes.f_175827_, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.2D, pos.m_123343_() + 0.5D, 28, 0.35D, 0.45D, 0.35D, 0.02D);
        // Pitch 1.45 is the highest among the altars shown.
        level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 0.75F, 1.45F);
        serverPlayer.m_5661_(Component.m_237115_("message.armamentos_antiguedad.ra_altar.blessing").m_130940_(ChatFormatting.GOLD), true);
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // The gold offering line comes first, then the grey blessing line.
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.ra_altar.offer").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.ra_altar.blessing").m_130940_(ChatFormatting.GRAY));
    }
}
