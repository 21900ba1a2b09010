// Stand-in for net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    String descriptionId = "effect.unregistered";

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory m_19483_() {
        return this.category;
    }

    public int m_19484_() {
        return this.color;
    }

    public String m_19481_() {
        return this.descriptionId;
    }
}
