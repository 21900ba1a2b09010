/*
 * Draws the praetorian guard as a humanoid mob with one fixed texture and a 0.63 shadow radius,
 * using a PraetorianGuardModel baked from that model's LAYER and adding no layers of its own.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.PraetorianGuardEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class PraetorianGuardRenderer extends HumanoidMobRenderer<PraetorianGuardEntity, PraetorianGuardModel> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "textures/entity/praetorian_guard.png");

    public PraetorianGuardRenderer(EntityRendererProvider.Context context) {
        super(context, new PraetorianGuardModel(context.m_174023_(PraetorianGuardModel.LAYER)), 0.63F);
    }

    /**
     * Every guard gets the same TEXTURE, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(PraetorianGuardEntity guard) {
        return TEXTURE;
    }

    /**
     * Returns true for every guard, with no check on the entity.
     */
    @Override
    protected boolean m_6512_(PraetorianGuardEntity guard) {
        return true;
    }
}
