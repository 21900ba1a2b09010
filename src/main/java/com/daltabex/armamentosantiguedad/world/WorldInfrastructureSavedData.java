/*
 * Keeps one world's registry of discovered hubs, routes between them, ports and processed chunk
 * markers, each keyed by a string built from a dimension name and packed block positions, and
 * stores it all as NBT. get hands load, the no-argument constructor and DATA_NAME to the storage
 * lookup reached from the server. load rebuilds the four collections, and the save override writes
 * them back under the same list names. discover, addPort and markProcessed are the only mutators,
 * and each makes the inherited change call only when it actually added something.
 */
package com.daltabex.armamentosantiguedad.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class WorldInfrastructureSavedData extends SavedData {
    private static final String DATA_NAME = "armamentos_antiguedad_world_infrastructure";
    /**
     * Route range in blocks, kept squared (65,536 to 4,194,304) so distances compare without a
     * square root.
     */
    private static final long MIN_ROUTE_DISTANCE_SQR = 256L * 256L;
    private static final long MAX_ROUTE_DISTANCE_SQR = 2048L * 2048L;

    /**
     * Keyed by hubKey, so two hubs at the same packed position in different dimensions stay apart.
     */
    private final Map<String, Hub> hubs = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Port> ports = new HashMap<>();
    /**
     * Entries read infrastructureId@chunkPos, so one chunk can be marked once per id.
     */
    private final Set<String> processedChunks = new HashSet<>();

    public static WorldInfrastructureSavedData get(MinecraftServer server) {
        return server.m_129783_().m_8895_()
                .m_164861_(WorldInfrastructureSavedData::load, WorldInfrastructureSavedData::new, DATA_NAME);
    }

    /**
     * Keys are recomputed from the record fields rather than read from the tag, so a duplicate
     * entry in a list overwrites the earlier one with the same key.
     */
    public static WorldInfrastructureSavedData load(CompoundTag tag) {
        WorldInfrastructureSavedData data = new WorldInfrastructureSavedData();
        // NBT list element types: 10 = compound, 8 = string
        for (Tag raw : tag.m_128437_("Hubs", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            Hub hub = new Hub(entry.m_128461_("Dimension"), entry.m_128454_("Pos"), entry.m_128461_("Faction"), entry.m_128471_("Large"));
            data.hubs.put(hubKey(hub.dimension(), hub.pos()), hub);
        }
        for (Tag raw : tag.m_128437_("Routes", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            Route route = new Route(entry.m_128461_("Dimension"), entry.m_128454_("From"), entry.m_128454_("To"));
            data.routes.put(route.id(), route);
        }
        for (Tag raw : tag.m_128437_("Ports", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            Port port = new Port(entry.m_128461_("Dimension"), entry.m_128454_("Hub"), entry.m_128454_("Shore"));
            data.ports.put(port.id(), port);
        }
        for (Tag raw : tag.m_128437_("Processed", 8)) {
            data.processedChunks.add(raw.m_7916_());
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag hubTags = new ListTag();
        hubs.values().forEach(hub -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Dimension", hub.dimension());
            entry.m_128356_("Pos", hub.pos());
            entry.m_128359_("Faction", hub.faction());
            entry.m_128379_("Large", hub.large());
            hubTags.add(entry);
        });
        tag.m_128365_("Hubs", hubTags);
        ListTag routeTags = new ListTag();
        routes.values().forEach(route -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Dimension", route.dimension());
            entry.m_128356_("From", route.from());
            entry.m_128356_("To", route.to());
            routeTags.add(entry);
        });
        tag.m_128365_("Routes", routeTags);
        ListTag portTags = new ListTag();
        ports.values().forEach(port -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Dimension", port.dimension());
            entry.m_128356_("Hub", port.hub());
            entry.m_128356_("Shore", port.shore());
            portTags.add(entry);
        });
        tag.m_128365_("Ports", portTags);
        ListTag processedTags = new ListTag();
        processedChunks.forEach(id -> processedTags.add(StringTag.m_129297_(id)));
        tag.m_128365_("Processed", processedTags);
        return tag;
    }

    /**
     * Stores a new hub and links it to the closest existing hub of the same dimension whose
     * squared horizontal distance falls within the bounds. Example: hubs 200 and 600 blocks away
     * give 40,000, which is below 65,536 and skipped, and 360,000, which is accepted, so the route
     * targets the 600-block hub.
     */
    public Discovery discover(Hub hub) {
        String key = hubKey(hub.dimension(), hub.pos());
        // A known position returns added false and no route, and the faction and size of the
        // passed hub are then ignored.
        if (hubs.containsKey(key)) {
            return new Discovery(false, null);
        }
        Hub nearest = null;
        long nearestDistance = Long.MAX_VALUE;
        BlockPos pos = BlockPos.m_122022_(hub.pos());
        for (Hub candidate : hubs.values()) {
            if (!candidate.dimension().equals(hub.dimension())) {
                continue;
            }
            long distance = squaredHorizontalDistance(pos, BlockPos.m_122022_(candidate.pos()));
            // Strict less-than keeps the first hub met at a tied distance, and HashMap order
            // decides which hub that is.
            if (distance >= MIN_ROUTE_DISTANCE_SQR && distance <= MAX_ROUTE_DISTANCE_SQR && distance < nearestDistance) {
                nearest = candidate;
                nearestDistance = distance;
            }
        }
        // The hub is stored even when no candidate qualified, and the Discovery then carries a
        // null route.
        hubs.put(key, hub);
        Route route = nearest == null ? null : new Route(hub.dimension(), hub.pos(), nearest.pos());
        if (route != null) {
            // Route ids ignore direction, so an existing route between the same two positions is
            // kept.
            routes.putIfAbsent(route.id(), route);
        }
        m_77762_();
        return new Discovery(true, route);
    }

    /**
     * Port ids use only dimension and hub, so a second port for a hub is refused even with another
     * shore position.
     */
    public boolean addPort(Port port) {
        if (ports.putIfAbsent(port.id(), port) != null) {
            return false;
        }
        m_77762_();
        return true;
    }

    public boolean hasPort(String dimension, long hubPos) {
        // Rebuilds the Port.id format by hand, so the two strings must match or this lookup
        // misses.
        return ports.containsKey(dimension + ":port:" + hubPos);
    }

    public List<Route> routes(String dimension) {
        // A fresh list filled in HashMap order, so changing it leaves the stored map alone.
        List<Route> result = new ArrayList<>();
        routes.values().stream().filter(route -> route.dimension().equals(dimension)).forEach(result::add);
        return result;
    }

    public List<Port> ports(String dimension) {
        // Same pattern as routes: a new, unordered list holding only this dimension's ports.
        List<Port> result = new ArrayList<>();
        ports.values().stream().filter(port -> port.dimension().equals(dimension)).forEach(result::add);
        return result;
    }

    public boolean markProcessed(String infrastructureId, long chunkPos) {
        // Set.add reports whether the pair was new, so true comes back only the first time.
        boolean added = processedChunks.add(infrastructureId + "@" + chunkPos);
        if (added) {
            m_77762_();
        }
        return added;
    }

    private static String hubKey(String dimension, long pos) {
        return dimension + ":" + pos;
    }

    private static long squaredHorizontalDistance(BlockPos first, BlockPos second) {
        // Widening to long before subtracting stops the difference and its square from overflowing
        // int. y is left out, so hubs stacked vertically count as distance zero.
        long dx = (long) first.m_123341_() - second.m_123341_();
        long dz = (long) first.m_123343_() - second.m_123343_();
        return dx * dx + dz * dz;
    }

    /**
     * added is false when the hub was already known. newRoute is null in that case and also when
     * no hub lay in range.
     */
    public record Discovery(boolean added, Route newRoute) {
    }

    public record Route(String dimension, long from, long to) {
        String id() {
            // Sorting the ends makes both directions share one key: dimension d with from 9 and to
            // 4 gives d:4:9.
            long first = Math.min(from, to);
            long second = Math.max(from, to);
            return dimension + ":" + first + ":" + second;
        }
    }

    public record Hub(String dimension, long pos, String faction, boolean large) {
    }

    public record Port(String dimension, long hub, long shore) {
        String id() {
            return dimension + ":port:" + hub;
        }
    }
}
