/*
 * Draws HanWarriorEntity as a humanoid mob with one fixed texture, adding an armor layer and a
 * held-item layer on top of the base model. The constructor bakes three HumanoidModel instances
 * from three ModelLayers entries: one passed to the superclass, and two handed to the armor layer.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.HanWarriorEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public final class HanWarriorRenderer extends HumanoidMobRenderer<HanWarriorEntity, HumanoidModel<HanWarriorEntity>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "armamentos_antiguedad",
            "textures/entity/han_warrior.png"
    );

    public HanWarriorRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // The armor layer is added before the item-in-hand layer, and both receive this renderer
        // as their parent.
        m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    /**
     * Returns the same TEXTURE for every entity, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(HanWarriorEntity entity) {
        return TEXTURE;
    }

    /**
     * Returns true for every entity, with no check of its state.
     */
    @Override
    protected boolean m_6512_(HanWarriorEntity entity) {
        return true;
    }
}
