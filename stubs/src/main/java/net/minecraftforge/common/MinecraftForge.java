// Stand-in for net.minecraftforge.common.MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;
import standin.EventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
