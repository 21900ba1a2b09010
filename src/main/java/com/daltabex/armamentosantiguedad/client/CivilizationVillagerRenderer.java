/*
 * Renders CivilizationVillagerEntity subtypes with a HumanoidModel, armor and held-item layers,
 * and one of three textures chosen for each entity. The constructor reduces the given name to a
 * stem and builds the base texture plus two variant paths from it. m_5478_ then picks one of them
 * by hashing a value from the entity, so the same entity keeps the same look from frame to frame.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public final class CivilizationVillagerRenderer<T extends CivilizationVillagerEntity> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    private final ResourceLocation[] textures;

    public CivilizationVillagerRenderer(EntityRendererProvider.Context context, String textureName) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // Only a trailing ".png" is stripped, so "farmer.png" and "farmer" both give the stem
        // "farmer" and the files farmer.png, farmer_variant_1.png and farmer_variant_2.png.
        String stem = textureName.endsWith(".png") ? textureName.substring(0, textureName.length() - 4) : textureName;
        this.textures = new ResourceLocation[] {
                entityTexture(stem + ".png"),
                entityTexture(stem + "_variant_1.png"),
                entityTexture(stem + "_variant_2.png")
        };
        m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    private static ResourceLocation entityTexture(String textureName) {
        return ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "textures/entity/" + textureName);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Stable per-entity texture variant derived from the entity's UUID
        int variant = Math.floorMod(entity.m_20148_().hashCode(), textures.length);
        return textures[variant];
    }

    @Override
    protected boolean m_6512_(T entity) {
        return true;
    }
}
