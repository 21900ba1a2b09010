// Stand-in for net.minecraft.world.level.chunk.ChunkAccess.
package net.minecraft.world.level.chunk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public abstract class ChunkAccess {
    private final ChunkPos pos;
    private final Map<Structure, StructureStart> structureStarts = new LinkedHashMap<>();

    protected ChunkAccess(ChunkPos pos) {
        this.pos = pos;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public Map<Structure, StructureStart> m_6633_() {
        return Collections.unmodifiableMap(structureStarts);
    }

    public void m_213792_(Structure structure, StructureStart start) {
        // Vanilla also marks the chunk unsaved here, which this stub does not.
        structureStarts.put(structure, start);
    }
}
