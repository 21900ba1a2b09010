/*
 * Renders the mob through HubenEliteModel baked from its LAYER key, with a 0.62 shadow radius and
 * one fixed texture for every instance.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.HubenEliteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class HubenEliteRenderer extends HumanoidMobRenderer<HubenEliteEntity, HubenEliteModel> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
			"armamentos_antiguedad",
			"textures/entity/huben_elite.png"
	);

	public HubenEliteRenderer(EntityRendererProvider.Context context) {
		super(context, new HubenEliteModel(context.m_174023_(HubenEliteModel.LAYER)), 0.62F);
	}

	@Override
	public ResourceLocation m_5478_(HubenEliteEntity entity) {
		return TEXTURE;
	}

	@Override
	protected boolean m_6512_(HubenEliteEntity entity) {
		return true;
	}
}
