// Stand-in for net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

// The integrated server: the overworld, the players, the command dispatcher; the host ticks it.
public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final StructureTemplateManager structureManager;
    private boolean running = true;

    public MinecraftServer(long seed, ChunkGenerator overworldGenerator, StructureTemplateManager structureManager) {
        this.structureManager = structureManager;
        // Only the overworld exists here; Minecraft also creates the nether and the end.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, overworldGenerator, seed));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public StructureTemplateManager m_236738_() {
        return structureManager;
    }

    public RegistryAccess.Frozen m_206579_() {
        return RegistryAccess.HOST;
    }

    public void m_7570_(boolean waitForShutdown) {
        // The argument is ignored; Minecraft waits for its server thread when it is true.
        running = false;
    }

    public boolean m_130010_() {
        return running;
    }

    // Host: one server tick of every level.
    public void tick() {
        for (ServerLevel level : levels.values()) level.tick();
    }
}
