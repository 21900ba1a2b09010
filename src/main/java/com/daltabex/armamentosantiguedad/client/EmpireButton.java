/*
 * Draws a flat, colour-filled GUI button and passes clicks to a callback. The button fills its
 * whole bounds with a border colour, fills an inner rectangle inset by 2 pixels with a body
 * colour, adds a highlight strip when it is hovered and active, and centres its label using
 * EmpireGui. The hover check, the active flag and accent choose every colour, and all are read
 * fresh each frame.
 */
package com.daltabex.armamentosantiguedad.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public final class EmpireButton extends AbstractButton {
    private final OnPress onPress;
    /**
     * accent is the ARGB fill used for the body while the button is active; when inactive, a fixed
     * grey replaces it.
     */
    private final int accent;

    public EmpireButton(int x, int y, int width, int height, Component message, int accent, OnPress onPress) {
        super(x, y, width, height, message);
        this.accent = accent;
        this.onPress = onPress;
    }

    @Override
    public void m_5691_() {
        this.onPress.onPress(this);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // There are three border cases: hovered and active gives 0xffffd36a, active but not
        // hovered gives EmpireGui.BORDER, and inactive gives 0xff655e59 regardless of hover.
        int border = this.f_93623_ ? (this.m_198029_() ? 0xffffd36a : EmpireGui.BORDER) : 0xff655e59;
        int body = this.f_93623_ ? this.accent : 0xff817a70;
        graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, border);
        graphics.m_280509_(this.m_252754_() + 2, this.m_252907_() + 2, this.m_252754_() + this.f_93618_ - 2, this.m_252907_() + this.f_93619_ - 2, body);
        // The strip is drawn only when the button is both hovered and active. It is inset 3 pixels
        // and runs from y + 3 to y + 5, a 2-pixel line just inside the top edge.
        if (this.m_198029_() && this.f_93623_) {
            graphics.m_280509_(this.m_252754_() + 3, this.m_252907_() + 3, this.m_252754_() + this.f_93618_ - 3, this.m_252907_() + 5, 0x55ffffff);
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Text is centred on x + width / 2. Its top is (height - 9) / 2 below the button's y,
        // using integer division, so a 20-pixel-high button places it 5 pixels down.
        EmpireGui.centered(graphics, minecraft.f_91062_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2,
                this.m_252907_() + (this.f_93619_ - 9) / 2, this.f_93623_ ? EmpireGui.LIGHT : 0xffcdc7bb);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(EmpireButton button);
    }
}
