// Stand-in for net.minecraft.server.players.PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    // Host: the player joins and enters its level.
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        // Here the player is only listed and added to its level, while Minecraft also sends the
        // login packets and a join message.
        player.m_284548_().m_7967_(player);
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(uuid)) return player;
        }
        return null;
    }
}
