/*
 * A sword that can add a flat entity-reach bonus to its main-hand attributes, on top of the usual
 * damage and speed modifiers. The combined main-hand map is built once, on first request, and then
 * cached. Every other slot falls through to the sword's own modifiers. Tooltips get the shared
 * description and trait lines.
 */
package com.daltabex.armamentosantiguedad.item;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class HistoricalSwordItem extends SwordItem {
    /**
     * A fixed id keeps the reach modifier identical across every call and stack, so the attribute
     * system sees it as one modifier.
     */
    private static final UUID ENTITY_REACH_MODIFIER_UUID = UUID.fromString("86f31c55-7f24-41d8-bbda-25ca1b5b18c1");

    private final Supplier<Multimap<Attribute, AttributeModifier>> mainHandModifiers;

    public HistoricalSwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, double entityReachBonus, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);

        // Built on first use: the reach attribute is registered after the items.
        this.mainHandModifiers = Suppliers.memoize(() -> {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The map starts from the sword's own main-hand damage and speed modifiers, so the
            // reach bonus is added to them rather than replacing them.
            builder.putAll(super.m_7167_(EquipmentSlot.MAINHAND));
            // A bonus of zero or less adds nothing, so a reach of 0.0 yields exactly the sword's
            // normal map.
            if (entityReachBonus > 0.0) {
                // The bonus is added as a flat amount; for example, a bonus of 0.5 adds 0.5 to
                // whatever reach the holder already has.
                builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(
                        ENTITY_REACH_MODIFIER_UUID,
                        "Historical weapon reach",
                        entityReachBonus,
                        AttributeModifier.Operation.ADDITION));
            }
            return builder.build();
        });
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only the main hand uses the cached map; offhand and armour slots get the parent result
        // unchanged.
        return slot == EquipmentSlot.MAINHAND ? this.mainHandModifiers.get() : super.m_7167_(slot);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        HistoricalTooltip.append(stack, tooltip);
    }
}
