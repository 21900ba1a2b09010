/*
 * Defines four armor geometries on top of the standard humanoid mesh, one per armor type, plus the
 * layer locations that identify them. Each create…Layer builder starts from the humanoid mesh with
 * a uniform inflation, adds small cubes as children of the head, body, arm or leg parts so they
 * move with those parts, and packs everything into a 128 by 64 texture. layerFor maps an armor
 * type to its location, and the constructor just wraps the root part handed to it, so the model
 * poses like any humanoid.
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

/** Authored Greek panoply: Corinthian helmet, bronze cuirass, pteruges, greaves, and open sandals. */
public final class GreekArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * All four share the mod namespace and the layer name "main" through layer, differing only in
     * path.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("greek_corinthian_3d");
    public static final ModelLayerLocation CHEST_LAYER = layer("greek_cuirass_3d");
    public static final ModelLayerLocation LEGGINGS_LAYER = layer("greek_greaves_3d");
    public static final ModelLayerLocation BOOTS_LAYER = layer("greek_sandals_3d");

    public GreekArmorModel(final ModelPart root) {
        super(root);
    }

    /**
     * The switch covers every armor type, so it needs no default; a new constant in ArmorItem.Type
     * would make this fail to compile.
     */
    public static ModelLayerLocation layerFor(final ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> HELMET_LAYER;
            case CHESTPLATE -> CHEST_LAYER;
            case LEGGINGS -> LEGGINGS_LAYER;
            case BOOTS -> BOOTS_LAYER;
        };
    }

    public static LayerDefinition createHelmetLayer() {
        // Every standard humanoid cube grows by 0.32 in each direction; the added parts carry
        // their own smaller inflations.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.32F), 0.0F);
        PartDefinition head = mesh.m_171576_().m_171597_("head");
        // The brow spans x from -4.2 to 4.2 on the front face, wider than the 8-wide head.
        head.m_171599_("corinthian_brow", CubeListBuilder.m_171558_().m_171514_(64, 0)
                .m_171488_(-4.2F, -7.35F, -5.0F, 8.4F, 1.1F, 0.8F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        head.m_171599_("nose_guard_upper", CubeListBuilder.m_171558_().m_171514_(80, 0)
                .m_171488_(-0.6F, -6.5F, -5.25F, 1.2F, 1.0F, 0.85F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        head.m_171599_("nose_guard_lower", CubeListBuilder.m_171558_().m_171514_(80, 4)
                .m_171488_(-0.6F, -1.3F, -5.25F, 1.2F, 1.5F, 0.85F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // The cheeks mirror each other: left spans x -4.3 to -3.15, right 3.15 to 4.3, both
        // reading texture area (88, 0) with the right one flipped, and they tilt by opposite
        // amounts, -0.08 and 0.08.
        head.m_171599_("left_cheek", CubeListBuilder.m_171558_().m_171514_(88, 0)
                .m_171488_(-4.3F, -1.6F, -4.8F, 1.15F, 1.8F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.08F));
        head.m_171599_("right_cheek", CubeListBuilder.m_171558_().m_171514_(88, 0).m_171480_()
                .m_171488_(3.15F, -1.6F, -4.8F, 1.15F, 1.8F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.08F));
        head.m_171599_("crest_socket", CubeListBuilder.m_171558_().m_171514_(96, 0)
                .m_171488_(-0.8F, -9.0F, -2.7F, 1.6F, 1.0F, 5.4F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // The crest spans y -10 to -8.7 and the socket y -9 to -8, so the two overlap by 0.3.
        head.m_171599_("horsehair_crest", CubeListBuilder.m_171558_().m_171514_(104, 0)
                .m_171488_(-0.45F, -10.0F, -2.5F, 0.9F, 1.3F, 5.0F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // Every added part takes a texture offset at x 64 or more.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");
        // The shell is 8.5 wide against the 8-wide torso and runs from y 0.35 to 11.05.
        body.m_171599_("bronze_cuirass_shell", CubeListBuilder.m_171558_().m_171514_(64, 16)
                .m_171488_(-4.25F, 0.35F, -2.4F, 8.5F, 10.7F, 4.8F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        body.m_171599_("left_pectoral", CubeListBuilder.m_171558_().m_171514_(88, 16)
                .m_171488_(-3.7F, 1.2F, -2.85F, 3.3F, 3.0F, 0.65F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.12F));
        body.m_171599_("right_pectoral", CubeListBuilder.m_171558_().m_171514_(88, 16).m_171480_()
                .m_171488_(0.4F, 1.2F, -2.85F, 3.3F, 3.0F, 0.65F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.12F));
        body.m_171599_("abdominal_ridge", CubeListBuilder.m_171558_().m_171514_(104, 16)
                .m_171488_(-0.45F, 4.1F, -2.9F, 0.9F, 5.6F, 0.65F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        body.m_171599_("aegean_belt", CubeListBuilder.m_171558_().m_171514_(112, 16)
                .m_171488_(-4.35F, 9.8F, -2.65F, 8.7F, 1.35F, 5.3F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        // The left arm gets the flipped texture and tilt -0.1, the right arm the unflipped one and
        // 0.1; both read texture area (64, 36).
        addShoulder(root.m_171597_("left_arm"), true);
        addShoulder(root.m_171597_("right_arm"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    private static void addShoulder(final PartDefinition arm, final boolean mirror) {
        CubeListBuilder b = CubeListBuilder.m_171558_().m_171514_(64, 36);
        if (mirror) b.m_171480_();
        arm.m_171599_("bronze_shoulderguard", b.m_171488_(-2.2F, -1.8F, -2.35F, 4.4F, 2.3F, 4.7F,
                new CubeDeformation(0.05F)), PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.1F : 0.1F));
    }

    public static LayerDefinition createLeggingsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.30F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");
        // The belt runs from y 10 to 11.3 and the strips start at y 11, so they hang from just
        // inside its lower edge.
        body.m_171599_("pteruges_belt", CubeListBuilder.m_171558_().m_171514_(88, 36)
                .m_171488_(-4.3F, 10.0F, -2.55F, 8.6F, 1.3F, 5.1F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        // Seven strips, pteruge_0 to pteruge_6, each 0.72 wide and centered at i times 1.05; for i
        // = -3 a strip spans x -3.51 to -2.79, and neighbours leave a 0.33 gap.
        for (int i = -3; i <= 3; i++) {
            body.m_171599_("pteruge_" + (i + 3), CubeListBuilder.m_171558_().m_171514_(104, 28)
                    .m_171488_(i * 1.05F - 0.36F, 11.0F, -2.8F, 0.72F, 4.7F, 0.65F, new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }
        addGreave(root.m_171597_("left_leg"), true);
        addGreave(root.m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Both greaves share texture area (64, 44), flipped on the left leg, and cover the front of
     * the leg from y 2.7 to 10.5 with no tilt.
     */
    private static void addGreave(final PartDefinition leg, final boolean mirror) {
        CubeListBuilder b = CubeListBuilder.m_171558_().m_171514_(64, 44);
        if (mirror) b.m_171480_();
        leg.m_171599_("hoplite_greave", b.m_171488_(-2.15F, 2.7F, -2.55F, 4.3F, 7.8F, 1.0F,
                new CubeDeformation(0.04F)), PartPose.f_171404_);
    }

    /**
     * No body parts are added here, only the two leg attachments.
     */
    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.20F), 0.0F);
        addSandal(mesh.m_171576_().m_171597_("left_leg"), true);
        addSandal(mesh.m_171576_().m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * The straps span y 8.4 to 10.6; the sole starts just below at 10.7, is 1 thick, and reaches z
     * -3.0, sticking out 0.9 in front of the straps' -2.1.
     */
    private static void addSandal(final PartDefinition leg, final boolean mirror) {
        CubeListBuilder s = CubeListBuilder.m_171558_().m_171514_(96, 48);
        if (mirror) s.m_171480_();
        leg.m_171599_("leather_straps", s.m_171488_(-2.05F, 8.4F, -2.1F, 4.1F, 2.2F, 4.2F,
                new CubeDeformation(0.03F)), PartPose.f_171404_);
        CubeListBuilder sole = CubeListBuilder.m_171558_().m_171514_(64, 56);
        if (mirror) sole.m_171480_();
        leg.m_171599_("sandal_sole", sole.m_171488_(-2.1F, 10.7F, -3.0F, 4.2F, 1.0F, 5.0F,
                new CubeDeformation(0.03F)), PartPose.f_171404_);
    }

    private static ModelLayerLocation layer(final String id) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(
                "armamentos_antiguedad", id), "main");
    }
}
