// Stand-in for net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

/**
 * These types carry only a name and are put in no registry, unlike Minecraft's, which registers
 * each one.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack");
    public static final SimpleParticleType f_123767_ = new SimpleParticleType("totem_of_undying");
    public static final SimpleParticleType f_123792_ = new SimpleParticleType("angry_villager");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");
    public static final SimpleParticleType f_123803_ = new SimpleParticleType("dripping_water");
    public static final SimpleParticleType f_123808_ = new SimpleParticleType("enchanted_hit");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("enchant");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_175827_ = new SimpleParticleType("glow");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark");
}
