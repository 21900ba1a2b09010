// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.builders.CubeDefinition;

public interface VertexConsumer {
    // The host's drawing: each cube a visible model part draws (nothing is rasterised).
    default void cube(CubeDefinition cube) {
    }
}
