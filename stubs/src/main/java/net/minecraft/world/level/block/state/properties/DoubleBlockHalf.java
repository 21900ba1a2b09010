// Stand-in for net.minecraft.world.level.block.state.properties.DoubleBlockHalf.
package net.minecraft.world.level.block.state.properties;

/**
 * These constants carry no serialized name, unlike Minecraft's enum.
 */
public enum DoubleBlockHalf {
    UPPER, LOWER
}
