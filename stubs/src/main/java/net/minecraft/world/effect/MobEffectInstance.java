// Stand-in for net.minecraft.world.effect.MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() {
        return this.effect;
    }

    public int m_19557_() {
        return this.duration;
    }

    public int m_19564_() {
        return this.amplifier;
    }

    /** Vanilla merge rule: a stronger level replaces, the same level extends a shorter duration. */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        // Minecraft treats -1 as longest, so a same-level 100 would not replace it as here; it
        // also keeps a weaker, longer effect hidden, which this drops.
        if (other.amplifier > this.amplifier || other.amplifier == this.amplifier && other.duration > this.duration) {
            changed = true;
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        }
        return changed;
    }

    /** Counts one tick down (-1 lasts forever); false once the effect has run out. */
    public boolean m_19552_() {
        if (this.duration > 0) {
            this.duration--;
        }
        return this.duration != 0;
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        return this.duration != other.duration ? Integer.compare(this.duration, other.duration) : Integer.compare(this.amplifier, other.amplifier);
    }

    @Override
    public String toString() {
        return this.effect.m_19481_() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
