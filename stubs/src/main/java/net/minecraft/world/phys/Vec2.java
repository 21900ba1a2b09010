// Stand-in for net.minecraft.world.phys.Vec2.
package net.minecraft.world.phys;

public class Vec2 {
    public final float f_82471_;

    /**
     * Keeps only y, unlike Minecraft.
     */
    public Vec2(float x, float y) {
        this.f_82471_ = y;
    }
}
