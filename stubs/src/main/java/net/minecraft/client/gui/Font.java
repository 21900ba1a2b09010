// Stand-in for net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    private static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) {
        // Width counts characters, not glyph widths.
        return text.length() * CHAR_WIDTH;
    }

    public int m_92852_(Component text) {
        return m_92895_(String.valueOf(text));
    }
}
