// Stand-in for net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(1, -1, Axis.Y, 0, -1, 0),
    UP(0, -1, Axis.Y, 0, 1, 0),
    NORTH(3, 2, Axis.Z, 0, 0, -1),
    SOUTH(2, 0, Axis.Z, 0, 0, 1),
    WEST(5, 1, Axis.X, -1, 0, 0),
    EAST(4, 3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int opposite;
    private final int data2d;
    private final Axis axis;
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int opposite, int data2d, Axis axis, int stepX, int stepY, int stepZ) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction m_122407_(int value) {
        return BY_2D[Math.abs(value % 4)];
    }

    public static Direction m_122364_(double yRot) {
        return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    public int m_122416_() {
        return data2d;
    }

    public int m_122429_() {
        return stepX;
    }

    public int m_122430_() {
        return stepY;
    }

    public int m_122431_() {
        return stepZ;
    }

    public Direction m_122424_() {
        return values()[opposite];
    }

    public Direction m_122427_() {
        // Vertical directions return themselves here; the real methods throw for UP and DOWN.
        return data2d < 0 ? this : m_122407_(data2d + 1);
    }

    public Direction m_122428_() {
        return data2d < 0 ? this : m_122407_(data2d + 3);
    }

    public Axis m_122434_() {
        return axis;
    }

    public enum Axis {
        X, Y, Z
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only HORIZONTAL exists here; the real enum also has VERTICAL.
         */
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }
    }
}
