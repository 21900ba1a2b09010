// Stand-in for net.minecraft.world.item.BowItem.
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) {
        super(properties);
    }

    public static float m_40661_(int charge) {
        float power = charge / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        return Math.min(power, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }
}
