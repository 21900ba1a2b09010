// Stand-in for net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    /**
     * Types are hard-coded constants with fixed tag sets, unlike Minecraft, which takes them from
     * the damage type registry.
     */
    private static final DamageType GENERIC = new DamageType("generic", Set.of());
    private static final DamageType MOB_ATTACK = new DamageType("mob", Set.of());
    private static final DamageType PLAYER_ATTACK = new DamageType("player", Set.of());
    private static final DamageType ARROW = new DamageType("arrow", Set.of(DamageTypeTags.f_268524_));

    public DamageSource m_269341_() {
        return new DamageSource(GENERIC, null, null);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(MOB_ATTACK, mob, mob);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource(PLAYER_ATTACK, player, player);
    }

    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) {
        return new DamageSource(ARROW, arrow, owner);
    }
}
