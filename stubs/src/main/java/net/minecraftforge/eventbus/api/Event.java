// Stand-in for net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        // Nothing sets canceled here, so this always returns false; Forge's Event has setCanceled.
        return canceled;
    }
}
