/*
 * Draws the Theban sacred band mob using ThebanSacredBandModel baked from its LAYER key, with one
 * fixed texture and a shadow radius of 0.62.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.ThebanSacredBandEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class ThebanSacredBandRenderer extends HumanoidMobRenderer<ThebanSacredBandEntity, ThebanSacredBandModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "armamentos_antiguedad",
            "textures/entity/theban_sacred_band.png");

    public ThebanSacredBandRenderer(final EntityRendererProvider.Context context) {
        super(context, new ThebanSacredBandModel(context.m_174023_(ThebanSacredBandModel.LAYER)), 0.62F);
    }

    @Override
    public ResourceLocation m_5478_(final ThebanSacredBandEntity entity) {
        // The texture does not vary with the entity or its state.
        return TEXTURE;
    }

    @Override
    protected boolean m_6512_(final ThebanSacredBandEntity entity) {
        // Returns true for every entity, so the inherited per-entity conditions of this check no
        // longer apply.
        return true;
    }
}
