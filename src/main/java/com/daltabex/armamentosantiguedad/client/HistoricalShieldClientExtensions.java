/*
 * Provides one HistoricalShieldRenderer per extensions instance, created on the first
 * getCustomRenderer call.
 */
package com.daltabex.armamentosantiguedad.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class HistoricalShieldClientExtensions implements IClientItemExtensions {

    private HistoricalShieldRenderer renderer;

    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // The renderer is built only on the first call; every later call returns the instance
        // stored in this field.
        if (renderer == null) {
            renderer = new HistoricalShieldRenderer();
        }
        return renderer;
    }
}
