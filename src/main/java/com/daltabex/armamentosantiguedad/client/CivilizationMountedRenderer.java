/*
 * Renders any CivilizationMountedWarriorEntity subtype with a plain HumanoidModel, a caller-chosen
 * texture, and armor and held-item layers. It matches the archer renderer except for the body
 * model. The texture is resolved once in the constructor and returned for every entity drawn by
 * that instance.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CivilizationMountedWarriorEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public final class CivilizationMountedRenderer<T extends CivilizationMountedWarriorEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    private final ResourceLocation texture;

    public CivilizationMountedRenderer(EntityRendererProvider.Context context, String textureName) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // No extension is added here, so textureName must carry one: "cavalry.png" gives
        // textures/entity/cavalry.png under the armamentos_antiguedad namespace.
        this.texture = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "textures/entity/" + textureName);
        m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }

    @Override
    protected boolean m_6512_(T entity) {
        return true;
    }
}
