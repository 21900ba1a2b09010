/*
 * Defines a single baked layer for the praetorian guard: a vanilla humanoid mesh with no
 * inflation, dressed in cubes on every limb. createBodyLayer fills the head and body directly. It
 * then calls helpers in a fixed order for shoulders, the shield on the left arm, the sword on the
 * right arm, and greaves. The shield and sword are empty pivot parts whose children are placed
 * relative to that pivot, so moving or rotating the pivot moves the whole piece. Left-side cubes
 * are mirrored, and the cubes share one 128×64 texture.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.PraetorianGuardEntity;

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

public final class PraetorianGuardModel extends HumanoidModel<PraetorianGuardEntity> {
    /**
     * The layer key combines the mod namespace, the path praetorian_guard and the "main" variant.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "praetorian_guard"), "main");

    public PraetorianGuardModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The base parts get no inflation. All extra thickness comes from each cube's own
        // deformation, up to 0.08 on the lorica.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");
        PartDefinition body = root.m_171597_("body");

        // Head: attic helmet, gilded brow, cheek/neck guards and transverse crest.
        head.m_171599_("attic_helmet", CubeListBuilder.m_171558_().m_171514_(64, 0)
                        .m_171488_(-4.35F, -8.65F, -4.35F, 8.7F, 4.0F, 8.7F, new CubeDeformation(0.07F)),
                PartPose.f_171404_);
        head.m_171599_("gilded_brow", CubeListBuilder.m_171558_().m_171514_(100, 0)
                        .m_171488_(-4.55F, -6.20F, -4.90F, 9.1F, 1.3F, 0.9F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // The cheek guards mirror each other about x = 0, spanning −4.55 to −3.35 and 3.35 to
        // 4.55, with opposite z rotations of ∓0.06. The right guard reuses the same texture
        // region, mirrored.
        head.m_171599_("left_cheek_guard", CubeListBuilder.m_171558_().m_171514_(64, 13)
                        .m_171488_(-4.55F, -5.00F, -3.80F, 1.2F, 5.2F, 1.15F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.06F));
        head.m_171599_("right_cheek_guard", CubeListBuilder.m_171558_().m_171514_(64, 13).m_171480_()
                        .m_171488_(3.35F, -5.00F, -3.80F, 1.2F, 5.2F, 1.15F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.06F));
        // A −0.12 x rotation tilts the neck guard about the head pivot.
        head.m_171599_("rear_neck_guard", CubeListBuilder.m_171558_().m_171514_(72, 13)
                        .m_171488_(-4.40F, -4.80F, 3.10F, 8.8F, 3.2F, 1.4F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(-0.12F, 0.0F, 0.0F));
        // The socket spans y −9.70 to −8.30, just over the helmet top at −8.65. The crest sits
        // above it, from −12.30 to −9.40, and both run side to side, 9.2 and 8.7 wide.
        head.m_171599_("transverse_crest_socket", CubeListBuilder.m_171558_().m_171514_(96, 13)
                        .m_171488_(-4.60F, -9.70F, -0.75F, 9.2F, 1.4F, 1.5F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        head.m_171599_("praetorian_crest", CubeListBuilder.m_171558_().m_171514_(96, 17)
                        .m_171488_(-4.35F, -12.30F, -0.55F, 8.7F, 2.9F, 1.1F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        // Body: lorica with bands, eagle clasp, belt, cloak and cingulum straps.
        body.m_171599_("lorica_core", CubeListBuilder.m_171558_().m_171514_(64, 22)
                        .m_171488_(-4.40F, 0.00F, -2.50F, 8.8F, 11.4F, 5.0F, new CubeDeformation(0.08F)),
                PartPose.f_171404_);
        // Five bands step 2.05 down from y 0.70, landing at 0.70, 2.75, 4.80, 6.85 and 8.90, and
        // the last one ends at 10.30, inside the lorica's 11.4 height. Their texture v alternates
        // between 22 and 27.
        for (int band = 0; band < 5; band++) {
            body.m_171599_("imperial_lorica_band_" + band,
                    CubeListBuilder.m_171558_().m_171514_(94, 22 + (band % 2) * 5)
                            .m_171488_(-4.50F, 0.70F + band * 2.05F, -2.96F, 9.0F, 1.4F, 0.75F,
                                    new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }
        // The clasp's front at z −3.18 sits ahead of the bands at −2.96, so it is drawn over them.
        body.m_171599_("eagle_chest_clasp", CubeListBuilder.m_171558_().m_171514_(112, 22)
                        .m_171488_(-2.20F, 0.40F, -3.18F, 4.4F, 2.8F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("imperial_belt", CubeListBuilder.m_171558_().m_171514_(64, 40)
                        .m_171488_(-4.50F, 9.90F, -2.70F, 9.0F, 1.8F, 5.4F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        // The cloak sits behind the torso from z 2.15. It is 14.0 tall, hanging 2.6 below the
        // lorica, and a 0.08 x rotation tips it slightly about the body pivot.
        body.m_171599_("purple_command_cloak", CubeListBuilder.m_171558_().m_171514_(90, 40)
                        .m_171488_(-4.20F, 0.30F, 2.15F, 8.4F, 14.0F, 0.92F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.08F, 0.0F, 0.0F));
        // A z rotation of 0.7854 rad, about 45°, turns the square clasp into a diamond on the
        // right shoulder.
        body.m_171599_("gold_cloak_clasp", CubeListBuilder.m_171558_().m_171514_(112, 40)
                        .m_171488_(2.60F, 0.15F, -3.00F, 1.8F, 1.8F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        // The index i runs from −2 to 2, and the names use i + 2, giving cingulum_strap_0 to
        // cingulum_strap_4.
        for (int i = -2; i <= 2; i++) {
            body.m_171599_("cingulum_strap_" + (i + 2),
                    CubeListBuilder.m_171558_().m_171514_(118, 40)
                            .m_171488_(i * 1.20F - 0.42F, 10.90F, -2.92F, 0.84F, 5.8F, 0.7F,
                                    new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }

        // The left arm gets both its shoulder and the shield. The names differ, so both sets of
        // children coexist on the same part.
        addShoulder(root.m_171597_("left_arm"), true);
        addShoulder(root.m_171597_("right_arm"), false);
        addScutum(root.m_171597_("left_arm"));
        addGladius(root.m_171597_("right_arm"));
        addGreave(root.m_171597_("left_leg"), true);
        addGreave(root.m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * The shoulder tilts outward on each side, −0.10 on the left and 0.10 on the right. The bracer
     * is not mirrored, so both arms use the same texture region.
     */
    private static void addShoulder(PartDefinition arm, boolean left) {
        CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 47);
        if (left) {
            shoulder.m_171480_();
        }
        arm.m_171599_("ornate_segmented_shoulder",
                shoulder.m_171488_(-2.50F, -2.30F, -2.50F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.06F)),
                PartPose.m_171430_(0.0F, 0.0F, left ? -0.10F : 0.10F));
        arm.m_171599_("gilded_bracer", CubeListBuilder.m_171558_().m_171514_(86, 47)
                        .m_171488_(-2.15F, 5.70F, -2.15F, 4.3F, 2.3F, 4.3F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }

    /**
     * The shield is an empty part pivoted 4.20 down the arm and 3.0 toward the front, tilted
     * −0.06. Every child below is positioned relative to that pivot.
     */
    private static void addScutum(PartDefinition arm) {
        PartDefinition shield = arm.m_171599_("imperial_scutum", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 4.20F, -3.0F, -0.06F, 0.0F, 0.0F));
        shield.m_171599_("center_panel", CubeListBuilder.m_171558_().m_171514_(64, 16)
                        .m_171488_(-3.70F, -7.00F, -0.85F, 7.4F, 14.0F, 1.7F, new CubeDeformation(0.05F)),
                PartPose.f_171404_);
        // The wings pivot at x ±3.55 and turn ∓0.18 about y. The left wing's box runs from −2.60
        // to 0.20 and the right wing's from −0.20 to 2.60, so each one extends outward from its
        // pivot, past the 7.4-wide centre panel.
        shield.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(84, 16)
                        .m_171488_(-2.60F, -6.50F, -0.75F, 2.8F, 13.0F, 1.5F, new CubeDeformation(0.04F)),
                PartPose.m_171423_(-3.55F, 0.0F, 0.35F, 0.0F, -0.18F, 0.0F));
        shield.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(94, 16)
                        .m_171488_(-0.20F, -6.50F, -0.75F, 2.8F, 13.0F, 1.5F, new CubeDeformation(0.04F)),
                PartPose.m_171423_(3.55F, 0.0F, 0.35F, 0.0F, 0.18F, 0.0F));
        // Eagle relief on the shield face.
        shield.m_171599_("eagle_body", CubeListBuilder.m_171558_().m_171514_(104, 30)
                        .m_171488_(-0.65F, -3.80F, -1.70F, 1.3F, 7.6F, 0.7F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        shield.m_171599_("eagle_wings", CubeListBuilder.m_171558_().m_171514_(110, 30)
                        .m_171488_(-3.80F, -2.80F, -1.72F, 7.6F, 1.3F, 0.72F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        // The boss is rotated 45° about z like the cloak clasp, and at z −2.00 it stands out
        // furthest from the shield face.
        shield.m_171599_("shield_boss", CubeListBuilder.m_171558_().m_171514_(110, 34)
                        .m_171488_(-1.70F, -1.70F, -2.00F, 3.4F, 3.4F, 1.2F, new CubeDeformation(0.05F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
    }

    private static void addGladius(PartDefinition arm) {
        // Gladius attached to the arm, tilted forward.
        PartDefinition gladius = arm.m_171599_("ceremonial_gladius", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 7.0F, -1.20F, -0.28F, 0.0F, -0.10F));
        gladius.m_171599_("grip", CubeListBuilder.m_171558_().m_171514_(100, 47)
                        .m_171488_(-0.65F, -1.70F, -0.65F, 1.3F, 4.2F, 1.3F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        gladius.m_171599_("guard", CubeListBuilder.m_171558_().m_171514_(106, 47)
                        .m_171488_(-2.30F, 2.00F, -0.75F, 4.6F, 1.0F, 1.5F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        gladius.m_171599_("blade", CubeListBuilder.m_171558_().m_171514_(100, 52)
                        .m_171488_(-0.90F, 2.80F, -0.40F, 1.8F, 9.5F, 0.8F, new CubeDeformation(0.01F)),
                PartPose.f_171404_);
        gladius.m_171599_("blade_tip", CubeListBuilder.m_171558_().m_171514_(108, 52)
                        .m_171488_(-0.60F, 12.00F, -0.38F, 1.2F, 2.2F, 0.76F, new CubeDeformation(0.01F)),
                PartPose.f_171404_);
    }

    /**
     * Only a 1.0-thick front plate is added, from y 3.20 to 10.30, sitting on the front of the
     * shin at z −2.48. The left leg's plate is mirrored.
     */
    private static void addGreave(PartDefinition leg, boolean left) {
        CubeListBuilder greave = CubeListBuilder.m_171558_().m_171514_(112, 30);
        if (left) {
            greave.m_171480_();
        }
        leg.m_171599_("praetorian_greave", greave.m_171488_(-2.15F, 3.20F, -2.48F, 4.3F, 7.1F, 1.0F,
                        new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }
}
