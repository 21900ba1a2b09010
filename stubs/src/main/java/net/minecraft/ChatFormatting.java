// Stand-in for net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * The real enum has more colors and styles.
     */
    DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA), GOLD(0xFFAA00), GRAY(0xAAAAAA), BLUE(0x5555FF), GREEN(0x55FF55),
    AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer m_126665_() {
        return color;
    }
}
