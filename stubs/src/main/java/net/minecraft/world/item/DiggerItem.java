// Stand-in for net.minecraft.world.item.DiggerItem.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class DiggerItem extends TieredItem {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * No mineable block tag or dig speed is kept; the game's digger items mine their tagged blocks
     * faster.
     */
    protected DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.defaultModifiers = weaponModifiers(attackDamage + tier.m_6631_(), attackSpeed);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot);
    }
}
