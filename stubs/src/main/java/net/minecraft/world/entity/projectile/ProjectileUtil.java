// Stand-in for net.minecraft.world.entity.projectile.ProjectileUtil.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /**
     * arrowStack is ignored; Minecraft picks the arrow type from it.
     */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float velocity) {
        Arrow arrow = new Arrow(shooter.m_9236_(), shooter);
        arrow.m_36781_(velocity * 2.0F);
        return arrow;
    }
}
