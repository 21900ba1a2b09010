/*
 * Builds the 3D armor shells worn as a humanoid model, one layer definition per armor slot. Each
 * create method starts from a fresh humanoid mesh inflated by a base deformation, then hangs extra
 * cubes on the existing head, body, arm or leg parts, so the extras follow those parts as they
 * move. The four layer locations differ only by path, and layerFor maps an armor slot to one of
 * them.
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

/** Humanoid armor shells for the Viking armor set. */
public final class VikingArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * All four come from layer(), so they share the armamentos_antiguedad namespace and the "main"
     * layer name; layerFor returns these same instances.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("viking_gjermundbu_3d");
    public static final ModelLayerLocation CHEST_LAYER = layer("viking_byrnie_3d");
    public static final ModelLayerLocation LEGGINGS_LAYER = layer("viking_trousers_3d");
    public static final ModelLayerLocation BOOTS_LAYER = layer("viking_turnshoes_3d");

    /**
     * Hands the baked root to HumanoidModel, which reads the humanoid parts from it; the create
     * methods keep those parts because each starts from the humanoid mesh.
     */
    public VikingArmorModel(final ModelPart root) {
        super(root);
    }

    /**
     * The switch expression has no default branch, so it relies on these four constants covering
     * every ArmorItem.Type value.
     */
    public static ModelLayerLocation layerFor(final ArmorItem.Type slot) {
        return switch (slot) {
            case HELMET -> HELMET_LAYER;
            case CHESTPLATE -> CHEST_LAYER;
            case LEGGINGS -> LEGGINGS_LAYER;
            case BOOTS -> BOOTS_LAYER;
        };
    }

    /**
     * In each cube call the first three floats are a corner and the last three a size, so the cap
     * spans x -4.35 to 4.35 and y -8.35 to -4.85, and the brow below overlaps its lower edge by
     * 0.7.
     */
    public static LayerDefinition createHelmetLayer() {
        final MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        final PartDefinition head = mesh.m_171576_().m_171597_("head");
            head.m_171599_("iron_cap", CubeListBuilder.m_171558_()
                    .m_171514_(64, 0)
                    .m_171488_(-4.35F, -8.35F, -4.35F, 8.7F, 3.5F, 8.7F,
                            new CubeDeformation(0.04F)),
                    PartPose.f_171404_);
            head.m_171599_("brow", CubeListBuilder.m_171558_()
                    .m_171514_(94, 0)
                    .m_171488_(-4.3F, -5.55F, -4.9F, 8.6F, 1.0F, 0.85F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
            head.m_171599_("nose_guard", CubeListBuilder.m_171558_()
                    .m_171514_(112, 0)
                    .m_171488_(-0.55F, -5.1F, -5.05F, 1.1F, 4.15F, 0.8F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
            // The two eye guards mirror each other about x = 0: -3.6 + 3.05 = -0.55 and 0.55 +
            // 3.05 = 3.6, so each meets one side of the nose guard, and both read from the same
            // offsets (96, 5).
            head.m_171599_("left_eye_guard", CubeListBuilder.m_171558_()
                    .m_171514_(96, 5)
                    .m_171488_(-3.6F, -4.75F, -5.0F, 3.05F, 0.75F, 0.75F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
            head.m_171599_("right_eye_guard", CubeListBuilder.m_171558_()
                    .m_171514_(96, 5)
                    .m_171480_()
                    .m_171488_(0.55F, -4.75F, -5.0F, 3.05F, 0.75F, 0.75F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
            // Sits at positive z (2.9 to 4.45), the side opposite the brow and nose guard, which
            // lie at negative z.
            head.m_171599_("mail_curtain", CubeListBuilder.m_171558_()
                    .m_171514_(64, 11)
                    .m_171488_(-4.45F, -4.0F, 2.9F, 8.9F, 4.2F, 1.55F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        // All four create methods end with the same 128 by 64 arguments, and every m_171514_ call
        // here passes a first value between 64 and 112.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        final MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        final PartDefinition root = mesh.m_171576_();
        final PartDefinition body = root.m_171597_("body");
        body.m_171599_("mail_byrnie", CubeListBuilder.m_171558_()
                .m_171514_(64, 18)
                .m_171488_(-4.3F, 0.1F, -2.55F, 8.6F, 11.7F, 5.1F,
                        new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // Five trim rows at y = 1.0 + row * 2.0, giving 1, 3, 5, 7, 9; row % 2 makes the second
        // offset alternate 18, 23, 18, 23, 18, and the row number keeps the five child names
        // distinct.
        for (int row = 0; row < 5; ++row) {
            body.m_171599_("mail_row_" + row, CubeListBuilder.m_171558_()
                    .m_171514_(90, 18 + (row % 2) * 5)
                    .m_171488_(-4.4F, 1.0F + row * 2.0F, -2.9F, 8.8F, 0.75F, 0.65F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }
        // The belt spans y 9.75 to 11.2, starting where the last trim row ends (9.0 + 0.75) and
        // staying inside the byrnie's 0.1 to 11.8 span.
        body.m_171599_("leather_belt", CubeListBuilder.m_171558_()
                .m_171514_(64, 35)
                .m_171488_(-4.45F, 9.75F, -2.85F, 8.9F, 1.45F, 5.7F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("round_buckle", CubeListBuilder.m_171558_()
                .m_171514_(92, 35)
                .m_171488_(-0.8F, 9.85F, -3.25F, 1.6F, 1.3F, 0.65F,
                        new CubeDeformation(0.02F)),
                PartPose.f_171404_);
            // Both sleeves share one name because they hang on different parents; only the left
            // one carries the extra m_171480_ call, as with the trousers and shoes.
            final PartDefinition leftArm = root.m_171597_("left_arm");
            leftArm.m_171599_("mail_sleeve", CubeListBuilder.m_171558_()
                    .m_171514_(104, 18)
                    .m_171480_()
                    .m_171488_(-2.15F, -2.1F, -2.15F, 4.3F, 6.1F, 4.3F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
            final PartDefinition rightArm = root.m_171597_("right_arm");
            rightArm.m_171599_("mail_sleeve", CubeListBuilder.m_171558_()
                    .m_171514_(104, 18)
                    .m_171488_(-2.15F, -2.1F, -2.15F, 4.3F, 6.1F, 4.3F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * The base inflation here is 0.27, against 0.22 for the other three slots; the skirt runs y
     * 10.6 to 15.2 on the body part.
     */
    public static LayerDefinition createLeggingsLayer() {
        final MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.27F), 0.0F);
        final PartDefinition root = mesh.m_171576_();
        final PartDefinition body = root.m_171597_("body");
        body.m_171599_("wool_skirt", CubeListBuilder.m_171558_()
                .m_171514_(64, 42)
                .m_171488_(-4.15F, 10.6F, -2.55F, 8.3F, 4.6F, 5.1F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
            final PartDefinition leftLeg = root.m_171597_("left_leg");
            leftLeg.m_171599_("wool_trouser", CubeListBuilder.m_171558_()
                    .m_171514_(92, 42)
                    .m_171480_()
                    .m_171488_(-2.05F, 1.3F, -2.2F, 4.1F, 6.0F, 4.4F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
            final PartDefinition rightLeg = root.m_171597_("right_leg");
            rightLeg.m_171599_("wool_trouser", CubeListBuilder.m_171558_()
                    .m_171514_(92, 42)
                    .m_171488_(-2.05F, 1.3F, -2.2F, 4.1F, 6.0F, 4.4F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Three cubes per leg with identical numbers on both sides; only the left-leg cubes carry
     * m_171480_.
     */
    public static LayerDefinition createBootsLayer() {
        final MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
            final PartDefinition leftLeg = mesh.m_171576_().m_171597_("left_leg");
            leftLeg.m_171599_("turnshoe", CubeListBuilder.m_171558_()
                    .m_171514_(64, 53)
                    .m_171480_()
                    .m_171488_(-2.1F, 7.0F, -2.2F, 4.2F, 4.6F, 4.4F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
            leftLeg.m_171599_("leg_wrap", CubeListBuilder.m_171558_()
                    .m_171514_(84, 53)
                    .m_171480_()
                    .m_171488_(-2.2F, 6.4F, -2.3F, 4.4F, 2.2F, 4.6F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
            // The toe reaches z -3.0, 0.8 ahead of the shoe's -2.2 front, and its bottom at 10.45
            // + 1.15 = 11.6 matches the shoe's 7.0 + 4.6.
            leftLeg.m_171599_("shoe_toe", CubeListBuilder.m_171558_()
                    .m_171514_(104, 53)
                    .m_171480_()
                    .m_171488_(-2.1F, 10.45F, -3.0F, 4.2F, 1.15F, 5.0F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
            final PartDefinition rightLeg = mesh.m_171576_().m_171597_("right_leg");
            rightLeg.m_171599_("turnshoe", CubeListBuilder.m_171558_()
                    .m_171514_(64, 53)
                    .m_171488_(-2.1F, 7.0F, -2.2F, 4.2F, 4.6F, 4.4F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
            rightLeg.m_171599_("leg_wrap", CubeListBuilder.m_171558_()
                    .m_171514_(84, 53)
                    .m_171488_(-2.2F, 6.4F, -2.3F, 4.4F, 2.2F, 4.6F,
                            new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
            rightLeg.m_171599_("shoe_toe", CubeListBuilder.m_171558_()
                    .m_171514_(104, 53)
                    .m_171488_(-2.1F, 10.45F, -3.0F, 4.2F, 1.15F, 5.0F,
                            new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * For example, "viking_byrnie_3d" gives armamentos_antiguedad:viking_byrnie_3d with the layer
     * name main.
     */
    private static ModelLayerLocation layer(final String id) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", id), "main");
    }
}
