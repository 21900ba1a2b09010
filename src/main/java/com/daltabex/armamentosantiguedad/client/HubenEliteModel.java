/*
 * Builds the geometry of an armored humanoid mob from the stock humanoid mesh. It adds a cap,
 * feathers and cheek plates on the head, layered lamellar on the body, shoulder pieces on both
 * arms, a shield on the left arm, a polearm on the right arm and guards on both legs.
 * createBodyLayer calls the private add helpers, and each helper hangs named boxes under the part
 * it is given, so every added piece moves with its limb. All added texture offsets start at u 64
 * or beyond, clear of the base humanoid boxes in the left half of the 128 by 64 sheet.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.HubenEliteEntity;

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

public final class HubenEliteModel extends HumanoidModel<HubenEliteEntity> {
	/**
	 * Key under which the baked layer is stored. The constructor expects a root baked from
	 * createBodyLayer, since HumanoidModel looks up head, body, arms and legs in it by name.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "huben_elite"),
			"main"
	);

	public HubenEliteModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition root = mesh.m_171576_();

		PartDefinition head = root.m_171597_("head");
		PartDefinition body = root.m_171597_("body");

		// The cap spans x -4.35 to 4.35, against the head's -4 to 4. Its 0.07 deformation grows
		// each face outward, so the 8.7 width renders as 8.84.
		head.m_171599_("heguan_cap", CubeListBuilder.m_171558_()
						.m_171514_(64, 0).m_171488_(-4.35F, -8.65F, -4.35F, 8.7F, 3.7F, 8.7F, new CubeDeformation(0.07F)),
				PartPose.f_171404_);
		head.m_171599_("lacquer_brow", CubeListBuilder.m_171558_()
						.m_171514_(100, 0).m_171488_(-4.55F, -6.15F, -4.9F, 9.1F, 1.25F, 0.9F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);
		head.m_171599_("gold_cap_ridge", CubeListBuilder.m_171558_()
						.m_171514_(100, 4).m_171488_(-1.15F, -10.2F, -3.0F, 2.3F, 1.8F, 6.0F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);
		addFeather(head, "left_guard_feather", -1.25F, -0.15F, false);
		addFeather(head, "right_guard_feather", 1.25F, 0.15F, true);
		head.m_171599_("rear_neck_guard", CubeListBuilder.m_171558_()
						.m_171514_(64, 12).m_171488_(-4.25F, -5.5F, 3.15F, 8.5F, 6.0F, 1.25F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		head.m_171599_("left_cheek_plate", CubeListBuilder.m_171558_()
						.m_171514_(84, 12).m_171488_(-4.5F, -5.0F, -3.75F, 1.15F, 4.8F, 1.1F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);
		// Starting at x 3.35 with width 1.15, the plate ends at 4.5. It mirrors the left plate's
		// -4.5 to -3.35 and reuses that plate's texture region.
		head.m_171599_("right_cheek_plate", CubeListBuilder.m_171558_()
						.m_171514_(84, 12).m_171480_().m_171488_(3.35F, -5.0F, -3.75F, 1.15F, 4.8F, 1.1F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);

		body.m_171599_("heavy_lamellar", CubeListBuilder.m_171558_()
						.m_171514_(64, 20).m_171488_(-4.4F, -0.1F, -2.5F, 8.8F, 11.5F, 5.0F, new CubeDeformation(0.08F)),
				PartPose.f_171404_);
		// Row n sits at y 0.9 + 2n, so the five rows run from 0.9 to 10.25, and rowIndex % 2
		// alternates the texture v between 20 and 25. Their front at z -2.96 lies ahead of the
		// heavy lamellar's front, which its 0.08 deformation moves from -2.5 to -2.58.
		for (int rowIndex = 0; rowIndex < 5; rowIndex++) {
			body.m_171599_("lacquer_lamellae_" + rowIndex, CubeListBuilder.m_171558_()
							.m_171514_(94, 20 + (rowIndex % 2) * 5).m_171488_(-4.5F, 0.9F + rowIndex * 2.0F, -2.96F, 9.0F, 1.35F, 0.75F, new CubeDeformation(0.02F)),
					PartPose.f_171404_);
		}
		body.m_171599_("tiger_collar", CubeListBuilder.m_171558_()
						.m_171514_(112, 20).m_171488_(-4.7F, -0.25F, -3.05F, 9.4F, 1.45F, 0.95F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);
		body.m_171599_("guard_belt", CubeListBuilder.m_171558_()
						.m_171514_(64, 43).m_171488_(-4.45F, 10.0F, -2.65F, 8.9F, 1.75F, 5.3F, new CubeDeformation(0.03F)),
				PartPose.f_171404_);
		// Both aprons run past the body box's bottom edge at y 12, reaching 16.9 in front and 16.4
		// behind.
		body.m_171599_("front_apron", CubeListBuilder.m_171558_()
						.m_171514_(90, 43).m_171488_(-3.2F, 10.9F, -2.9F, 6.4F, 6.0F, 0.82F, new CubeDeformation(0.02F)),
				PartPose.f_171404_);
		body.m_171599_("rear_apron", CubeListBuilder.m_171558_()
						.m_171514_(110, 43).m_171488_(-3.0F, 10.9F, 2.08F, 6.0F, 5.5F, 0.78F, new CubeDeformation(0.02F)),
				PartPose.f_171404_);

		addTigerShoulder(root.m_171597_("left_arm"), true);
		addTigerShoulder(root.m_171597_("right_arm"), false);
		addLacquerShield(root.m_171597_("left_arm"));
		addJi(root.m_171597_("right_arm"));

		addLegGuard(root.m_171597_("left_leg"), true);
		addLegGuard(root.m_171597_("right_leg"), false);

		return LayerDefinition.m_171565_(mesh, 128, 64);
	}

	/**
	 * The quill spans y -7.5 to 0 and the tip spans -10.5 to -7, so they overlap by 0.5; both are
	 * placed relative to a pivot 9.6 above the head origin. The flag set by m_171480_ stays on the
	 * builder, so it covers both boxes.
	 */
	private static void addFeather(PartDefinition head, String name, float offsetX, float rotZ, boolean mirror) {
		CubeListBuilder feather = CubeListBuilder.m_171558_().m_171514_(116, 0);
		if (mirror) {
			feather.m_171480_();
		}
		head.m_171599_(name, feather
						.m_171488_(-0.75F, -7.5F, -0.55F, 1.5F, 7.5F, 1.1F, new CubeDeformation(0.02F))
						.m_171514_(122, 0)
						.m_171488_(-0.5F, -10.5F, -0.4F, 1.0F, 3.5F, 0.8F, new CubeDeformation(0.01F)),
				PartPose.m_171423_(offsetX, -9.6F, 0.5F, -0.08F, 0.0F, rotZ));
	}

	/**
	 * The left shoulder is mirrored and tilted -0.1 radians about z, and the right one +0.1, so
	 * the pair lean symmetrically. The bracer, 5.6 to 8.0 down the arm, is added unmirrored on
	 * both arms.
	 */
	private static void addTigerShoulder(PartDefinition arm, boolean mirror) {
		CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 36);
		if (mirror) {
			shoulder.m_171480_();
		}
		arm.m_171599_("tiger_shoulder", shoulder
						.m_171488_(-2.55F, -2.4F, -2.55F, 5.1F, 4.3F, 5.1F, new CubeDeformation(0.06F)),
				PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.1F : 0.1F));
		arm.m_171599_("red_bracer", CubeListBuilder.m_171558_()
						.m_171514_(86, 36).m_171488_(-2.15F, 5.6F, -2.15F, 4.3F, 2.4F, 4.3F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
	}

	/**
	 * An empty pivot part groups the six shield pieces, so the whole shield moves by editing this
	 * one pose. The marks start near z -1.3, ahead of the board's front at -0.81 after its 0.06
	 * deformation. The fangs share one texture region and tilt 0.22 radians in opposite
	 * directions.
	 */
	private static void addLacquerShield(PartDefinition arm) {
		PartDefinition shield = arm.m_171599_("tiger_lacquer_shield", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 4.0F, -3.0F, -0.06F, 0.0F, 0.0F));

		shield.m_171599_("shield_board", CubeListBuilder.m_171558_()
						.m_171514_(64, 50).m_171488_(-5.0F, -6.5F, -0.75F, 10.0F, 13.0F, 1.5F, new CubeDeformation(0.06F)),
				PartPose.f_171404_);
		shield.m_171599_("shield_top", CubeListBuilder.m_171558_()
						.m_171514_(90, 50).m_171488_(-4.1F, -7.35F, -0.72F, 8.2F, 1.2F, 1.44F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		shield.m_171599_("tiger_brow_mark", CubeListBuilder.m_171558_()
						.m_171514_(110, 50).m_171488_(-3.1F, -3.7F, -1.28F, 6.2F, 1.0F, 0.65F, new CubeDeformation(0.02F)),
				PartPose.f_171404_);
		shield.m_171599_("tiger_nose_mark", CubeListBuilder.m_171558_()
						.m_171514_(110, 54).m_171488_(-0.7F, -2.8F, -1.3F, 1.4F, 6.4F, 0.68F, new CubeDeformation(0.02F)),
				PartPose.f_171404_);
		shield.m_171599_("left_fang", CubeListBuilder.m_171558_()
						.m_171514_(118, 54).m_171488_(-2.6F, 2.0F, -1.32F, 1.2F, 2.8F, 0.7F, new CubeDeformation(0.02F)),
				PartPose.m_171430_(0.0F, 0.0F, -0.22F));
		shield.m_171599_("right_fang", CubeListBuilder.m_171558_()
						.m_171514_(118, 54).m_171480_().m_171488_(1.4F, 2.0F, -1.32F, 1.2F, 2.8F, 0.7F, new CubeDeformation(0.02F)),
				PartPose.m_171430_(0.0F, 0.0F, 0.22F));
	}

	/**
	 * The shaft runs from y -14 to 17. The spear head spans -21 to -13.8 and the counterweight
	 * 16.5 to 19.1, each overlapping one shaft end. The side blade leaves sideways at y -17.2,
	 * within the head's span.
	 */
	private static void addJi(PartDefinition arm) {
		PartDefinition ji = arm.m_171599_("han_ji", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 5.0F, -1.1F, -0.16F, 0.0F, -0.16F));
		ji.m_171599_("shaft", CubeListBuilder.m_171558_()
						.m_171514_(100, 36).m_171488_(-0.55F, -14.0F, -0.55F, 1.1F, 31.0F, 1.1F, new CubeDeformation(0.02F)),
				PartPose.f_171404_);
		ji.m_171599_("spear_head", CubeListBuilder.m_171558_()
						.m_171514_(106, 36).m_171488_(-0.78F, -21.0F, -0.4F, 1.56F, 7.2F, 0.8F, new CubeDeformation(0.01F)),
				PartPose.f_171404_);
		ji.m_171599_("side_blade", CubeListBuilder.m_171558_()
						.m_171514_(114, 36).m_171488_(0.35F, -17.2F, -0.42F, 5.4F, 1.65F, 0.84F, new CubeDeformation(0.01F)),
				PartPose.m_171430_(0.0F, 0.0F, -0.28F));
		ji.m_171599_("counterweight", CubeListBuilder.m_171558_()
						.m_171514_(106, 46).m_171488_(-0.75F, 16.5F, -0.75F, 1.5F, 2.6F, 1.5F, new CubeDeformation(0.02F)),
				PartPose.f_171404_);
	}

	/**
	 * The guard (y 1 to 7) and the boot (y 7 to 11.7) stack without overlap down the leg. Only the
	 * guard's builder is mirrored, so the boot texture appears unflipped on both legs.
	 */
	private static void addLegGuard(PartDefinition leg, boolean mirror) {
		CubeListBuilder guard = CubeListBuilder.m_171558_().m_171514_(88, 52);
		if (mirror) {
			guard.m_171480_();
		}
		leg.m_171599_("lamellar_leg_guard", guard
						.m_171488_(-2.15F, 1.0F, -2.25F, 4.3F, 6.0F, 4.5F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
		leg.m_171599_("guard_boot", CubeListBuilder.m_171558_()
						.m_171514_(104, 52).m_171488_(-2.2F, 7.0F, -2.35F, 4.4F, 4.7F, 4.7F, new CubeDeformation(0.04F)),
				PartPose.f_171404_);
	}
}
