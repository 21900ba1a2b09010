/*
 * Defines four armor-piece layers, one for each ArmorItem.Type. Each starts from the stock
 * humanoid mesh, inflated by its own amount (helmet 0.75, chest 0.28, leggings 0.45, boots 0.5),
 * and adds decorative boxes on the relevant parts. layerFor maps an armor type to its layer key,
 * which the client extension bakes into this model. Every layer uses a 128 by 64 texture, with
 * decorations placed from u 64 onward.
 */
package com.daltabex.armamentosantiguedad.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

public final class JaguarArmorModel extends HumanoidModel<LivingEntity> {
	/**
	 * The four keys differ only in path; layer() gives each one the mod namespace and the layer
	 * name "main".
	 */
	public static final ModelLayerLocation HELMET_LAYER = layer("jaguar_helmet");
	public static final ModelLayerLocation CHEST_LAYER = layer("jaguar_chest");
	public static final ModelLayerLocation LEGGINGS_LAYER = layer("jaguar_leggings");
	public static final ModelLayerLocation BOOTS_LAYER = layer("jaguar_boots");

	public JaguarArmorModel(ModelPart root) {
		super(root);
	}

	public static ModelLayerLocation layerFor(ArmorItem.Type type) {
		// With no default branch, the compiler requires a case for every ArmorItem.Type constant,
		// so adding a type means adding a layer here.
		return switch (type) {
			case HELMET -> HELMET_LAYER;
			case CHESTPLATE -> CHEST_LAYER;
			case LEGGINGS -> LEGGINGS_LAYER;
			case BOOTS -> BOOTS_LAYER;
		};
	}

