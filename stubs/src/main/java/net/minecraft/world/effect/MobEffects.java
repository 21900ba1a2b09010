// Stand-in for net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Not registered: each description id is set directly, and only some of Minecraft's effects exist.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = effect("speed", MobEffectCategory.BENEFICIAL, 3402751)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final MobEffect f_19597_ = effect("slowness", MobEffectCategory.HARMFUL, 9154528)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /**
     * Minecraft's haste also raises attack speed; none here.
     */
    public static final MobEffect f_19598_ = effect("haste", MobEffectCategory.BENEFICIAL, 14270531);
    public static final MobEffect f_19600_ = effect("strength", MobEffectCategory.BENEFICIAL, 16762624)
            .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION);
    public static final MobEffect f_19605_ = effect("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = effect("resistance", MobEffectCategory.BENEFICIAL, 9520880);
    public static final MobEffect f_19607_ = effect("fire_resistance", MobEffectCategory.BENEFICIAL, 16750848);
    public static final MobEffect f_19608_ = effect("water_breathing", MobEffectCategory.BENEFICIAL, 10017472);
    public static final MobEffect f_19611_ = effect("night_vision", MobEffectCategory.BENEFICIAL, 12779366);
    public static final MobEffect f_19613_ = effect("weakness", MobEffectCategory.HARMFUL, 4738376)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION);
    public static final MobEffect f_19617_ = effect("absorption", MobEffectCategory.BENEFICIAL, 2445989);
    public static final MobEffect f_19619_ = effect("glowing", MobEffectCategory.NEUTRAL, 9740385);
    /**
     * Minecraft's luck also adds to the luck attribute; none here.
     */
    public static final MobEffect f_19621_ = effect("luck", MobEffectCategory.BENEFICIAL, 5882118);
    public static final MobEffect f_19591_ = effect("slow_falling", MobEffectCategory.BENEFICIAL, 15978425);

    private static MobEffect effect(String id, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        effect.descriptionId = "effect.minecraft." + id;
        return effect;
    }
}
