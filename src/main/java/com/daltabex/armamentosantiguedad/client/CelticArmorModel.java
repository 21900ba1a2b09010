/*
 * Builds player-scale Celtic armor geometry as four separate humanoid layers: helmet, mail,
 * trousers and boots. Each create method starts from a stock humanoid mesh inflated by its own
 * amount. It then hangs extra cubes on the named head, body, arm or leg parts and packs them into
 * a 128x64 texture. layerFor maps an armor type to one of the four layer locations, and the
 * constructor wraps an already baked root part. Left limbs pass mirror=true to the shared helpers,
 * and right limbs pass false.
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

/**
 * Player-scale Celtic iron-age armor.
 */
public final class CelticArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * All four locations share the namespace armamentos_antiguedad and the layer name "main", and
     * differ only by path.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("celtic_helmet_3d");
    public static final ModelLayerLocation CHEST_LAYER = layer("celtic_mail_3d");
    public static final ModelLayerLocation LEGGINGS_LAYER = layer("celtic_trousers_3d");
    public static final ModelLayerLocation BOOTS_LAYER = layer("celtic_boots_3d");

    public CelticArmorModel(ModelPart root) { super(root); }

    /**
     * The switch expression has no default, so it compiles only because these four cases cover
     * every ArmorItem.Type constant.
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
        // The base mesh is inflated by 0.23 here, against 0.22 for mail and boots and 0.28 for
        // trousers, so the layers do not sit on the same surface.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.23F), 0.0F);
        PartDefinition head = mesh.m_171576_().m_171597_("head");
        // This 0.04 deformation is shared only by the crown; the other helmet pieces use their own
        // 0.03 or 0.02.
        CubeDeformation surface = new CubeDeformation(0.04F);
        // The crown spans x from -4.35 to -4.35 + 8.7 = 4.35, so it is centred on the head, and it
        // rises from y -8.10 to -4.90.
        head.m_171599_("bronze_crown", CubeListBuilder.m_171558_().m_171514_(64, 0)
                .m_171488_(-4.35F, -8.10F, -4.35F, 8.7F, 3.2F, 8.7F, surface), PartPose.f_171404_);
        head.m_171599_("bright_brow", CubeListBuilder.m_171558_().m_171514_(88, 0)
                .m_171488_(-4.25F, -7.80F, -4.95F, 8.5F, 1.2F, 0.8F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // The cheek pieces are reflections of each other: the right one starts at x 3.35 = 4.50 -
        // 1.15, is mirrored, and tilts +0.045 about z against the left's -0.045.
        head.m_171599_("left_cheek", CubeListBuilder.m_171558_().m_171514_(64, 10)
                .m_171488_(-4.50F, -3.00F, -4.60F, 1.15F, 2.8F, 0.8F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, -0.045F));
        head.m_171599_("right_cheek", CubeListBuilder.m_171558_().m_171514_(64, 10).m_171480_()
                .m_171488_(3.35F, -3.00F, -4.60F, 1.15F, 2.8F, 0.8F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.045F));
        // The neck guard sits at the back (z 2.80 to 4.60) and is tipped back by -0.12 about x.
        head.m_171599_("neck_guard", CubeListBuilder.m_171558_().m_171514_(72, 10)
                .m_171488_(-4.35F, -1.00F, 2.80F, 8.7F, 1.3F, 1.8F, new CubeDeformation(0.03F)), PartPose.m_171430_(-0.12F, 0.0F, 0.0F));
        // The scrolls span x -4.80 to -0.60 and 0.60 to 4.80, leaving a 1.2 gap at the centre, and
        // tilt outward by ∓0.17.
        head.m_171599_("left_scroll", CubeListBuilder.m_171558_().m_171514_(96, 10)
                .m_171488_(-4.80F, -8.50F, -0.80F, 4.2F, 1.4F, 1.6F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, -0.17F));
        head.m_171599_("right_scroll", CubeListBuilder.m_171558_().m_171514_(96, 10).m_171480_()
                .m_171488_(0.60F, -8.50F, -0.80F, 4.2F, 1.4F, 1.6F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.17F));
        head.m_171599_("red_stud", CubeListBuilder.m_171558_().m_171514_(112, 0)
                .m_171488_(-0.65F, -7.70F, -5.15F, 1.3F, 1.3F, 0.7F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        // Every layer in this class uses the same 128x64 texture size.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");
        body.m_171599_("mail_tunic", CubeListBuilder.m_171558_().m_171514_(64, 20)
                .m_171488_(-4.20F, 0.30F, -2.45F, 8.4F, 11.2F, 4.9F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        // Six rows stack down the tunic front at y = 0.80 + row * 1.75, so row 5 sits at 9.55.
        // Even rows use offset (84, 20) and odd rows (100, 26).
        for (int row = 0; row < 6; row++) {
            body.m_171599_("mail_row_" + row, CubeListBuilder.m_171558_().m_171514_((row % 2) == 0 ? 84 : 100, 20 + (row % 2) * 6)
                    .m_171488_(-4.30F, 0.80F + row * 1.75F, -2.85F, 8.6F, 1.0F, 0.7F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        }
        body.m_171599_("torc", CubeListBuilder.m_171558_().m_171514_(112, 20)
                .m_171488_(-4.45F, -0.10F, -3.05F, 8.9F, 1.2F, 0.8F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        PartDefinition leftArm = root.m_171597_("left_arm");
        PartDefinition rightArm = root.m_171597_("right_arm");
        // Only the left sleeve is mirrored, which matches the left/right convention of the other
        // helpers here.
        addSleeve(leftArm, true); addSleeve(rightArm, false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Mirroring is set on the builder before the cube is added, so it applies to the sleeve cube.
     */
    private static void addSleeve(PartDefinition arm, boolean mirror) {
        CubeListBuilder sleeve = CubeListBuilder.m_171558_().m_171514_(64, 36);
        if (mirror) sleeve.m_171480_();
        arm.m_171599_("mail_sleeve", sleeve.m_171488_(-2.15F, -2.10F, -2.15F, 4.3F, 6.0F, 4.3F, new CubeDeformation(0.03F)), PartPose.f_171404_);
    }

    public static LayerDefinition createLeggingsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.28F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");
        // The belt runs from y 10.00 to 11.50, and the plaid front starts at 11.00 and overlaps it
        // by 0.5.
        body.m_171599_("bronze_belt", CubeListBuilder.m_171558_().m_171514_(64, 44)
                .m_171488_(-4.30F, 10.00F, -2.60F, 8.6F, 1.5F, 5.2F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        body.m_171599_("plaid_front", CubeListBuilder.m_171558_().m_171514_(80, 44)
                .m_171488_(-4.05F, 11.00F, -2.85F, 8.1F, 4.8F, 0.75F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        PartDefinition left = root.m_171597_("left_leg"); PartDefinition right = root.m_171597_("right_leg");
        addTrouser(left, true); addTrouser(right, false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    private static void addTrouser(PartDefinition leg, boolean mirror) {
        CubeListBuilder t = CubeListBuilder.m_171558_().m_171514_(104, 44);
        if (mirror) t.m_171480_();
        // The trouser cube covers leg y 1.50 to 7.10 and leaves the lower leg to the boots layer.
        leg.m_171599_("wool_trouser", t.m_171488_(-2.05F, 1.50F, -2.20F, 4.1F, 5.6F, 4.4F, new CubeDeformation(0.03F)), PartPose.f_171404_);
    }

    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        addBoot(mesh.m_171576_().m_171597_("left_leg"), true);
        addBoot(mesh.m_171576_().m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Both builders get the mirror flag, so the leather shaft and the toe cap flip together on the
     * left leg.
     */
    private static void addBoot(PartDefinition leg, boolean mirror) {
        CubeListBuilder leather = CubeListBuilder.m_171558_().m_171514_(64, 54);
        if (mirror) leather.m_171480_();
        leg.m_171599_("leather_boot", leather.m_171488_(-2.10F, 7.30F, -2.15F, 4.2F, 4.3F, 4.3F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        CubeListBuilder cap = CubeListBuilder.m_171558_().m_171514_(88, 54);
        if (mirror) cap.m_171480_();
        // The toe cap covers the boot's last 1.1 units (y 10.50 to 11.60) and reaches forward to z
        // -3.00, past the leather front at -2.15.
        leg.m_171599_("bronze_toe", cap.m_171488_(-2.10F, 10.50F, -3.00F, 4.2F, 1.1F, 5.0F, new CubeDeformation(0.03F)), PartPose.f_171404_);
    }

    /**
     * Every layer location built here uses the layer name "main".
     */
    private static ModelLayerLocation layer(String path) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", path), "main");
    }
}
