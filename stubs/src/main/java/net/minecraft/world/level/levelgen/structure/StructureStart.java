// Stand-in for net.minecraft.world.level.levelgen.structure.StructureStart.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public final class StructureStart {
    private final List<BoundingBox> pieces;

    // The bounding boxes of the start's pieces; a start without pieces is invalid.
    public StructureStart(List<BoundingBox> pieces) {
        this.pieces = List.copyOf(pieces);
    }

    public boolean m_73603_() {
        return !pieces.isEmpty();
    }

    public BoundingBox m_73601_() {
        // With no pieces this throws IndexOutOfBoundsException, where vanilla throws
        // IllegalStateException and may pad the box for terrain adaptation.
        BoundingBox first = pieces.get(0);
        int minX = first.m_162395_(), minY = first.m_162396_(), minZ = first.m_162398_();
        int maxX = first.m_162399_(), maxY = first.m_162400_(), maxZ = first.m_162401_();
        for (BoundingBox box : pieces) {
            minX = Math.min(minX, box.m_162395_());
            minY = Math.min(minY, box.m_162396_());
            minZ = Math.min(minZ, box.m_162398_());
            maxX = Math.max(maxX, box.m_162399_());
            maxY = Math.max(maxY, box.m_162400_());
            maxZ = Math.max(maxZ, box.m_162401_());
        }
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
