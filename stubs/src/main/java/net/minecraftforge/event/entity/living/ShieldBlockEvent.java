// Stand-in for net.minecraftforge.event.entity.living.ShieldBlockEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ShieldBlockEvent extends LivingEvent {
    private final float blocked;
    private boolean shieldTakesDamage = true;

    /**
     * Source is dropped; Forge also lets listeners change blocked damage.
     */
    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
        this.blocked = blocked;
    }

    public float getBlockedDamage() {
        return blocked;
    }

    public boolean shieldTakesDamage() {
        return shieldTakesDamage;
    }

    public void setShieldTakesDamage(boolean shieldTakesDamage) {
        this.shieldTakesDamage = shieldTakesDamage;
    }
}
