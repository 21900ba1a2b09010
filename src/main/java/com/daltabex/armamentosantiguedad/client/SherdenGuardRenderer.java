/*
 * Draws the Sherden guard mob using SherdenGuardModel baked from SherdenGuardModel.LAYER, one
 * fixed texture and a shadow radius of 0.62.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.SherdenGuardEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class SherdenGuardRenderer extends HumanoidMobRenderer<SherdenGuardEntity, SherdenGuardModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "armamentos_antiguedad",
            "textures/entity/sherden_guard.png");

    public SherdenGuardRenderer(final EntityRendererProvider.Context context) {
        super(context, new SherdenGuardModel(context.m_174023_(SherdenGuardModel.LAYER)), 0.62F);
    }

    @Override
    public ResourceLocation m_5478_(final SherdenGuardEntity entity) {
        // Every entity gets the same texture, whatever its state.
        return TEXTURE;
    }

    @Override
    protected boolean m_6512_(final SherdenGuardEntity entity) {
        // Returns true for every entity, which bypasses the per-entity conditions the inherited
        // check would apply.
        return true;
    }
}
