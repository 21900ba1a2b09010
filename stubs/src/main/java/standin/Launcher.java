// The stand-in host's start: loads the mod, runs the integrated server with one local player and reads chat lines.
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin");
    private static MinecraftServer server;
    private static ServerPlayer player;

    public static void main(String[] args) throws Exception {
        long seed = 0;
        boolean gametest = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seed") && i + 1 < args.length) {
                seed = Long.parseLong(args[++i]);
            }
            gametest |= args[i].equals("--gametest");
        }
        boot(seed);
        if (gametest) {
            int failed = GameTestRunner.runAll(server);
            stop();
            System.exit(failed == 0 ? 0 : 1);
        }
        BlockingQueue<String> chat = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
                    chat.add(line.trim());
                }
            } catch (Exception ignored) {
            }
            chat.add("stop");
        }, "chat");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (server.m_130010_()) {
            for (String line; (line = chat.poll()) != null; ) {
                if (line.equals("stop")) {
                    server.m_7570_(false);
                    break;
                }
                if (line.startsWith("/")) {
                    runCommand(line.substring(1));
                } else if (!line.isEmpty()) {
                    // Chat is only printed; Minecraft broadcasts it to players and Forge fires
                    // ServerChatEvent.
                    System.out.println("<" + player.m_7755_().getString() + "> " + line);
                }
            }
            if (!server.m_130010_()) {
                break;
            }
            tick();
            // Ticks keep a fixed 50 ms schedule, so after a stall they run back to back; Minecraft
            // skips ticks once over two seconds behind.
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            }
        }
        stop();
    }

    // Loads the mod and starts the integrated server with its player, once per JVM.
    public static synchronized MinecraftServer boot(long seed) {
        if (server != null) {
            return server;
        }
        ModLoader.load();
        server = new MinecraftServer(seed, NoiseBasedChunkGenerator.flatPlains(), new StructureTemplateManager());
        WorldPresets.register();
        WorldgenData.register();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        LOGGER.info("Server started (seed {})", seed);
        ServerLevel overworld = server.m_129783_();
        player = new ServerPlayer(overworld, "Player", UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)));
        player.m_6034_(overworld.m_220360_().m_123341_() + 0.5, overworld.m_220360_().m_123342_(), overworld.m_220360_().m_123343_() + 0.5);
        server.m_6846_().placeNewPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        LOGGER.info("Player joined the game at {}", player.m_20183_());
        return server;
    }

    public static ServerPlayer player() {
        return player;
    }

    public static CommandSourceStack commandSource() {
        // Permission level is fixed at 4; Minecraft uses the player's operator level.
        return new CommandSourceStack(server, (ServerLevel) player.m_9236_(), player.m_20182_(),
                new Vec2(player.m_146909_(), player.m_146908_()), player, 4);
    }

    public static int runCommand(String command) {
        try {
            return server.dispatcher.execute(command, commandSource());
        } catch (CommandSyntaxException e) {
            System.out.println(Component.m_237113_(e.getMessage()).getString());
            return 0;
        }
    }

    // One server tick: tick events around the levels' and players' ticks.
    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        // All START level and player events precede server.tick and all END ones follow it; in
        // Forge each pair wraps just that level's or player's own tick.
        for (ServerLevel level : server.m_129785_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        }
        for (ServerPlayer each : server.m_6846_().m_11314_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, each));
        }
        server.tick();
        for (ServerPlayer each : server.m_6846_().m_11314_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, each));
        }
        for (ServerLevel level : server.m_129785_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
    }

    public static void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        server.m_7570_(false);
        LOGGER.info("Server stopped");
    }
}
