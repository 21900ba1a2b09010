/*
 * Defines an altar block that trades one Items.f_151052_ for two timed effects on the user, with
 * particles and a sound. A use goes through a main-hand check, a check of the held item and the
 * m_36335_ cooldown, and then, unless the player's f_35937_ flag is set, removes one item and
 * starts the cooldown before grantBlessing runs.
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
import net.minecraft.world.entity.LivingEntity;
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

public final class ThorAltarBlock extends Block {
    /**
     * 9600 ticks, which is eight minutes at 20 ticks per second.
     */
    private static final int BLESSING_TICKS = 9_600;

    /**
     * 1200 ticks (one minute), keyed on m_5456_(), so every altar of this block shares one timer
     * per player.
     */
    private static final int OFFERING_COOLDOWN = 1_200;

    public ThorAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Every path returns CONSUME except the off-hand PASS and the m_5776_ SUCCESS, so a refused
     * offering still uses up the click.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            ItemStack held = player.m_21120_(hand);
            // Only the main-hand stack is checked, because off-hand clicks already returned PASS.
            if (!held.m_150930_(Items.f_151052_)) {
                serverPlayer.m_5661_(Component.m_237115_("message.armamentos_antiguedad.thor_altar.offer_required"), true);
                return InteractionResult.CONSUME;
            }

            if (!player.m_150110_().f_35937_ && player.m_36335_().m_41519_(m_5456_())) {
                serverPlayer.m_5661_(Component.m_237115_("message.armamentos_antiguedad.thor_altar.cooldown"), true);
                return InteractionResult.CONSUME;
            }

            // Item removal and cooldown share the same f_35937_ condition as the cooldown check,
            // so flagged players neither pay nor wait.
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
                player.m_36335_().m_41524_(m_5456_(), OFFERING_COOLDOWN);
            }

            grantBlessing(serverPlayer, pos);
            serverPlayer.m_5661_(Component.m_237115_("message.armamentos_antiguedad.thor_altar.blessing")
                    .m_130940_(ChatFormatting.BLUE), true);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Gives the effects and plays the effects at the altar. It has no item or cooldown checks, so
     * callers outside m_6227_ bypass the offering rules.
     */
    public void grantBlessing(ServerPlayer serverPlayer, BlockPos pos) {
        applyBlessing(serverPlayer);
        // 32 particles centred on the block and raised 1.15, so they appear over the altar top.
        serverPlayer.m_284548_().m_8767_(ParticleTypes.f_175830_, pos.m_123341_() + 0.5,
                pos.m_123342_() + 1.15, pos.m_123343_() + 0.5, 32, 0.45, 0.55, 0.45, 0.08);
        serverPlayer.m_9236_().m_5594_(null, pos, SoundEvents.f_12090_, SoundSource.BLOCKS, 0.45F, 1.35F);
    }

    /**
     * Takes any LivingEntity, so mobs can receive the same two effects. Each effect is amplifier 0
     * (first level), not ambient, with particles and icon shown.
     */
    public void applyBlessing(LivingEntity target) {
        target.m_7292_(new MobEffectInstance(MobEffects.f_19600_, BLESSING_TICKS, 0, false, true, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19606_, BLESSING_TICKS, 0, false, true, true));
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.thor_altar.offer")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.armamentos_antiguedad.thor_altar.blessing")
                .m_130940_(ChatFormatting.GRAY));
    }
}
