/*
 * Performs a one-time, seed-driven placement of a settlement template near world spawn. A
 * server-side login records the server and starts a countdown, and the end phase of each server
 * tick counts it down before placing. The three static fields are the only link between these
 * events. The persistent placed flag is set only by the completion callback handed to
 * SettlementPlacementQueue.
 */
package com.daltabex.armamentosantiguedad.world;

import com.daltabex.armamentosantiguedad.AncientArmaments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Places one faction settlement near the world spawn, once per world, shortly after a
 * player logs in. Faction, rotation and direction are derived from the world seed.
 */
@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StarterSettlementManager {
    /**
     * Indexed by the seed, so a given seed always yields the same faction; reordering this array
     * changes the faction an existing seed gets.
     */
    private static final String[] FACTIONS = {
            "greek", "roman", "egyptian", "mexica", "persian", "celtic", "han", "viking"
    };
    private static final int START_DELAY_TICKS = 40;
    private static final int START_DISTANCE = 144;
    private static MinecraftServer pendingServer;
    private static int delay;
    /**
     * Stays true once a placement starts and blocks further scheduling until the server stops or
     * the template fails to load.
     */
    private static boolean queued;

    private StarterSettlementManager() {
    }

    @SubscribeEvent
    public static void schedule(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        MinecraftServer server = player.f_8924_;
        // These guards keep a second login from restarting the countdown or placing again.
        if (queued || StarterSettlementSavedData.get(server).isPlaced()) {
            return;
        }
        pendingServer = server;
        delay = START_DELAY_TICKS;
        queued = true;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || pendingServer == null) {
            return;
        }
        // With the pre-decrement and a start of 40, the 40th end-phase tick brings delay to 0 and
        // proceeds.
        if (--delay > 0) {
            return;
        }
        MinecraftServer server = pendingServer;
        // Cleared before placing, so the placement runs only once even if it fails partway.
        pendingServer = null;
        placeStarterSettlement(server);
    }

    @SubscribeEvent
    public static void clear(ServerStoppingEvent event) {
        // Resetting queued lets a later session schedule again if the placement never reached its
        // completion callback.
        pendingServer = null;
        queued = false;
    }

    private static void placeStarterSettlement(MinecraftServer server) {
        StarterSettlementSavedData saved = StarterSettlementSavedData.get(server);
        if (saved.isPlaced()) {
            return;
        }
        ServerLevel level = server.m_129783_();
        long seed = level.m_7328_();
        // Folds the seed's high and low halves together and reduces the result modulo 8. For
        // example, a seed of 5 gives 5 ^ 0 = 5, which is index 5, "han". Rotation and direction
        // use other bit ranges of the same seed.
        int selection = Mth.m_14100_((int) (seed ^ (seed >>> 32)), FACTIONS.length);
        String faction = FACTIONS[selection];
        Rotation rotation = Rotation.values()[Mth.m_14100_((int) (seed >>> 8), 4)];
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad",
                faction + "_settlement_small");
        StructureTemplate template = level.m_215082_().m_230407_(id).orElse(null);
        if (template == null) {
            AncientArmaments.LOGGER.error("No se pudo cargar la aldea inicial {}", id);
            // Reset so that a later login retries instead of staying blocked for the rest of this
            // session.
            queued = false;
            return;
        }

        BlockPos spawn = level.m_220360_();
        int directionIndex = Mth.m_14100_((int) (seed >>> 16), 4);
        Direction direction = Direction.m_122407_(directionIndex);
        BlockPos center = spawn.m_5484_(direction, START_DISTANCE);
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(rotation);
        // These are the bounds of the rotated template at the zero origin; subtracting their
        // midpoint centres the footprint on center. With X bounds -10 to 0, originX is center.x +
        // 5, so minX is center.x - 5 and maxX is center.x + 5.
        BoundingBox zeroBounds = template.m_74633_(settings, BlockPos.f_121853_);
        int originX = center.m_123341_() - (zeroBounds.m_162395_() + zeroBounds.m_162399_()) / 2;
        int originZ = center.m_123343_() - (zeroBounds.m_162398_() + zeroBounds.m_162401_()) / 2;
        int minX = originX + zeroBounds.m_162395_();
        int maxX = originX + zeroBounds.m_162399_();
        int minZ = originZ + zeroBounds.m_162398_();
        int maxZ = originZ + zeroBounds.m_162401_();

        // Median surface height over the footprint
        List<Integer> heights = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Subtracting one gives the Y of the top block rather than the space above it;
                // leaves are excluded, so tree canopies do not raise the ground.
                heights.add(level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1);
            }
        }
        Collections.sort(heights);
        // Takes the upper median for even counts: heights 62, 63, 64, 70 give index 2, so groundY
        // is 64 and the one tall outlier is ignored.
        int groundY = heights.get(heights.size() / 2);
        BlockPos origin = new BlockPos(originX, groundY, originZ);
        String displayName = "Aldea inicial " + faction;

        // The box lies flat at groundY across the footprint. The world is marked placed only when
        // the queue reports completion.
        SettlementPlacementQueue.enqueue(level, template, origin, rotation,
                new BoundingBox(minX, groundY, minZ, maxX, groundY, maxZ), groundY,
                displayName, null, () -> {
                    saved.markPlaced();
                    AncientArmaments.LOGGER.info("{} completada cerca del spawn en {}", displayName, origin);
                });
        AncientArmaments.LOGGER.info("Preparando {} cerca del spawn {}", displayName, spawn);
    }
}
