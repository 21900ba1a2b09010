// Stand-in for net.minecraft.world.entity.animal.horse.Horse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    private Variant variant = Variant.WHITE;

    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    public Variant m_28554_() {
        return this.variant;
    }

    public void m_28464_(Variant variant) {
        this.variant = variant;
    }

    @Override
    public void m_5757_(Container container) {
        super.m_5757_(container);
        this.m_8061_(EquipmentSlot.CHEST, this.f_30520_.m_8020_(1));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the colour ordinal is stored; vanilla packs the markings into the higher bits of
        // this value.
        tag.m_128405_("Variant", this.variant.ordinal());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.variant = Variant.values()[Math.floorMod(tag.m_128451_("Variant"), Variant.values().length)];
    }
}
