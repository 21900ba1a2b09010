/*
 * Renders the Cuachic elite mob as a humanoid using CuachicEliteModel baked from its LAYER, one
 * fixed texture, and an extra layer that draws held items.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CuachicEliteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public final class CuachicEliteRenderer extends HumanoidMobRenderer<CuachicEliteEntity, CuachicEliteModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "armamentos_antiguedad", "textures/entity/cuachic_elite.png");

    public CuachicEliteRenderer(EntityRendererProvider.Context context) {
        // 0.56F is the shadow radius passed to the humanoid mob renderer, slightly wider than the
        // 0.5F the Egyptian warrior uses.
        super(context, new CuachicEliteModel(context.m_174023_(CuachicEliteModel.LAYER)), 0.56F);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(CuachicEliteEntity entity) {
        return TEXTURE;
    }

    @Override
    protected boolean m_6512_(CuachicEliteEntity entity) {
        // Returns true for every entity, with no per-entity condition.
        return true;
    }
}
