/*
 * Describes the 3D geometry of the Cuachic elite mob. It starts from the base humanoid mesh and
 * attaches extra cubes to the existing head, body, arm and leg children, so each ornament follows
 * the limb it hangs from. createBodyLayer is the single entry point: it decorates head and body
 * inline, then calls the arm, leg and back-standard helpers, and returns a 128 by 64 layer.
 * CuachicEliteRenderer bakes its model from LAYER, which is what ties the renderer to this
 * geometry.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CuachicEliteEntity;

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

public final class CuachicEliteModel extends HumanoidModel<CuachicEliteEntity> {
    /**
     * The location is built from the mod namespace, the "cuachic_elite" path and the "main" layer
     * name; the renderer looks the baked parts up by this same value.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "cuachic_elite"),
            "main");

    public CuachicEliteModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // All named children fetched below ("head", "body", "left_arm" and so on) come from this
        // base humanoid mesh, so these decorations are added on top of the standard limbs rather
        // than replacing them.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");
        PartDefinition body = root.m_171597_("body");

        // The three lock cubes chain downward with a small overlap. The top runs from y -7.5 to
        // -4.3 (-7.5 + 3.2), the mid starts at -4.6, and the tip starts at -1.9 against the mid's
        // end of -1.4, so no gap shows. Alternating z tilts of -0.12, 0.1 and -0.18 give the lock
        // a wavy line.
        head.m_171599_("veteran_lock_top", CubeListBuilder.m_171558_()
                .m_171514_(64, 0)
                .m_171488_(3.3F, -7.5F, -1.25F, 1.2F, 3.2F, 1.5F, new CubeDeformation(0.08F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.12F));
        head.m_171599_("veteran_lock_mid", CubeListBuilder.m_171558_()
                .m_171514_(64, 0)
                .m_171481_(3.55F, -4.6F, -1.0F, 1.0F, 3.0F, 1.2F),
                PartPose.m_171430_(0.0F, 0.0F, 0.1F));
        head.m_171599_("veteran_lock_tip", CubeListBuilder.m_171558_()
                .m_171514_(68, 0)
                .m_171481_(3.7F, -1.9F, -0.85F, 0.8F, 2.8F, 1.0F),
                PartPose.m_171430_(0.0F, 0.0F, -0.18F));
        // The band spans y -4.8 to -4.05, which covers the top/mid seam (top ends at -4.3, mid
        // starts at -4.6) and hides the join.
        head.m_171599_("turquoise_lock_band", CubeListBuilder.m_171558_()
                .m_171514_(68, 6)
                .m_171481_(3.42F, -4.8F, -1.15F, 1.25F, 0.75F, 1.45F),
                PartPose.f_171404_);

        body.m_171599_("elite_ichcahuipilli", CubeListBuilder.m_171558_()
                .m_171514_(72, 0)
                .m_171488_(-4.3F, 0.2F, -2.4F, 8.6F, 11.2F, 4.8F, new CubeDeformation(0.08F)),
                PartPose.f_171404_);
        body.m_171599_("turquoise_collar", CubeListBuilder.m_171558_()
                .m_171514_(98, 0)
                .m_171488_(-4.55F, 0.0F, -2.78F, 9.1F, 1.25F, 5.55F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // 0.7854 is a quarter of pi, so the square disc turns 45 degrees about z and reads as a
        // diamond on the chest.
        body.m_171599_("sun_disc", CubeListBuilder.m_171558_()
                .m_171514_(104, 10)
                .m_171488_(-1.15F, 1.55F, -3.05F, 2.3F, 2.3F, 0.65F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        body.m_171599_("elite_belt", CubeListBuilder.m_171558_()
                .m_171514_(104, 24)
                .m_171488_(-4.4F, 10.1F, -2.55F, 8.8F, 1.45F, 5.1F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // Both aprons start at y 11.0, inside the belt's 10.1 to 11.55 band, so they look as if
        // they hang from it. The front piece sits at z -2.8 and the back piece at z 2.0.
        body.m_171599_("front_apron", CubeListBuilder.m_171558_()
                .m_171514_(64, 42)
                .m_171488_(-2.0F, 11.0F, -2.8F, 4.0F, 5.8F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("back_apron", CubeListBuilder.m_171558_()
                .m_171514_(64, 50)
                .m_171488_(-1.8F, 11.0F, 2.0F, 3.6F, 5.0F, 0.75F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        // The boolean is true for the left limbs. Inside the helpers it turns on mirroring for
        // that side's builders and, for the shoulder, flips the tilt sign.
        addArmArmor(root.m_171597_("left_arm"), true);
        addArmArmor(root.m_171597_("right_arm"), false);
        addLegArmor(root.m_171597_("left_leg"), true);
        addLegArmor(root.m_171597_("right_leg"), false);
        addBackStandard(body);
        // Every texture offset used above has to fit within this 128 by 64 sheet.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * A fresh builder is created for each cube on each call, so mirroring applied for the left arm
     * never carries over to the right arm's call. The shoulder tilt is -0.14 on the mirrored side
     * and 0.14 otherwise.
     */
    private static void addArmArmor(PartDefinition arm, boolean mirror) {
        CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 24);
        if (mirror) shoulder.m_171480_();
        arm.m_171599_("feathered_shoulder", shoulder
                .m_171488_(-2.35F, -2.15F, -2.45F, 4.7F, 2.8F, 4.9F, new CubeDeformation(0.08F)),
                PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.14F : 0.14F));

        CubeListBuilder bracer = CubeListBuilder.m_171558_().m_171514_(84, 26);
        if (mirror) bracer.m_171480_();
        arm.m_171599_("obsidian_bracer", bracer
                .m_171488_(-2.15F, 5.4F, -2.15F, 4.3F, 3.6F, 4.3F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }

    /**
     * The leg pieces have no rotation, so mirroring the left leg's builders is the only difference
     * between the two legs.
     */
    private static void addLegArmor(PartDefinition leg, boolean mirror) {
        CubeListBuilder knee = CubeListBuilder.m_171558_().m_171514_(82, 42);
        if (mirror) knee.m_171480_();
        leg.m_171599_("turquoise_knee", knee
                .m_171488_(-2.12F, 4.35F, -2.4F, 4.24F, 2.0F, 0.9F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);

        CubeListBuilder sandal = CubeListBuilder.m_171558_().m_171514_(96, 44);
        if (mirror) sandal.m_171480_();
        leg.m_171599_("woven_cactli", sandal
                .m_171488_(-2.12F, 8.2F, -2.25F, 4.24F, 3.5F, 4.5F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }

    /**
     * The standard is attached to the body at z 2.65 and beyond, behind the torso. The pole spans
     * y -7 to 10, the panel spans -7.2 to -0.7, and the two feathers span -10.2 to -6.0 just above
     * the panel. The right feather is mirrored and tilted +0.16 against the left feather's -0.16.
     */
    private static void addBackStandard(PartDefinition body) {
        body.m_171599_("standard_pole", CubeListBuilder.m_171558_()
                .m_171514_(116, 36)
                .m_171481_(-0.4F, -7.0F, 2.65F, 0.8F, 17.0F, 0.8F),
                PartPose.f_171404_);
        body.m_171599_("standard_panel", CubeListBuilder.m_171558_()
                .m_171514_(72, 52)
                .m_171488_(-3.5F, -7.2F, 2.85F, 7.0F, 6.5F, 0.7F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        body.m_171599_("left_standard_feather", CubeListBuilder.m_171558_()
                .m_171514_(108, 52)
                .m_171481_(-3.5F, -10.2F, 2.9F, 1.6F, 4.2F, 0.65F),
                PartPose.m_171430_(0.0F, 0.0F, -0.16F));
        body.m_171599_("right_standard_feather", CubeListBuilder.m_171558_()
                .m_171514_(108, 52)
                .m_171480_()
                .m_171481_(1.9F, -10.2F, 2.9F, 1.6F, 4.2F, 0.65F),
                PartPose.m_171430_(0.0F, 0.0F, 0.16F));
    }
}
