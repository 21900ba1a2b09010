// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import java.util.function.BiConsumer;

public class MultiPlayerGameMode {
    /** Installed by the host: (containerId, buttonId) reaches the server menu. */
    public BiConsumer<Integer, Integer> buttonClickHandler;

    public void m_105208_(int containerId, int buttonId) {
        if (buttonClickHandler != null) {
            buttonClickHandler.accept(containerId, buttonId);
        }
    }
}
