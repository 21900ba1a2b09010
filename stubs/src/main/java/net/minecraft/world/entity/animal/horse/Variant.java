// Stand-in for net.minecraft.world.entity.animal.horse.Variant.
package net.minecraft.world.entity.animal.horse;

public enum Variant {
    /**
     * Ids exist only as ordinals here; the game's ids follow this same order.
     */
    WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN
}
