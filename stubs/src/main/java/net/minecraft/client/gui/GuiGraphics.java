// Stand-in for net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Draws nothing; keeps the texts it was asked to draw. */
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        texts.add(String.valueOf(text));
        return x + font.m_92852_(text);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
    }

    public void m_280302_(Font font, ItemStack stack, int x, int y, String text) {
        // Only the count label is recorded; the durability bar and cooldown overlay that vanilla
        // draws leave no trace here.
        if (!stack.m_41619_() && (text != null || stack.m_41613_() != 1)) {
            texts.add(text != null ? text : String.valueOf(stack.m_41613_()));
        }
    }

    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) {
    }
}
