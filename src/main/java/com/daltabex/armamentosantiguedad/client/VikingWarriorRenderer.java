/*
 * Draws faction warriors as a humanoid mob with one fixed texture, adding armour and held-item
 * layers on top. The constructor bakes three humanoid models from the context, one for the body
 * and two for the armour layer, then adds the armour layer before the item layer.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CivilizationWarriorEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/** Shared renderer for faction warriors, including their armour layers. */
public final class VikingWarriorRenderer<T extends CivilizationWarriorEntity>
        extends HumanoidMobRenderer<T, HumanoidModel<T>> {
    /**
     * Set once per renderer, so every entity it draws shares it; textureName "viking_warrior.png"
     * gives armamentos_antiguedad:textures/entity/viking_warrior.png.
     */
    private final ResourceLocation texture;

    public VikingWarriorRenderer(final EntityRendererProvider.Context context,
            final String textureName, final float shadow) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), shadow);
        this.texture = ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad",
                "textures/entity/" + textureName);
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    /**
     * Ignores the entity and returns the texture fixed at construction.
     */
    @Override
    public ResourceLocation m_5478_(final T entity) {
        return this.texture;
    }

    /**
     * Returns true for every entity, without checking its state.
     */
    @Override
    protected boolean m_6512_(final T entity) {
        return true;
    }
}
