/*
 * Draws the Celtic champion mob with a CelticChampionModel baked from that model's own LAYER and
 * returns one fixed texture for every entity; unlike the other humanoid renderers here, it adds no
 * armor or held-item layers.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CelticChampionEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class CelticChampionRenderer extends HumanoidMobRenderer<CelticChampionEntity, CelticChampionModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "textures/entity/celtic_champion.png");

    public CelticChampionRenderer(EntityRendererProvider.Context context) {
        // 0.63F is the shadow radius handed to HumanoidMobRenderer, larger than the 0.5F the other
        // renderers use.
        super(context, new CelticChampionModel(context.m_174023_(CelticChampionModel.LAYER)), 0.63F);
    }

    @Override
    public ResourceLocation m_5478_(CelticChampionEntity entity) {
        return TEXTURE;
    }

    @Override
    protected boolean m_6512_(CelticChampionEntity entity) {
        return true;
    }
}
