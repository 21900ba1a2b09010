// Stand-in for net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name, UUID uuid) {
        super(level, name, uuid);
        this.f_8924_ = level.m_7654_();
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) this.m_9236_();
    }

    /** Builds the server-side menu from the provider and keeps it as the open container. */
    public OptionalInt m_5893_(MenuProvider provider) {
        this.containerCounter = this.containerCounter % 100 + 1;
        // Minecraft also closes the previous menu, sends the open-screen packet and initialises
        // the new menu; this stub does none of these.
        this.f_36096_ = provider.m_7208_(this.containerCounter, this.m_150109_(), this);
        return this.f_36096_ == null ? OptionalInt.empty() : OptionalInt.of(this.containerCounter);
    }
}
