/*
 * Builds four armor meshes, one for each ArmorItem.Type, each from a HumanoidModel base mesh grown
 * by its own CubeDeformation. Extra cubes hang on the head, body, arm or leg parts, so they move
 * with those parts. Each create method returns a LayerDefinition with a 128 by 64 texture size,
 * and layerFor maps an armor type to the matching location, which RomanArmorClientExtensions bakes
 * into a RomanArmorModel.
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

/** Three-dimensional classical Roman equipment rendered as a mesh-only humanoid-armor overlay. */
public final class RomanArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * All four share the armamentos_antiguedad namespace and the layer name main, differing only
     * in path.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("roman_helmet_3d");
    public static final ModelLayerLocation CHEST_LAYER = layer("roman_lorica_3d");
    public static final ModelLayerLocation LEGGINGS_LAYER = layer("roman_greaves_3d");
    public static final ModelLayerLocation BOOTS_LAYER = layer("roman_caligae_3d");

    public RomanArmorModel(ModelPart root) {
        super(root);
    }

    public static ModelLayerLocation layerFor(ArmorItem.Type type) {
        // There is no default branch, so the switch needs a case for each constant of
        // ArmorItem.Type.
        return switch (type) {
            case HELMET -> HELMET_LAYER;
            case CHESTPLATE -> CHEST_LAYER;
            case LEGGINGS -> LEGGINGS_LAYER;
            case BOOTS -> BOOTS_LAYER;
        };
    }

    public static LayerDefinition createHelmetLayer() {
        // 0.38 is the largest growth of the four layers (chest 0.24, boots 0.28, leggings 0.34).
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.38F), 0.0F);
        PartDefinition head = mesh.m_171576_().m_171597_("head");

        head.m_171599_("brass_brow", CubeListBuilder.m_171558_().m_171514_(64, 0)
                .m_171488_(-4.25F, -7.3F, -5.0F, 8.5F, 1.0F, 0.75F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // The cheek guards mirror each other about x = 0, left spanning -4.45 to -3.40 and right
        // 3.40 to 4.45; they share texture offset 80, 0, only the right adds m_171480_, and their
        // pose values are opposite (-0.05 and 0.05).
        head.m_171599_("left_cheek_guard", CubeListBuilder.m_171558_().m_171514_(80, 0)
                .m_171488_(-4.45F, -2.9F, -4.65F, 1.05F, 2.3F, 0.75F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.05F));
        head.m_171599_("right_cheek_guard", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171480_()
                .m_171488_(3.4F, -2.9F, -4.65F, 1.05F, 2.3F, 0.75F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.05F));
        head.m_171599_("neck_guard", CubeListBuilder.m_171558_().m_171514_(80, 8)
                .m_171488_(-4.45F, -1.0F, 2.8F, 8.9F, 1.4F, 1.7F, new CubeDeformation(0.04F)),
                PartPose.m_171430_(-0.16F, 0.0F, 0.0F));
        // The socket spans y -9 to -8 and the crest -10 to -8.2, so the crest sits in the socket
        // and rises 1 above it.
        head.m_171599_("crest_socket", CubeListBuilder.m_171558_().m_171514_(80, 12)
                .m_171488_(-0.9F, -9.0F, -2.5F, 1.8F, 1.0F, 5.0F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        head.m_171599_("red_crest", CubeListBuilder.m_171558_().m_171514_(96, 0)
                .m_171488_(-0.55F, -10.0F, -2.35F, 1.1F, 1.8F, 4.7F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.24F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");

        // Band i starts at 0.4 + 2.15i, giving 0.4, 2.55, 4.7, 6.85 and 9.0; each is 1.45 tall,
        // which leaves 0.7 gaps and ends the last band at 10.45, just above the skirt at 10.7. i %
        // 2 alternates the texture row between 16 and 24, and the index suffix keeps the five
        // child names distinct.
        for (int i = 0; i < 5; i++) {
            float y = 0.4F + i * 2.15F;
            body.m_171599_("lorica_band_" + i, CubeListBuilder.m_171558_().m_171514_(64, 16 + (i % 2) * 8)
                    .m_171488_(-4.35F, y, -2.55F, 8.7F, 1.45F, 5.1F, new CubeDeformation(0.06F)),
                    PartPose.f_171404_);
        }
        body.m_171599_("brass_chest_clasp", CubeListBuilder.m_171558_().m_171514_(96, 16)
                .m_171488_(-0.65F, 0.5F, -2.95F, 1.3F, 2.0F, 0.7F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        body.m_171599_("red_tunic_skirt", CubeListBuilder.m_171558_().m_171514_(96, 20)
                .m_171488_(-3.8F, 10.7F, -2.25F, 7.6F, 3.2F, 4.5F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);

        // The left arm passes true, so it gets m_171480_ and the negative pose value.
        addShoulder(root.m_171597_("left_arm"), true);
        addShoulder(root.m_171597_("right_arm"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    private static void addShoulder(PartDefinition arm, boolean mirror) {
        // A mirrored arm gets a pose value of -0.1 and the other arm 0.1.
        CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(88, 30);
        if (mirror) {
            shoulder.m_171480_();
        }
        arm.m_171599_("segmented_shoulder", shoulder.m_171488_(-2.25F, -2.0F, -2.45F, 4.5F, 3.0F, 4.9F,
                new CubeDeformation(0.06F)), PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.1F : 0.1F));
    }

    public static LayerDefinition createLeggingsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.34F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");

        body.m_171599_("cingulum_belt", CubeListBuilder.m_171558_().m_171514_(96, 32)
                .m_171488_(-4.3F, 10.0F, -2.55F, 8.6F, 1.4F, 5.1F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // Strap i + 2 is 0.84 wide and centred at 1.15i: i = -2 spans -2.72 to -1.88 and i = 0
        // spans -0.42 to 0.42. Each starts at y 11, inside the belt that spans 10 to 11.4, and
        // hangs down to 16.2.
        for (int i = -2; i <= 2; i++) {
            body.m_171599_("apron_strap_" + (i + 2), CubeListBuilder.m_171558_().m_171514_(112, 18)
                    .m_171488_(i * 1.15F - 0.42F, 11.0F, -2.85F, 0.84F, 5.2F, 0.65F,
                            new CubeDeformation(0.02F)), PartPose.f_171404_);
        }

        addGreave(root.m_171597_("left_leg"), true);
        addGreave(root.m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    private static void addGreave(PartDefinition leg, boolean mirror) {
        // The greave covers y 3.6 to 10.4 on the front of the leg; only the left leg, passed true,
        // gets m_171480_.
        CubeListBuilder greave = CubeListBuilder.m_171558_().m_171514_(64, 40);
        if (mirror) {
            greave.m_171480_();
        }
        leg.m_171599_("bronze_greave", greave.m_171488_(-2.15F, 3.6F, -2.55F, 4.3F, 6.8F, 1.0F,
                new CubeDeformation(0.04F)), PartPose.f_171404_);
    }

    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.28F), 0.0F);
        addCaliga(mesh.m_171576_().m_171597_("left_leg"), true);
        addCaliga(mesh.m_171576_().m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    private static void addCaliga(PartDefinition leg, boolean mirror) {
        // Each of the two cubes has its own builder, so the mirroring has to be applied to both
        // separately.
        CubeListBuilder straps = CubeListBuilder.m_171558_().m_171514_(96, 48);
        if (mirror) {
            straps.m_171480_();
        }
        // The straps cover y 7.2 to 11 and the sole 10.8 to 11.8, overlapping by 0.2; the sole
        // reaches z -3, 0.85 further forward than the straps.
        leg.m_171599_("caliga_straps", straps.m_171488_(-2.1F, 7.2F, -2.15F, 4.2F, 3.8F, 4.3F,
                new CubeDeformation(0.03F)), PartPose.f_171404_);

        CubeListBuilder sole = CubeListBuilder.m_171558_().m_171514_(64, 54);
        if (mirror) {
            sole.m_171480_();
        }
        leg.m_171599_("caliga_sole", sole.m_171488_(-2.15F, 10.8F, -3.0F, 4.3F, 1.0F, 5.0F,
                new CubeDeformation(0.03F)), PartPose.f_171404_);
    }

    /**
     * The id becomes the path under the mod namespace.
     */
    private static ModelLayerLocation layer(String id) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", id), "main");
    }
}
