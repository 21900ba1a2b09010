/*
 * Defines the 3D geometry for a four-piece Egyptian armor set. Each create method starts from a
 * humanoid mesh inflated by its own amount, adds cubes to the relevant head, body, arm or leg
 * children, and returns a 128 by 64 layer. The four public layer locations name those layers, and
 * layerFor maps an armor type to one of them. EgyptianArmorClientExtensions calls layerFor and
 * bakes the chosen layer into an EgyptianArmorModel.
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

public final class EgyptianArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * All four locations come from layer(), so they share the mod namespace and the "main" layer
     * name and differ only in path.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("egyptian_headdress_3d");
    public static final ModelLayerLocation CHEST_LAYER = layer("egyptian_scale_cuirass_3d");
    public static final ModelLayerLocation LEGGINGS_LAYER = layer("egyptian_shendyt_3d");
    public static final ModelLayerLocation BOOTS_LAYER = layer("egyptian_sandals_3d");

    public EgyptianArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * The switch lists all four armor types, so each type maps to exactly one layer location with
     * no fallback branch.
     */
    public static ModelLayerLocation layerFor(ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> HELMET_LAYER;
            case CHESTPLATE -> CHEST_LAYER;
            case LEGGINGS -> LEGGINGS_LAYER;
            case BOOTS -> BOOTS_LAYER;
        };
    }

    public static LayerDefinition createHelmetLayer() {
        // The base mesh is inflated by 0.24 here, by 0.22 for chest and boots, and by 0.30 for
        // leggings.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.24F), 0.0F);
        PartDefinition head = mesh.m_171576_().m_171597_("head");

        head.m_171599_("nemes_brow", CubeListBuilder.m_171558_()
                .m_171514_(64, 0)
                .m_171488_(-4.25F, -7.8F, -4.85F, 8.5F, 1.25F, 0.75F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // The two lappets mirror each other: the left one starts at x -5.25 with a -0.05 tilt, and
        // the right one is mirrored at x 4.2 (4.2 + 1.05 = 5.25) with a +0.05 tilt. The temple
        // folds below are placed the same way.
        head.m_171599_("left_nemes_lappet", CubeListBuilder.m_171558_()
                .m_171514_(80, 0)
                .m_171488_(-5.25F, -3.0F, -4.15F, 1.05F, 4.2F, 1.0F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.05F));
        head.m_171599_("right_nemes_lappet", CubeListBuilder.m_171558_()
                .m_171514_(80, 0)
                .m_171480_()
                .m_171488_(4.2F, -3.0F, -4.15F, 1.05F, 4.2F, 1.0F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.05F));
        head.m_171599_("left_temple_fold", CubeListBuilder.m_171558_()
                .m_171514_(80, 8)
                .m_171488_(-4.4F, -7.0F, -4.2F, 1.15F, 1.5F, 1.0F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        head.m_171599_("right_temple_fold", CubeListBuilder.m_171558_()
                .m_171514_(80, 8)
                .m_171480_()
                .m_171488_(3.25F, -7.0F, -4.2F, 1.15F, 1.5F, 1.0F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        head.m_171599_("nemes_back", CubeListBuilder.m_171558_()
                .m_171514_(80, 12)
                .m_171488_(-4.35F, -6.7F, 3.0F, 8.7F, 7.5F, 1.2F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // The uraeus cubes sit at z -5.05 and -5.15, ahead of the brow band's -4.85, so they stand
        // in front of it. The head cube overlaps the top of the gold shaft: it starts at y -9.8,
        // and the shaft starts at -9.2.
        head.m_171599_("uraeus_gold", CubeListBuilder.m_171558_()
                .m_171514_(96, 0)
                .m_171488_(-0.55F, -9.2F, -5.05F, 1.1F, 2.7F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        head.m_171599_("uraeus_head", CubeListBuilder.m_171558_()
                .m_171514_(104, 0)
                .m_171488_(-0.9F, -9.8F, -5.15F, 1.8F, 1.0F, 0.9F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");

        body.m_171599_("linen_cuirass", CubeListBuilder.m_171558_()
                .m_171514_(64, 18)
                .m_171488_(-4.2F, 0.35F, -2.35F, 8.4F, 11.0F, 4.7F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // Four rows are added, named scale_row_0 to scale_row_3. For i = 0..3 the top edge is 3.0
        // + i * 2.0, giving 3, 5, 7 and 9, and the texture v offset is 18 + (i % 2) * 7,
        // alternating 18, 25, 18, 25 so neighbouring rows use different strips.
        for (int i = 0; i < 4; i++) {
            body.m_171599_("scale_row_" + i, CubeListBuilder.m_171558_()
                    .m_171514_(88, 18 + (i % 2) * 7)
                    .m_171488_(-4.3F, 3.0F + i * 2.0F, -2.75F, 8.6F, 1.25F, 0.75F, new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        }
        // The three collar bands stack downward with slight overlaps: gold runs y -0.05 to 0.95,
        // turquoise 0.85 to 1.7, and lapis 1.6 to 2.35. Each band is narrower (9.2, 8.4, 7.2) and
        // set slightly further forward (z -3.0, -3.05, -3.08), so each lower band shows over the
        // one above.
        body.m_171599_("usekh_gold", CubeListBuilder.m_171558_()
                .m_171514_(96, 10)
                .m_171488_(-4.6F, -0.05F, -3.0F, 9.2F, 1.0F, 0.75F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        body.m_171599_("usekh_turquoise", CubeListBuilder.m_171558_()
                .m_171514_(96, 14)
                .m_171488_(-4.2F, 0.85F, -3.05F, 8.4F, 0.85F, 0.75F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("usekh_lapis", CubeListBuilder.m_171558_()
                .m_171514_(112, 10)
                .m_171488_(-3.6F, 1.6F, -3.08F, 7.2F, 0.75F, 0.7F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        addArmBand(root.m_171597_("left_arm"), true);
        addArmBand(root.m_171597_("right_arm"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Like the Cuachic helpers, this creates a new builder per call, so the left arm's mirroring
     * does not affect the right arm.
     */
    private static void addArmBand(PartDefinition arm, boolean mirror) {
        CubeListBuilder builder = CubeListBuilder.m_171558_().m_171514_(112, 18);
        if (mirror) {
            builder.m_171480_();
        }
        arm.m_171599_("gold_arm_band", builder
                .m_171488_(-2.1F, 1.0F, -2.1F, 4.2F, 1.3F, 4.2F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }

    /**
     * All leggings cubes hang from the body part, not the legs, so the kilt follows the torso
     * rather than each leg.
     */
    public static LayerDefinition createLeggingsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.30F), 0.0F);
        PartDefinition body = mesh.m_171576_().m_171597_("body");

        body.m_171599_("shendyt_belt", CubeListBuilder.m_171558_()
                .m_171514_(64, 40)
                .m_171488_(-4.25F, 10.0F, -2.5F, 8.5F, 1.35F, 5.0F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        body.m_171599_("shendyt_front", CubeListBuilder.m_171558_()
                .m_171514_(80, 40)
                .m_171488_(-2.4F, 11.0F, -2.75F, 4.8F, 5.6F, 0.75F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        // At z -3.0 the gold strip sits ahead of the front panel's -2.75, centered on x (-0.45 to
        // 0.45).
        body.m_171599_("shendyt_center_gold", CubeListBuilder.m_171558_()
                .m_171514_(96, 40)
                .m_171488_(-0.45F, 11.1F, -3.0F, 0.9F, 5.3F, 0.55F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);
        body.m_171599_("shendyt_back", CubeListBuilder.m_171558_()
                .m_171514_(104, 40)
                .m_171488_(-2.0F, 11.0F, 2.0F, 4.0F, 4.6F, 0.7F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Each leg's root child is fetched separately, and each is passed its own mirror flag.
     */
    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        PartDefinition left = mesh.m_171576_().m_171597_("left_leg");
        addSandal(left, true);
        PartDefinition right = mesh.m_171576_().m_171597_("right_leg");
        addSandal(right, false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * The straps span y 8.2 to 10.6, and the sole starts at 10.7 and extends to z -3.0. That
     * places the sole under the straps and reaching past the toe.
     */
    private static void addSandal(PartDefinition leg, boolean mirror) {
        CubeListBuilder straps = CubeListBuilder.m_171558_().m_171514_(64, 52);
        if (mirror) straps.m_171480_();
        leg.m_171599_("linen_sandal_straps", straps
                .m_171488_(-2.05F, 8.2F, -2.1F, 4.1F, 2.4F, 4.2F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        CubeListBuilder sole = CubeListBuilder.m_171558_().m_171514_(88, 52);
        if (mirror) sole.m_171480_();
        leg.m_171599_("gold_sandal_sole", sole
                .m_171488_(-2.1F, 10.7F, -3.0F, 4.2F, 1.0F, 5.0F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    /**
     * Shared by the four constants, so changing the namespace or layer name here changes all of
     * them.
     */
    private static ModelLayerLocation layer(String id) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", id), "main");
    }
}
