// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    protected SimpleContainer f_30520_ = new SimpleContainer(2);
    private boolean tamed;
    private boolean saddled;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 53.0).m_22268_(Attributes.f_22279_, 0.225);
    }

    public boolean m_30614_() {
        return this.tamed;
    }

    public void m_30651_(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean m_6254_() {
        return this.saddled;
    }

    public void m_5757_(Container container) {
        this.saddled = !this.f_30520_.m_8020_(0).m_41619_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the tame flag is written; vanilla also saves temper, owner, breeding state and the
        // saddle item.
        super.m_7380_(tag);
        tag.m_128379_("Tame", this.tamed);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.tamed = tag.m_128471_("Tame");
    }
}
