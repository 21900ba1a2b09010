/*
 * Implements a shared altar block whose offering item, two effects, duration, particle and message
 * colour come from the Rite passed at construction, so one class serves both enum constants. Use
 * on the main hand checks the held item and a per-item cooldown, takes one item, then calls
 * grantBlessing, which applies the effects through applyBlessing and plays particles and a sound.
 * Translation keys for messages and tooltips are built from the rite's key. A player whose
 * abilities flag f_35937_ is set skips the cooldown check and the cost.
 */
package com.daltabex.armamentosantiguedad.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class HanRiteAltarBlock extends Block {
    /**
     * 1_200 ticks, sixty seconds, applied to the item from m_5456_; each Rite value makes its own
     * block instance, and the timer follows whichever item that instance reports.
     */
    private static final int OFFERING_COOLDOWN = 1_200;

    /**
     * Fixed per block instance; selects the offering, effects, duration, particle, colour, sound
     * pitch and translation keys.
     */
    private final Rite rite;

    public HanRiteAltarBlock(BlockBehaviour.Properties properties, Rite rite) {
        super(properties);
        this.rite = rite;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // With m_5776_ true the call ends with SUCCESS; costs, effects and messages are applied
        // only on the other side.
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer serverPlayer)) return InteractionResult.CONSUME;

        ItemStack held = player.m_21120_(hand);
        // For TIAN this gives "message.armamentos_antiguedad.tian_altar." and each message appends
        // offer_required, cooldown or blessing.
        String base = "message.armamentos_antiguedad." + rite.key + "_altar.";
        if (!held.m_150930_(rite.offering)) {
            serverPlayer.m_5661_(Component.m_237115_(
                    base + "offer_required"), true);
            return InteractionResult.CONSUME;
        }
        // The cooldown is tested before the stack is shrunk, so a blocked offering keeps its item.
        if (!player.m_150110_().f_35937_ && player.m_36335_().m_41519_(m_5456_())) {
            serverPlayer.m_5661_(Component.m_237115_(
                    base + "cooldown"), true);
            return InteractionResult.CONSUME;
        }
        // One item is taken and the cooldown starts only after both checks pass, and neither
        // happens when f_35937_ is set.
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
            player.m_36335_().m_41524_(m_5456_(), OFFERING_COOLDOWN);
        }
        // The blessing message is sent after the effects and sound, tinted with the rite's colour.
        grantBlessing(serverPlayer, pos);
        serverPlayer.m_5661_(Component.m_237115_(base + "blessing")
                .m_130940_(rite.colour), true);
        return InteractionResult.CONSUME;
    }

    /** Applies this rite's blessing to the player and plays its particles and sound at the altar. */
    public void grantBlessing(ServerPlayer serverPlayer, BlockPos pos) {
        // Effects are applied before the visual and sound output, which reads its world from the
        // player rather than from a Level argument.
        applyBlessing(serverPlayer);
        // 28 particles of the rite's type, spread 0.35, 0.45 and 0.35 at speed 0.02, centred 1.1
        // above the block position.
        serverPlayer.m_284548_().m_8767_(rite.particle,
                pos.m_123341_() + 0.5D, pos.m_123342_() + 1.1D, pos.m_123343_() + 0.5D,
                28, 0.35D, 0.45D, 0.35D, 0.02D);
        // Pitch is the only per-rite sound difference: 1.35 for TIAN, 0.82 for ANCESTORS.
        serverPlayer.m_9236_().m_5594_(null, pos, SoundEvents.f_11736_,
                SoundSource.BLOCKS, 0.75F, rite == Rite.TIAN ? 1.35F : 0.82F);
    }

    /**
     * Works on any LivingEntity, not only players, and performs no item, cooldown or message
     * handling; both effects use amplifier 0 for the rite's duration, with particles and icon
     * shown.
     */
    public void applyBlessing(LivingEntity target) {
        target.m_7292_(new MobEffectInstance(rite.first,  rite.duration, 0, false, true, true));
        target.m_7292_(new MobEffectInstance(rite.second, rite.duration, 0, false, true, true));
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level,
                                List<Component> tip, TooltipFlag flag) {
        // For ANCESTORS the keys are "tooltip.armamentos_antiguedad.ancestors_altar.offer" and
        // "…blessing", in gold and gray.
        String base = "tooltip.armamentos_antiguedad." + rite.key + "_altar.";
        tip.add(Component.m_237115_(base + "offer")
                .m_130940_(ChatFormatting.GOLD));
        tip.add(Component.m_237115_(base + "blessing")
                .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Each constant bundles everything that differs between the two altars; adding a constant
     * needs matching translation keys built from its key.
     */
    public enum Rite {
        TIAN("tian", Items.f_151049_,
                MobEffects.f_19591_, MobEffects.f_19611_,
                ParticleTypes.f_123810_, ChatFormatting.AQUA, 12_000),
        ANCESTORS("ancestors", Items.f_42516_,
                MobEffects.f_19605_, MobEffects.f_19621_,
                ParticleTypes.f_123809_, ChatFormatting.GOLD, 9_600);

        final String key;
        final Item offering;
        final MobEffect first, second;
        final ParticleOptions particle;
        final ChatFormatting colour;
        /**
         * Effect length in ticks: 12_000 (ten minutes at 20 per second) for TIAN, 9_600 (eight
         * minutes) for ANCESTORS.
         */
        final int duration;

        Rite(String key, Item offering, MobEffect first, MobEffect second,
             ParticleOptions particle, ChatFormatting colour, int duration) {
            this.key = key; this.offering = offering;
            this.first = first; this.second = second;
            this.particle = particle; this.colour = colour;
            this.duration = duration;
        }
    }
}
