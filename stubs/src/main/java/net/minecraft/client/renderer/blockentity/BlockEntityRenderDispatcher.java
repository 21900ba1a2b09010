// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

/**
 * Empty, unlike the real dispatcher.
 */
public class BlockEntityRenderDispatcher {
}
