// Stand-in for net.minecraft.world.entity.Display.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
    private int glowColorOverride = -1;

    protected Display(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("glow_color_override")) {
            this.glowColorOverride = tag.m_128451_("glow_color_override");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the glow colour is saved; Minecraft's Display also saves transformation, billboard
        // and brightness.
        tag.m_128405_("glow_color_override", this.glowColorOverride);
    }

    public static class BlockDisplay extends Display {
        public BlockDisplay(EntityType<?> type, Level level) {
            super(type, level);
        }
    }
}
