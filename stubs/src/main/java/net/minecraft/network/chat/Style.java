// Stand-in for net.minecraft.network.chat.Style.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

/**
 * Minecraft's Style also holds italic, click and hover events and more.
 */
public record Style(@Nullable Integer color, @Nullable Boolean bold, @Nullable ResourceLocation font) {
    public static final Style f_131099_ = new Style(null, null, null);

    public Style m_178520_(int rgb) {
        return new Style(rgb, bold, font);
    }

    public Style m_131140_(ChatFormatting format) {
        return m_178520_(format.m_126665_());
    }

    public Style m_131136_(@Nullable Boolean bold) {
        return new Style(color, bold, font);
    }

    public Style m_131150_(@Nullable ResourceLocation font) {
        return new Style(color, bold, font);
    }
}