	public static LayerDefinition createHelmetLayer() {
		// The 0.75 inflation widens the 8-unit head box to 9.5, which puts its front face at z
		// -4.75. The muzzle spans -5.35 to -4.15, so it protrudes 0.6 in front.
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.75F), 0.0F);
		PartDefinition head = mesh.m_171576_().m_171597_("head");
		head.m_171599_("jaguar_muzzle", CubeListBuilder.m_171558_()
						.m_171514_(64, 0).m_171488_(-3.0F, -7.25F, -5.35F, 6.0F, 1.7F, 1.2F, new CubeDeformation(0.08F)),
				PartPose.f_171404_);
		head.m_171599_("jaguar_nose", CubeListBuilder.m_171558_()
						.m_171514_(80, 0).m_171488_(-1.2F, -7.8F, -5.8F, 2.4F, 1.2F, 0.8F, new CubeDeformation(0.05F)),
				PartPose.f_171404_);
		// The ears sit at x -4.1 to -2.3 and 2.3 to 4.1 and tilt 0.28 radians in opposite
		// directions. The right ear is mirrored so it reuses the left ear's texture.
		head.m_171599_("left_ear", CubeListBuilder.m_171558_()
						.m_171514_(64, 10).m_171488_(-4.1F, -10.0F, -1.4F, 1.8F, 3.0F, 1.8F, new CubeDeformation(0.05F)),
				PartPose.m_171430_(0.0F, 0.0F, -0.28F));
		head.m_171599_("right_ear", CubeListBuilder.m_171558_()
						.m_171514_(64, 10).m_171480_().m_171488_(2.3F, -10.0F, -1.4F, 1.8F, 3.0F, 1.8F, new CubeDeformation(0.05F)),
				PartPose.m_171430_(0.0F, 0.0F, 0.28F));
		// The fangs and brow take no CubeDeformation argument, and the two fangs share the texture
		// at (96, 0) without mirroring.
		head.m_171599_("left_fang", CubeListBuilder.m_171558_()
				.m_171514_(96, 0).m_171481_(-3.0F, -5.9F, -5.7F, 0.8F, 3.7F, 0.7F), PartPose.f_171404_);
		head.m_171599_("right_fang", CubeListBuilder.m_171558_()
				.m_171514_(96, 0).m_171481_(2.2F, -5.9F, -5.7F, 0.8F, 3.7F, 0.7F), PartPose.f_171404_);
		head.m_171599_("jade_brow", CubeListBuilder.m_171558_()
				.m_171514_(96, 8).m_171481_(-2.5F, -8.65F, -4.95F, 5.0F, 0.8F, 0.7F), PartPose.f_171404_);
		head.m_171599_("lower_jaw", CubeListBuilder.m_171558_()
						.m_171514_(64, 10).m_171488_(-3.1F, -1.0F, -5.1F, 6.2F, 0.8F, 1.0F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	public static LayerDefinition createChestLayer() {
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.28F), 0.0F);
		PartDefinition root = mesh.m_171576_();
		PartDefinition body = root.m_171597_("body");
		PartDefinition leftArm = root.m_171597_("left_arm");
		PartDefinition rightArm = root.m_171597_("right_arm");

		body.m_171599_("cotton_vest", CubeListBuilder.m_171558_()
						.m_171514_(64, 18).m_171488_(-4.25F, 0.35F, -2.35F, 8.5F, 11.0F, 4.7F, new CubeDeformation(0.06F)),
				PartPose.f_171404_);
		body.m_171599_("jade_collar", CubeListBuilder.m_171558_()
						.m_171514_(96, 10).m_171488_(-4.45F, 0.1F, -2.85F, 8.9F, 1.15F, 0.75F, new CubeDeformation(0.05F)),
				PartPose.f_171404_);
		// A z rotation of 0.7854 radians, which is 45 degrees, turns the square medallion so it
		// shows as a diamond.
		body.m_171599_("sun_medallion", CubeListBuilder.m_171558_()
						.m_171514_(112, 0).m_171488_(-0.95F, 1.75F, -3.05F, 1.9F, 1.9F, 0.65F, new CubeDeformation(0.03F)),
				PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
		// The pelt starts at z 2.2, inside the back face, which the 0.28 inflation moves from 2 to
		// 2.28, and extends out to 3.0.
		body.m_171599_("back_pelt", CubeListBuilder.m_171558_()
						.m_171514_(64, 36).m_171488_(-4.0F, 0.5F, 2.2F, 8.0F, 10.6F, 0.8F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);

		addShoulder(leftArm, true);
		addShoulder(rightArm, false);
		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	/**
	 * On the left arm both the shoulder and bracer builders are mirrored, and the shoulder tilts
	 * -0.12 radians about z; the right arm gets +0.12 and unmirrored boxes. Each builder needs its
	 * own mirror call because the flag lives on the builder.
	 */
	private static void addShoulder(PartDefinition arm, boolean mirror) {
		CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(88, 20);
		if (mirror) {
			shoulder.m_171480_();
		}
		arm.m_171599_("jaguar_shoulder", shoulder
						.m_171488_(-2.3F, -2.0F, -2.4F, 4.6F, 2.4F, 4.8F, new CubeDeformation(0.08F)),
				PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.12F : 0.12F));
		CubeListBuilder bracer = CubeListBuilder.m_171558_().m_171514_(80, 0);
		if (mirror) {
			bracer.m_171480_();
		}
		arm.m_171599_("jade_bracer", bracer
						.m_171488_(-2.15F, 5.5F, -2.15F, 4.3F, 3.9F, 4.3F, new CubeDeformation(0.05F)),
				PartPose.f_171404_);
	}

	public static LayerDefinition createLeggingsLayer() {
		// Leggings decorate the body as well as the legs. The belt spans y 10 to 11.35, and both
		// loincloths hang from y 11 past the body's lower edge at 12.
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.45F), 0.0F);
		PartDefinition root = mesh.m_171576_();
		PartDefinition body = root.m_171597_("body");
		body.m_171599_("jaguar_belt", CubeListBuilder.m_171558_()
						.m_171514_(96, 32).m_171488_(-4.35F, 10.0F, -2.45F, 8.7F, 1.35F, 4.9F, new CubeDeformation(0.05F)),
				PartPose.f_171404_);
		body.m_171599_("front_loincloth", CubeListBuilder.m_171558_()
						.m_171514_(112, 12).m_171488_(-1.55F, 11.0F, -2.75F, 3.1F, 5.4F, 0.75F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		body.m_171599_("back_loincloth", CubeListBuilder.m_171558_()
						.m_171514_(112, 20).m_171488_(-1.5F, 11.0F, 2.0F, 3.0F, 4.6F, 0.7F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		addKnee(root.m_171597_("left_leg"), true);
		addKnee(root.m_171597_("right_leg"), false);
		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	/**
	 * The knee plate sits 4.4 to 6.5 down the leg, with its front at z -2.45, ahead of the plain
	 * leg's front at -2.
	 */
	private static void addKnee(PartDefinition leg, boolean mirror) {
		CubeListBuilder builder = CubeListBuilder.m_171558_().m_171514_(96, 42);
		if (mirror) {
			builder.m_171480_();
		}
		leg.m_171599_("jade_knee", builder
						.m_171488_(-2.1F, 4.4F, -2.45F, 4.2F, 2.1F, 0.85F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
	}

	public static LayerDefinition createBootsLayer() {
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F);
		addBoot(mesh.m_171576_().m_171597_("left_leg"), true);
		addBoot(mesh.m_171576_().m_171597_("right_leg"), false);
		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	/**
	 * The ankle band spans y 7.7 to 10.4 and the toe cap 10.3 to 11.65, so they overlap by 0.1.
	 * The toe starts at z -3.0, one unit ahead of the leg's front, so it projects forward.
	 */
	private static void addBoot(PartDefinition leg, boolean mirror) {
		CubeListBuilder ankle = CubeListBuilder.m_171558_().m_171514_(64, 50);
		if (mirror) {
			ankle.m_171480_();
		}
		leg.m_171599_("woven_ankle", ankle
						.m_171488_(-2.15F, 7.7F, -2.15F, 4.3F, 2.7F, 4.3F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		CubeListBuilder toe = CubeListBuilder.m_171558_().m_171514_(84, 50);
		if (mirror) {
			toe.m_171480_();
		}
		leg.m_171599_("cactli_toe", toe
						.m_171488_(-2.1F, 10.3F, -3.0F, 4.2F, 1.35F, 4.7F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);
	}

	private static ModelLayerLocation layer(String name) {
		return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", name), "main");
	}
}
