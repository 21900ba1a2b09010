/*
 * Builds the baked geometry for a second humanoid mob by adding helmet, cuirass, cloak, shield,
 * spear and greave cubes to the standard humanoid mesh. createBodyLayer adds the head and body
 * pieces itself and calls helpers that attach arm panoply, a shield, a spear and greaves to the
 * named limb parts. The constructor only wraps a baked root, so the definition from
 * createBodyLayer must be baked under LAYER first. Extra cubes read texture regions at u 64 or
 * above on a 128 by 64 sheet.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.ThebanSacredBandEntity;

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

public final class ThebanSacredBandModel extends HumanoidModel<ThebanSacredBandEntity> {
    /**
     * ThebanSacredBandRenderer bakes its model from this key, so the createBodyLayer definition
     * must be available under it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "theban_sacred_band"), "main");

    public ThebanSacredBandModel(final ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The base humanoid mesh comes with no inflation and no offset and provides the named limb
        // and torso parts used below.
        final MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        final PartDefinition root = mesh.m_171576_();
        final PartDefinition head = root.m_171597_("head");
        final PartDefinition body = root.m_171597_("body");

        head.m_171599_("boeotian_crown", CubeListBuilder.m_171558_()
                .m_171514_(64, 0)
                .m_171488_(-4.25F, -8.55F, -4.25F, 8.5F, 3.6F, 8.5F, new CubeDeformation(0.06F)), PartPose.f_171404_);
        // At 10.5 wide this brim overhangs the 8.5-wide crown by a unit on each side. The slight x
        // tilt of 0.02 separates it from the crown's base.
        head.m_171599_("wide_helmet_brim", CubeListBuilder.m_171558_()
                .m_171514_(98, 0)
                .m_171488_(-5.25F, -5.8F, -5.25F, 10.5F, 1.15F, 10.5F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.02F, 0.0F, 0.0F));
        head.m_171599_("left_downturned_brim", CubeListBuilder.m_171558_()
                .m_171514_(64, 12)
                .m_171488_(-5.35F, -5.0F, -3.9F, 1.15F, 3.2F, 7.8F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.12F));
        // This mirrors the left brim. It spans x 4.2 to 5.35, reflecting -5.35 to -4.2, and its
        // roll of 0.12 reflects the left brim's -0.12.
        head.m_171599_("right_downturned_brim", CubeListBuilder.m_171558_()
                .m_171514_(64, 12)
                .m_171480_()
                .m_171488_(4.2F, -5.0F, -3.9F, 1.15F, 3.2F, 7.8F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.12F));
        head.m_171599_("transverse_crest_socket", CubeListBuilder.m_171558_()
                .m_171514_(82, 12)
                .m_171488_(-4.3F, -9.7F, -0.7F, 8.6F, 1.4F, 1.4F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // The crest runs across x from -4.05 to 4.05 and rises to y -12. It sits above the socket,
        // which spans -9.7 to -8.3.
        head.m_171599_("purple_horsehair_crest", CubeListBuilder.m_171558_()
                .m_171514_(102, 12)
                .m_171488_(-4.05F, -12.0F, -0.5F, 8.1F, 2.5F, 1.0F, new CubeDeformation(0.02F)), PartPose.f_171404_);

        body.m_171599_("theban_cuirass", CubeListBuilder.m_171558_()
                .m_171514_(64, 23)
                .m_171488_(-4.35F, 0.0F, -2.45F, 8.7F, 11.2F, 4.9F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        body.m_171599_("left_pectoral", CubeListBuilder.m_171558_()
                .m_171514_(94, 23)
                .m_171488_(-3.75F, 1.1F, -2.95F, 3.35F, 3.2F, 0.7F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.12F));
        // The right pectoral spans x 0.4 to 3.75, reflecting the left one's -3.75 to -0.4. It uses
        // the same mirrored texture region.
        body.m_171599_("right_pectoral", CubeListBuilder.m_171558_()
                .m_171514_(94, 23)
                .m_171480_()
                .m_171488_(0.4F, 1.1F, -2.95F, 3.35F, 3.2F, 0.7F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.12F));
        body.m_171599_("sacred_belt", CubeListBuilder.m_171558_()
                .m_171514_(110, 23)
                .m_171488_(-4.45F, 9.9F, -2.65F, 8.9F, 1.7F, 5.3F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // The cloak spans z 2.15 to 3.05, overlapping the inflated cuirass back at about 2.53. It
        // is rolled 0.08 about x.
        body.m_171599_("purple_cloak", CubeListBuilder.m_171558_()
                .m_171514_(64, 39)
                .m_171488_(-4.15F, 0.4F, 2.15F, 8.3F, 13.8F, 0.9F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.08F, 0.0F, 0.0F));
        body.m_171599_("cloak_clasp", CubeListBuilder.m_171558_()
                .m_171514_(84, 39)
                .m_171488_(2.65F, 0.2F, -2.95F, 1.7F, 1.7F, 0.75F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        // i runs from -3 to 3, giving seven strips named pteruge_0 to pteruge_6. Each is 0.76 wide
        // and centred on i times 1.05; i = -3 spans -3.53 to -2.77 and i = 3 spans 2.77 to 3.53.
        for (int i = -3; i <= 3; i++) {
            body.m_171599_("pteruge_" + (i + 3), CubeListBuilder.m_171558_()
                    .m_171514_(90, 39)
                    .m_171488_(i * 1.05F - 0.38F, 10.9F, -2.85F, 0.76F, 5.5F, 0.72F, new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }

        // The left limbs pass true to mirror their textures. The shield goes on the left arm and
        // the spear on the right, alongside each arm's panoply.
        addArmPanoply(root.m_171597_("left_arm"), true);
        addArmPanoply(root.m_171597_("right_arm"), false);
        addHoplon(root.m_171597_("left_arm"));
        addDory(root.m_171597_("right_arm"));
        addGreave(root.m_171597_("left_leg"), true);
        addGreave(root.m_171597_("right_leg"), false);
        // Every texture offset above must fit inside the 128 by 64 texture size.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Adds a shoulderguard whose texture and tilt sign follow mirror, -0.09 on the left and 0.09
     * on the right. The bracer is not mirrored.
     */
    private static void addArmPanoply(final PartDefinition arm, final boolean mirror) {
        final CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 53);
        if (mirror) {
            shoulder.m_171480_();
        }
        arm.m_171599_("bronze_shoulderguard", shoulder.m_171488_(-2.4F, -2.2F, -2.4F, 4.8F, 3.7F, 4.8F,
                new CubeDeformation(0.05F)), PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.09F : 0.09F));
        arm.m_171599_("purple_bracer", CubeListBuilder.m_171558_()
                .m_171514_(84, 53)
                .m_171488_(-2.15F, 5.7F, -2.15F, 4.3F, 2.2F, 4.3F, new CubeDeformation(0.04F)), PartPose.f_171404_);
    }

    private static void addHoplon(final PartDefinition arm) {
        // The shield is an empty parent 4.2 down and 3 forward of the arm pivot, tilted -0.08
        // about x, with all pieces as children. Crossed slabs of 9.4 by 12.6 and 12.6 by 9.4
        // suggest a round shape, and the horizontal one is a little thicker.
        final PartDefinition shield = arm.m_171599_("theban_hoplon", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 4.2F, -3.0F, -0.08F, 0.0F, 0.0F));
        shield.m_171599_("vertical_disc", CubeListBuilder.m_171558_()
                .m_171514_(64, 45)
                .m_171488_(-4.7F, -6.3F, -0.75F, 9.4F, 12.6F, 1.5F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        shield.m_171599_("horizontal_disc", CubeListBuilder.m_171558_()
                .m_171514_(88, 45)
                .m_171488_(-6.3F, -4.7F, -0.78F, 12.6F, 9.4F, 1.56F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        // The shaft and the head of the club share the same -0.28 roll, so they stay aligned as
        // one emblem on the shield face.
        shield.m_171599_("heracles_club_vertical", CubeListBuilder.m_171558_()
                .m_171514_(112, 45)
                .m_171488_(-0.7F, -4.5F, -1.42F, 1.4F, 8.8F, 0.7F, new CubeDeformation(0.02F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.28F));
        shield.m_171599_("heracles_club_head", CubeListBuilder.m_171558_()
                .m_171514_(118, 45)
                .m_171488_(-1.35F, -5.7F, -1.45F, 2.7F, 2.2F, 0.75F, new CubeDeformation(0.02F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.28F));
        // The boss is turned 45 degrees into a diamond and reaches z -1.7, in front of the emblem.
        shield.m_171599_("shield_boss", CubeListBuilder.m_171558_()
                .m_171514_(118, 51)
                .m_171488_(-1.55F, -1.55F, -1.7F, 3.1F, 3.1F, 1.0F, new CubeDeformation(0.05F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
    }

    private static void addDory(final PartDefinition arm) {
        // The spear parent sits 5 down the arm, tilted -0.14 about both x and z. The shaft spans y
        // -16 to 18 (34 long). The spearhead spans -23 to -15.6, overlapping the shaft top by 0.4,
        // and the butt spans 17.5 to 20.7, overlapping the shaft bottom by 0.5.
        final PartDefinition spear = arm.m_171599_("theban_dory", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 5.0F, -1.1F, -0.14F, 0.0F, -0.14F));
        spear.m_171599_("shaft", CubeListBuilder.m_171558_()
                .m_171514_(100, 16)
                .m_171488_(-0.52F, -16.0F, -0.52F, 1.04F, 34.0F, 1.04F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        spear.m_171599_("spearhead", CubeListBuilder.m_171558_()
                .m_171514_(106, 53)
                .m_171488_(-0.9F, -23.0F, -0.38F, 1.8F, 7.4F, 0.76F, new CubeDeformation(0.01F)), PartPose.f_171404_);
        spear.m_171599_("sauroter", CubeListBuilder.m_171558_()
                .m_171514_(114, 57)
                .m_171488_(-0.7F, 17.5F, -0.7F, 1.4F, 3.2F, 1.4F, new CubeDeformation(0.02F)), PartPose.f_171404_);
    }

    /**
     * Adds a thin front plate only 1.0 deep, spanning z -2.48 to -1.48 and y 3.0 to 10.5 on the
     * leg. The texture is mirrored on the left leg.
     */
    private static void addGreave(final PartDefinition leg, final boolean mirror) {
        final CubeListBuilder greave = CubeListBuilder.m_171558_().m_171514_(104, 54);
        if (mirror) {
            greave.m_171480_();
        }
        leg.m_171599_("theban_greave", greave.m_171488_(-2.15F, 3.0F, -2.48F, 4.3F, 7.5F, 1.0F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }
}
