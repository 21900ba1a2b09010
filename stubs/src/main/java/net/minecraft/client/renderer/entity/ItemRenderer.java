// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    /**
     * Ignores foil and solid, so no glint buffer is added as vanilla does.
     */
    public static VertexConsumer m_115222_(MultiBufferSource buffers, RenderType renderType, boolean solid, boolean foil) {
        return buffers.m_6299_(renderType);
    }
}
