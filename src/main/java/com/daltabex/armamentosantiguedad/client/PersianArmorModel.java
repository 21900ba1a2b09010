/*
 * Defines four baked armor layers, one for each armor slot, plus the lookup from an armor type to
 * its layer key. Each create*Layer method starts from a slightly inflated vanilla humanoid mesh
 * and hangs extra cubes on its existing head, body, arm or leg parts, so the pieces move with
 * those limbs. The private add* helpers add matching pieces to one limb. The left limb's cubes are
 * mirrored so one texture region serves both sides. Every layer uses the same 128×64 texture size,
 * and the texture offsets in each method are chosen so their regions do not collide.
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

public final class PersianArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * The four keys are built once during class initialisation through layer(), so all of them
     * share the mod namespace and the "main" variant.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("persian_tiara_3d");
    public static final ModelLayerLocation CHEST_LAYER = layer("persian_scale_armor_3d");
    public static final ModelLayerLocation LEGGINGS_LAYER = layer("persian_trousers_3d");
    public static final ModelLayerLocation BOOTS_LAYER = layer("persian_boots_3d");

    public PersianArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * The switch covers all four armor types with no default branch. Each type returns the key of
     * its own create*Layer definition, for example LEGGINGS gives persian_trousers_3d.
     */
    public static ModelLayerLocation layerFor(ArmorItem.Type slot) {
        return switch (slot) {
            case HELMET -> HELMET_LAYER;
            case CHESTPLATE -> CHEST_LAYER;
            case LEGGINGS -> LEGGINGS_LAYER;
            case BOOTS -> BOOTS_LAYER;
        };
    }

    public static LayerDefinition createHelmetLayer() {
        // The base mesh is inflated by 0.23, and each added cube carries its own small extra
        // deformation of 0.03 to 0.04, which lifts it just off the shell beneath.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.23F), 0.0F);
        // Each child is placed in the head's local space, so it turns with the head.
        PartDefinition head = mesh.m_171576_().m_171597_("head");

        // Tiara: crown base, gold band, peak, side folds and back plate.
        head.m_171599_("tiara_crown", CubeListBuilder.m_171558_().m_171514_(64, 0)
                        .m_171488_(-4.25F, -8.20F, -4.25F, 8.5F, 3.6F, 8.5F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        head.m_171599_("gold_brow", CubeListBuilder.m_171558_().m_171514_(96, 0)
                        .m_171488_(-4.20F, -7.90F, -4.90F, 8.4F, 1.2F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        head.m_171599_("tiara_peak", CubeListBuilder.m_171558_().m_171514_(112, 0)
                        .m_171488_(-1.15F, -10.00F, -1.80F, 2.3F, 2.1F, 4.6F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        // The two folds mirror each other about x = 0. The left one spans x −4.65 to −3.40 and the
        // right one 3.40 to 4.65, with opposite small z rotations of ∓0.05. The right fold reuses
        // the left fold's texture region, mirrored.
        head.m_171599_("left_fold", CubeListBuilder.m_171558_().m_171514_(64, 12)
                        .m_171488_(-4.65F, -2.90F, -4.20F, 1.25F, 3.3F, 1.1F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.05F));
        head.m_171599_("right_fold", CubeListBuilder.m_171558_().m_171514_(64, 12).m_171480_()
                        .m_171488_(3.40F, -2.90F, -4.20F, 1.25F, 3.3F, 1.1F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.05F));
        head.m_171599_("tiara_back", CubeListBuilder.m_171558_().m_171514_(72, 12)
                        .m_171488_(-4.30F, -6.80F, 3.00F, 8.6F, 7.0F, 1.2F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // 128×64 matches the largest texture offsets used here, for example u 112 plus the peak's
        // width.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");

        // Robe volume with layered scale rows and a gold collar.
        body.m_171599_("royal_robe", CubeListBuilder.m_171558_().m_171514_(64, 20)
                        .m_171488_(-4.15F, 0.25F, -2.35F, 8.3F, 11.0F, 4.7F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        // Five rows step 2.0 down the chest from y 1.10, so they sit at 1.10, 3.10, 5.10, 7.10 and
        // 9.10, and the last one ends at 10.45, inside the robe's 0.25–11.25 span. Their texture v
        // alternates between 20 and 26, giving adjacent rows different texture strips.
        for (int row = 0; row < 5; row++) {
            body.m_171599_("scale_row_" + row, CubeListBuilder.m_171558_().m_171514_(88, 20 + (row % 2) * 6)
                            .m_171488_(-4.30F, 1.10F + row * 2.0F, -2.80F, 8.6F, 1.35F, 0.7F,
                                    new CubeDeformation(0.03F)),
                    PartPose.f_171404_);
        }
        // The collar starts at y −0.05, above the robe top, and its z of −2.90 puts it in front of
        // the scale rows at −2.80.
        body.m_171599_("gold_collar", CubeListBuilder.m_171558_().m_171514_(112, 20)
                        .m_171488_(-4.45F, -0.05F, -2.90F, 8.9F, 1.05F, 0.8F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        // The chest layer also adds the shoulders and cuffs, so they show only when the chest
        // piece is worn.
        addArmArmor(root.m_171597_("left_arm"), true);
        addArmArmor(root.m_171597_("right_arm"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * The left arm's builders are mirrored before their cubes are added, because mirroring affects
     * only cubes added after it. The shoulder spans y −2.15 to 1.35 around the arm pivot, and the
     * cuff spans 6.00 to 7.80 further down the arm.
     */
    private static void addArmArmor(PartDefinition arm, boolean left) {
        CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 36);
        if (left) {
            shoulder.m_171480_();
        }
        arm.m_171599_("scale_shoulder", shoulder.m_171488_(-2.20F, -2.15F, -2.20F, 4.4F, 3.5F, 4.4F,
                        new CubeDeformation(0.04F)),
                PartPose.f_171404_);
        CubeListBuilder cuff = CubeListBuilder.m_171558_().m_171514_(84, 36);
        if (left) {
            cuff.m_171480_();
        }
        arm.m_171599_("gold_cuff", cuff.m_171488_(-2.10F, 6.00F, -2.10F, 4.2F, 1.8F, 4.2F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    public static LayerDefinition createLeggingsLayer() {
        // The leggings base uses the largest inflation of the four layers, 0.28.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.28F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");
        body.m_171599_("gold_belt", CubeListBuilder.m_171558_().m_171514_(64, 44)
                        .m_171488_(-4.30F, 10.00F, -2.55F, 8.6F, 1.5F, 5.1F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        // Seven pleats 0.9 wide step 1.05 across the robe's front.
        for (int pleat = 0; pleat < 7; pleat++) {
            // For example, pleat 0 starts at x −3.45 and pleat 6 at −3.45 + 6 × 1.05 = 2.85,
            // ending at 3.75. Their texture u alternates between 88 and 104.
            float x = -3.45F + pleat * 1.05F;
            body.m_171599_("robe_pleat_" + pleat, CubeListBuilder.m_171558_().m_171514_(88 + (pleat % 2) * 16, 44)
                            .m_171488_(x, 11.00F, -2.80F, 0.9F, 5.2F, 0.75F, new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }
        addTrouserGuard(root.m_171597_("left_leg"), true);
        addTrouserGuard(root.m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Only one trouser cube goes on each leg, spanning y 1.70 to 7.00. The left leg's copy is
     * mirrored.
     */
    private static void addTrouserGuard(PartDefinition leg, boolean left) {
        CubeListBuilder trouser = CubeListBuilder.m_171558_().m_171514_(64, 52);
        if (left) {
            trouser.m_171480_();
        }
        leg.m_171599_("linen_trouser", trouser.m_171488_(-2.05F, 1.70F, -2.25F, 4.1F, 5.3F, 4.5F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    /**
     * Only the legs get cubes here. Head and body keep just the inflated base mesh.
     */
    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        addBoot(mesh.m_171576_().m_171597_("left_leg"), true);
        addBoot(mesh.m_171576_().m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * The toe overlaps the boot's lower 1.1 units (y 10.50 to 11.60). Its front at z −3.00 pushes
     * it out past the boot face at −2.15.
     */
    private static void addBoot(PartDefinition leg, boolean left) {
        CubeListBuilder boot = CubeListBuilder.m_171558_().m_171514_(88, 52);
        if (left) {
            boot.m_171480_();
        }
        leg.m_171599_("leather_boot", boot.m_171488_(-2.10F, 7.50F, -2.15F, 4.2F, 4.1F, 4.3F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
        CubeListBuilder toe = CubeListBuilder.m_171558_().m_171514_(112, 52);
        if (left) {
            toe.m_171480_();
        }
        leg.m_171599_("gold_toe", toe.m_171488_(-2.10F, 10.50F, -3.00F, 4.2F, 1.1F, 5.0F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    /**
     * The path becomes the model id under the mod namespace, and every layer uses the "main"
     * variant.
     */
    private static ModelLayerLocation layer(String path) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(
                "armamentos_antiguedad", path), "main");
    }
}
