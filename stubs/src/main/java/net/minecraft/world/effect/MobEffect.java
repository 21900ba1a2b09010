// Stand-in for net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    String descriptionId = "effect.unregistered";
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * Category and color are dropped; Minecraft keeps them for getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        this.modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this.m_19481_(), amount, operation));
        return this;
    }

    // Per level of the effect: applied while it lasts.
    public Map<Attribute, AttributeModifier> m_19485_() {
        return this.modifiers;
    }

    public String m_19481_() {
        return this.descriptionId;
    }
}
