/*
 * Builds a 128 by 64 layer definition for MelophorosEliteEntity from the humanoid mesh returned by
 * HumanoidModel.m_170681_. It hangs extra named cubes off that mesh's existing head, body, arm and
 * leg parts. createBodyLayer adds the head and body pieces itself. It passes each limb to
 * addArmPanoply or addLegPanoply with a mirror flag, which is true for the left limbs. The
 * constructor does nothing beyond passing root to HumanoidModel.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.MelophorosEliteEntity;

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

public final class MelophorosEliteModel extends HumanoidModel<MelophorosEliteEntity> {
    /**
     * Layer location in the armamentos_antiguedad namespace. MelophorosEliteRenderer reads its
     * part through context.m_174023_(LAYER).
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "melophoros_elite"), "main");

    public MelophorosEliteModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The head, body and four limb parts below are fetched from this base mesh by those exact
        // strings.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");
        PartDefinition body = root.m_171597_("body");
        // The first and fourth floats, -4.35 and 8.7, add to 4.35, so the tiara's values are
        // symmetric about zero. The other centred pieces here follow the same pattern.
        head.m_171599_("royal_tiara", CubeListBuilder.m_171558_()
                .m_171514_(64, 0)
                .m_171488_(-4.35F, -8.25F, -4.35F, 8.7F, 4.2F, 8.7F, new CubeDeformation(0.05F)),
                PartPose.f_171404_);
        head.m_171599_("golden_brow", CubeListBuilder.m_171558_()
                .m_171514_(94, 0)
                .m_171488_(-4.4F, -7.7F, -4.9F, 8.8F, 1.25F, 0.85F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        head.m_171599_("tiara_peak", CubeListBuilder.m_171558_()
                .m_171514_(112, 0)
                .m_171488_(-1.35F, -11.1F, -2.0F, 2.7F, 3.2F, 4.8F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(-0.06F, 0.0F, 0.0F));
        // 0.7854 is about π/4. It is the third value passed to m_171430_ for the rosette.
        head.m_171599_("royal_rosette", CubeListBuilder.m_171558_()
                .m_171514_(112, 8)
                .m_171488_(-1.2F, -8.45F, -5.25F, 2.4F, 2.4F, 0.7F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        // The two folds mirror each other. The left one starts at -4.65 and the right at 3.3, and
        // 3.3 plus the shared 1.35 gives 4.65. Their third m_171430_ values are -0.06 and 0.06.
        // Only the right fold calls m_171480_.
        head.m_171599_("left_tiara_fold", CubeListBuilder.m_171558_()
                .m_171514_(64, 14)
                .m_171488_(-4.65F, -4.5F, -3.9F, 1.35F, 5.0F, 1.2F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.06F));
        head.m_171599_("right_tiara_fold", CubeListBuilder.m_171558_()
                .m_171514_(64, 14).m_171480_()
                .m_171488_(3.3F, -4.5F, -3.9F, 1.35F, 5.0F, 1.2F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.06F));
        head.m_171599_("neck_drape", CubeListBuilder.m_171558_()
                .m_171514_(72, 14)
                .m_171488_(-4.25F, -5.8F, 3.15F, 8.5F, 7.0F, 1.2F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);

        body.m_171599_("court_robe", CubeListBuilder.m_171558_()
                .m_171514_(64, 22)
                .m_171488_(-4.25F, 0.2F, -2.4F, 8.5F, 11.2F, 4.8F, new CubeDeformation(0.07F)),
                PartPose.f_171404_);
        // Five rows, each with a second float of 1.0 + row × 1.95: row 0 is at 1.0 and row 4 at
        // 8.8. The second m_171514_ value alternates 22, 28, 22, 28, 22 through (row % 2) * 6.
        // Appending the row number gives the five children distinct names.
        for (int row = 0; row < 5; row++) {
            body.m_171599_("royal_scale_row_" + row, CubeListBuilder.m_171558_()
                    .m_171514_(90, 22 + ((row % 2) * 6))
                    .m_171488_(-4.4F, 1.0F + (row * 1.95F), -2.88F, 8.8F, 1.4F, 0.75F, new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        }
        body.m_171599_("golden_collar", CubeListBuilder.m_171558_()
                .m_171514_(112, 22)
                .m_171488_(-4.55F, -0.05F, -2.95F, 9.1F, 1.15F, 0.85F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("royal_belt", CubeListBuilder.m_171558_()
                .m_171514_(64, 44)
                .m_171488_(-4.4F, 10.0F, -2.55F, 8.8F, 1.55F, 5.1F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("front_royal_panel", CubeListBuilder.m_171558_()
                .m_171514_(88, 44)
                .m_171488_(-2.2F, 11.0F, -2.8F, 4.4F, 6.0F, 0.78F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        body.m_171599_("rear_royal_panel", CubeListBuilder.m_171558_()
                .m_171514_(104, 44)
                .m_171488_(-2.0F, 11.0F, 2.05F, 4.0F, 5.4F, 0.72F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);

        // The left limbs pass true and the right limbs pass false to both helpers.
        addArmPanoply(root.m_171597_("left_arm"), true);
        addArmPanoply(root.m_171597_("right_arm"), false);
        addLegPanoply(root.m_171597_("left_leg"), true);
        addLegPanoply(root.m_171597_("right_leg"), false);
        // 128 by 64 is the size given together with the mesh. Every first m_171514_ value used in
        // this class lies between 64 and 112.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Adds a shoulder and a cuff to one arm. When mirror is true, each builder calls m_171480_
     * before its cube is added, and the shoulder's third m_171430_ value flips from 0.09 to -0.09.
     */
    private static void addArmPanoply(PartDefinition arm, boolean mirror) {
        CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 36);
        if (mirror) {
            shoulder.m_171480_();
        }
        arm.m_171599_("royal_scale_shoulder", shoulder
                .m_171488_(-2.35F, -2.2F, -2.35F, 4.7F, 3.7F, 4.7F, new CubeDeformation(0.05F)),
                PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.09F : 0.09F));
        CubeListBuilder cuff = CubeListBuilder.m_171558_().m_171514_(84, 36);
        if (mirror) {
            cuff.m_171480_();
        }
        arm.m_171599_("golden_guard_cuff", cuff
                .m_171488_(-2.15F, 5.7F, -2.15F, 4.3F, 2.1F, 4.3F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }

    /**
     * Follows the arm pattern: a trouser and a boot, each calling m_171480_ when mirror is true
     * and each using PartPose.f_171404_. The trouser's 0.8 and 6.2 sum to 7.0, just below the
     * boot's starting value of 7.2.
     */
    private static void addLegPanoply(PartDefinition leg, boolean mirror) {
        CubeListBuilder trouser = CubeListBuilder.m_171558_().m_171514_(64, 52);
        if (mirror) {
            trouser.m_171480_();
        }
        leg.m_171599_("pleated_trouser", trouser
                .m_171488_(-2.1F, 0.8F, -2.25F, 4.2F, 6.2F, 4.5F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        CubeListBuilder boot = CubeListBuilder.m_171558_().m_171514_(88, 52);
        if (mirror) {
            boot.m_171480_();
        }
        leg.m_171599_("royal_boot", boot
                .m_171488_(-2.15F, 7.2F, -2.25F, 4.3F, 4.45F, 4.5F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }
}
