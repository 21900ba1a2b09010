/*
 * Draws MelophorosEliteEntity with a MelophorosEliteModel built from its LAYER, plus an
 * ItemInHandLayer, and returns one fixed texture for every entity. Unlike JaguarWarriorRenderer,
 * it adds no HumanoidArmorLayer.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.MelophorosEliteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public final class MelophorosEliteRenderer extends HumanoidMobRenderer<MelophorosEliteEntity, MelophorosEliteModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "armamentos_antiguedad", "textures/entity/melophoros_elite.png");

    public MelophorosEliteRenderer(EntityRendererProvider.Context context) {
        // Passes 0.58F in the constructor slot where JaguarWarriorRenderer passes 0.5F.
        super(context, new MelophorosEliteModel(context.m_174023_(MelophorosEliteModel.LAYER)), 0.58F);
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(MelophorosEliteEntity entity) {
        return TEXTURE;
    }

    @Override
    protected boolean m_6512_(MelophorosEliteEntity entity) {
        // Returns true for every entity, as JaguarWarriorRenderer does.
        return true;
    }
}
