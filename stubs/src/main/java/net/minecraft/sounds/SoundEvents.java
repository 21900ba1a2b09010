// Stand-in for net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import com.google.common.collect.ImmutableList;
import java.util.stream.IntStream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    private static final ResourceKey<Registry<SoundEvent>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("sound_event"));
    public static final SoundEvent f_11672_ = create("item.armor.equip_chain");
    public static final SoundEvent f_11676_ = create("item.armor.equip_gold");
    public static final SoundEvent f_11677_ = create("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = create("item.armor.equip_leather");
    public static final SoundEvent f_11736_ = create("block.beacon.activate");
    public static final SoundEvent f_12049_ = create("entity.evoker.prepare_attack");
    public static final SoundEvent f_12090_ = create("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12275_ = create("entity.player.levelup");
    public static final SoundEvent f_12304_ = create("entity.piglin_brute.hurt");
    public static final SoundEvent f_12307_ = create("entity.pillager.ambient");
    public static final SoundEvent f_12309_ = create("entity.pillager.death");
    public static final SoundEvent f_12310_ = create("entity.pillager.hurt");
    public static final SoundEvent f_12314_ = create("entity.player.attack.knockback");
    public static final SoundEvent f_12346_ = create("item.shield.block");
    public static final SoundEvent f_12363_ = create("entity.ravager.roar");
    public static final SoundEvent f_12382_ = create("entity.skeleton.shoot");
    public static final SoundEvent f_12576_ = create("entity.vindicator.ambient");
    public static final SoundEvent f_12578_ = create("entity.vindicator.death");
    public static final SoundEvent f_12579_ = create("entity.vindicator.hurt");
    public static final SoundEvent f_144243_ = create("block.amethyst_block.chime");
    /**
     * These holders are built directly and belong to no registry, while Minecraft registers each
     * variant in the sound event registry.
     */
    public static final ImmutableList<Holder.Reference<SoundEvent>> f_215702_ = IntStream.range(0, 8)
            .mapToObj(i -> new ResourceLocation("item.goat_horn.sound." + i))
            .map(id -> new Holder.Reference<>(ResourceKey.m_135785_(REGISTRY, id), SoundEvent.m_262824_(id)))
            .collect(ImmutableList.toImmutableList());

    private static SoundEvent create(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(name));
    }
}
