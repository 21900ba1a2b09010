/*
 * Supplies the mod's shared GUI look: a custom font id, an ARGB color palette, and static helpers
 * that draw framed panels and cards as stacked rectangles and draw text centered in that font.
 * Panel headers take a per-faction color from accent, and their darker rim comes from darken.
 */
package com.daltabex.armamentosantiguedad.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

/** Shared GUI palette + primitives. */
public final class EmpireGui {
    public static final ResourceLocation FONT =
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "empire");

    public static final int BORDER = 0xFF171412, SHADOW = 0xAA000000;
    public static final int BODY = 0xFFF1E4C8, CARD = 0xFFD8C39B, CARD_DARK = 0xFFC4A978;
    public static final int INK = 0xFF2A201B, MUTED = 0xFF6C5545, LIGHT = 0xFFFFF2CF;
    public static final int GOOD = 0xFF287845, BAD = 0xFFA13737;

    private EmpireGui() {}

    public static MutableComponent text(Component component) {
        // Rewrites the component's style through a function that only sets FONT.
        return component.m_6881_().m_130938_(style -> style.m_131150_(FONT));
    }

    public static void panel(GuiGraphics graphics, int x, int y, int width, int height, int accent) {
        // Layers are painted back to front: a shadow shifted 5 right and 6 down, the black frame,
        // a body inset 2 on each side, then a header band from y+2 to y+34 whose last 3 rows, y+31
        // to y+34, are repainted darker.
        graphics.m_280509_(x + 5, y + 6, x + width + 5, y + height + 6, SHADOW);
        graphics.m_280509_(x, y, x + width, y + height, BORDER);
        graphics.m_280509_(x + 2, y + 2, x + width - 2, y + height - 2, BODY);
        graphics.m_280509_(x + 2, y + 2, x + width - 2, y + 34, accent);
        graphics.m_280509_(x + 2, y + 31, x + width - 2, y + 34, darken(accent));
    }

    public static void card(GuiGraphics graphics, int x, int y, int width, int height) {
        // Translucent outline at alpha 0x55, then a fill inset by 1, then a 2-row darker strip
        // along the bottom.
        graphics.m_280509_(x, y, x + width, y + height, 0x553A271D);
        graphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, CARD);
        graphics.m_280509_(x + 1, y + height - 3, x + width - 1, y + height - 1, CARD_DARK);
    }

    public static void centered(GuiGraphics graphics, Font font, Component component, int centerX, int y, int color) {
        Component styled = text(component);
        // Width is measured on the styled text so the offset matches the custom font; integer
        // halving makes a 51-wide string start 25 left of centerX.
        graphics.m_280614_(font, styled, centerX - font.m_92852_(styled) / 2, y, color, false);
    }

    /**
     * Unknown names get the brown default; a null faction throws, because a string switch
     * dereferences its selector.
     */
    public static int accent(String faction) {
        return switch (faction) {
            case "roman" -> 0xFF9E3B31;
            case "greek" -> 0xFF2F6F9F;
            case "persian" -> 0xFF263F70;
            case "egyptian" -> 0xFF087F99;
            case "jaguar" -> 0xFF0C7158;
            case "celtic" -> 0xFF286344;
            case "han" -> 0xFF963027;
            default -> 0xFF67503C;
        };
    }

    private static int darken(int color) {
        // Each channel is cut to three quarters with truncation and alpha forced opaque, e.g.
        // 0xFF9E3B31 gives 118, 44, 36, which is 0xFF762C24.
        int r = ((color >> 16) & 0xFF) * 3 / 4;
        int g = ((color >> 8) & 0xFF) * 3 / 4;
        int b = (color & 0xFF) * 3 / 4;
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
