/*
 * Queues structure-template placements and spreads each one over many server ticks. enqueue
 * appends a PlacementJob to a static deque, and at the end of every server tick, tick gives each
 * queued job one step. A job first prepares terrain over its footprint, at most COLUMNS_PER_TICK
 * columns per step. It then places its template one Y level per step, rising until it passes the
 * top of its bounds. Last, it messages the requester and runs its callback. All state lives in the
 * shared deque and in the jobs, and it is dropped when the server stops.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing to the Forge bus lets the static tick and clearOnStop handlers run without any
 * manual registration.
 */
@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SettlementPlacementQueue {
    /**
     * Columns of the footprint handled per terrain step. A 32 by 32 footprint has 1024 columns, so
     * it takes six steps: five of 192 columns, then one of 64.
     */
    private static final int COLUMNS_PER_TICK = 192;
    /**
     * Holds jobs across ticks in arrival order. A job stays queued until its advance() returns
     * true.
     */
    private static final Deque<PlacementJob> JOBS = new ArrayDeque<>();

    private SettlementPlacementQueue() {
    }

    public static void enqueue(
            ServerLevel level,
            StructureTemplate template,
            BlockPos origin,
            Rotation rotation,
            BoundingBox footprint,
            int groundY,
            String displayName,
            @Nullable UUID requester
    ) {
        // Same as the full overload, with no completion callback.
        enqueue(level, template, origin, rotation, footprint, groundY, displayName, requester, null);
    }

    public static void enqueue(
            ServerLevel level,
            StructureTemplate template,
            BlockPos origin,
            Rotation rotation,
            BoundingBox footprint,
            int groundY,
            String displayName,
            @Nullable UUID requester,
            @Nullable Runnable onComplete
    ) {
        // New jobs go to the back, so they start stepping after the jobs already queued. Nothing
        // here checks for duplicates or overlapping footprints.
        JOBS.addLast(new PlacementJob(level, template, origin, rotation, footprint, groundY, displayName, requester, onComplete));
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both the START and END phases. Handling only END makes each job
        // advance once per tick.
        if (event.phase != TickEvent.Phase.END || JOBS.isEmpty()) {
            return;
        }

        // Each queued job advances one step per tick; unfinished jobs go back to the end of the queue.
        int jobsThisTick = JOBS.size();
        // The size is read before the loop, so a job re-added at the back is not stepped twice in
        // the same tick. With three jobs queued, exactly three polls happen.
        for (int index = 0; index < jobsThisTick; index++) {
            PlacementJob job = JOBS.pollFirst();
            if (job == null) {
                return;
            }
            // advance() returns true only after the last layer is placed. A finished job is simply
            // not re-added.
            if (!job.advance()) {
                JOBS.addLast(job);
            }
        }
    }

    @SubscribeEvent
    public static void clearOnStop(ServerStoppingEvent event) {
        // Drops unfinished jobs without notifying requesters or running callbacks. Because the
        // deque is static, clearing it keeps jobs that hold a stopped server's level from running
        // later.
        JOBS.clear();
    }

    /**
     * One placement in progress. The cursor fields nextX, nextZ, nextLayer and terrainPrepared
     * carry its position from one tick to the next.
     */
    private static final class PlacementJob {
        private final ServerLevel level;
        private final StructureTemplate template;
        private final BlockPos origin;
        private final Rotation rotation;
        private final BoundingBox footprint;
        /**
         * Bounds of the rotated template at origin. Placement layers run over its Y range, while
         * terrain work covers only footprint.
         */
        private final BoundingBox fullBounds;
        /**
         * Target floor height: terrain preparation fills up to this Y but never at it.
         */
        private final int groundY;
        private final String displayName;
        @Nullable
        private final UUID requester;
        @Nullable
        private final Runnable onComplete;

        /**
         * Column cursor for terrain preparation. Z advances fastest; when it passes the footprint
         * it wraps back to its start and X steps by one.
         */
        private int nextX;
        private int nextZ;
        /**
         * Next Y level to place. It climbs by one per step, and the job ends once it exceeds the
         * upper Y bound of fullBounds checked in advance().
         */
        private int nextLayer;
        private boolean terrainPrepared;

        private PlacementJob(
                ServerLevel level,
                StructureTemplate template,
                BlockPos origin,
                Rotation rotation,
                BoundingBox footprint,
                int groundY,
                String displayName,
                @Nullable UUID requester,
                @Nullable Runnable onComplete
        ) {
            this.level = level;
            this.template = template;
            this.origin = origin;
            this.rotation = rotation;
            this.footprint = footprint;
            this.groundY = groundY;
            this.displayName = displayName;
            this.requester = requester;
            this.onComplete = onComplete;

            // Built with the same mirror and rotation as every layer placement, so fullBounds
            // matches what the layers will cover.
            StructurePlaceSettings settings = baseSettings();
            this.fullBounds = template.m_74633_(settings, origin);
            this.nextX = footprint.m_162395_();
            this.nextZ = footprint.m_162398_();
            this.nextLayer = fullBounds.m_162396_();
        }

        private boolean advance() {
            // Terrain work always finishes before any template block is placed. The step that
            // completes it still returns false, so the first layer goes down on the next tick.
            if (!terrainPrepared) {
                prepareTerrainSlice();
                return false;
            }

            // Place the template one horizontal layer at a time by clipping to a single-Y bounding box.
            StructurePlaceSettings layerSettings = baseSettings().m_74381_(new BoundingBox(
                    fullBounds.m_162395_(), nextLayer, fullBounds.m_162398_(),
                    fullBounds.m_162399_(), nextLayer, fullBounds.m_162401_()
            ));
            template.m_230328_(level, origin, origin, layerSettings, level.f_46441_, 2);
            nextLayer++;

            // With a start layer of 64 and an end bound of 71, eight steps place layers 64 through
            // 71, and the eighth step returns true.
            if (nextLayer <= fullBounds.m_162400_()) {
                return false;
            }

            // The message is sent first and the callback runs second, both within the tick that
            // places the last layer.
            notifyRequester();
            if (onComplete != null) {
                onComplete.run();
            }
            return true;
        }

        private StructurePlaceSettings baseSettings() {
            // Fresh settings on each call, with no mirroring and only the job's rotation.
            return new StructurePlaceSettings()
                    .m_74377_(Mirror.NONE)
                    .m_74379_(rotation);
        }

        // Fills gaps up to four blocks below groundY and clears tree blocks above the footprint, a limited number of columns per call.
        private void prepareTerrainSlice() {
            // remaining-- > 0 allows exactly COLUMNS_PER_TICK iterations. The loop also stops as
            // soon as the cursor passes the footprint.
            int remaining = COLUMNS_PER_TICK;
            BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
            while (remaining-- > 0 && nextX <= footprint.m_162399_()) {
                // Subtracting one from the heightmap value gives the topmost motion-blocking
                // block, ignoring leaves.
                int localGround = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, nextX, nextZ) - 1;
                // Fills only the gap between local ground and groundY, at most four blocks. With
                // groundY 64: a heightmap of 61 fills 61 to 63; one of 50 fills only 60 to 63; one
                // of 66 fills nothing, and the higher ground stays.
                for (int y = Math.max(localGround + 1, groundY - 4); y < groundY; y++) {
                    level.m_7731_(new BlockPos(nextX, y, nextZ), Blocks.f_50493_.m_49966_(), 2);
                }
                // Scans the 25 Y levels just above the first placement layer and replaces only
                // blocks that match the tree test; other blocks there stay.
                for (int y = fullBounds.m_162396_() + 1; y <= fullBounds.m_162396_() + 25; y++) {
                    cursor.m_122178_(nextX, y, nextZ);
                    BlockState state = level.m_8055_(cursor);
                    if (isNaturalTreeVegetation(state)) {
                        level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), 2);
                    }
                }

                nextZ++;
                if (nextZ > footprint.m_162401_()) {
                    nextZ = footprint.m_162398_();
                    nextX++;
                }
            }

            // Set only once the cursor passes the footprint's end, so an empty footprint is marked
            // done in its first call.
            if (nextX > footprint.m_162399_()) {
                terrainPrepared = true;
            }
        }

        private static boolean isNaturalTreeVegetation(BlockState state) {
            // Matches two block tags plus six specific blocks. Anything else in the scan range is
            // kept.
            return state.m_204336_(BlockTags.f_13106_)
                    || state.m_204336_(BlockTags.f_13035_)
                    || state.m_60713_(Blocks.f_50191_)
                    || state.m_60713_(Blocks.f_50571_)
                    || state.m_60713_(Blocks.f_50570_)
                    || state.m_60713_(Blocks.f_50262_)
                    || state.m_60713_(Blocks.f_220833_)
                    || state.m_60713_(Blocks.f_220834_);
        }

        private void notifyRequester() {
            // Jobs enqueued without a requester finish silently.
            if (requester == null) {
                return;
            }
            ServerPlayer player = level.m_7654_().m_6846_().m_11259_(requester);
            // When the lookup returns null, no message is sent, but the job still completes and
            // its callback still runs.
            if (player != null) {
                player.m_213846_(Component.m_237113_(displayName + " terminada en "
                        + origin.m_123341_() + " " + origin.m_123342_() + " " + origin.m_123343_()));
            }
        }
    }
}
