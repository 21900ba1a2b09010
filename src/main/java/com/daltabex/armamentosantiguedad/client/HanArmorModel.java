/*
 * Builds the client-side part trees for a four-piece armor set drawn on a humanoid body: helmet,
 * chest with arm pieces, leggings and boots. Each create*Layer method starts from the
 * HumanoidModel.m_170681_ base mesh with its own CubeDeformation, then adds extra named children
 * under parts it looks up by name ("head", "body", or the arm and leg names). Left and right
 * pieces come from shared helpers that take a mirror flag. The four ModelLayerLocation constants
 * name these layers, and layerFor picks one by ArmorItem.Type; the constructor only hands a
 * ModelPart root to HumanoidModel.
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

public final class HanArmorModel extends HumanoidModel<LivingEntity> {

    /**
     * All four constants come from layer(), so they share the "armamentos_antiguedad" namespace
     * and the "main" layer name and differ only in path.
     */
    public static final ModelLayerLocation HELMET_LAYER = layer("han_helmet_3d");

    public static final ModelLayerLocation CHEST_LAYER = layer("han_lamellar_armor_3d");

    public static final ModelLayerLocation LEGGINGS_LAYER = layer("han_trousers_3d");

    public static final ModelLayerLocation BOOTS_LAYER = layer("han_boots_3d");

    public HanArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * The switch expression has no default branch, so it compiles only while these four cases
     * cover every ArmorItem.Type constant.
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
        // Each layer builds its base mesh with its own CubeDeformation: 0.23F here, 0.22F for
        // chest and boots, 0.28F for leggings, with 0.0F as the second argument in all four.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.23F), 0.0F);
        PartDefinition head = mesh.m_171576_().m_171597_("head");

        head.m_171599_("iron_crown", CubeListBuilder.m_171558_()
                        .m_171514_(64, 20)
                        .m_171488_(-4.35F, -8.30F, -4.35F, 8.70F, 3.40F, 8.70F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);

        head.m_171599_("bronze_brow", CubeListBuilder.m_171558_()
                        .m_171514_(100, 20)
                        .m_171488_(-4.45F, -8.05F, -4.95F, 8.90F, 1.35F, 0.90F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        head.m_171599_("jade_badge", CubeListBuilder.m_171558_()
                        .m_171514_(116, 20)
                        .m_171488_(-1.10F, -7.75F, -5.20F, 2.20F, 1.95F, 0.90F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);

        // The two cheeks mirror each other: the left starts at -4.55 and the right at 3.45, and
        // each has a first size of 1.10, so they cover -4.55 to -3.45 and 3.45 to 4.55. Their
        // third PartPose.m_171430_ argument also flips sign, -0.045 versus 0.045.
        head.m_171599_("left_cheek", CubeListBuilder.m_171558_()
                        .m_171514_(84, 0)
                        .m_171488_(-4.55F, -2.80F, -3.80F, 1.10F, 2.60F, 0.80F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.045F));

        head.m_171599_("right_cheek", CubeListBuilder.m_171558_()
                        .m_171514_(84, 0)
                        .m_171480_()
                        .m_171488_(3.45F, -2.80F, -3.80F, 1.10F, 2.60F, 0.80F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.045F));

        head.m_171599_("neck_guard", CubeListBuilder.m_171558_()
                        .m_171514_(64, 0)
                        .m_171488_(-4.30F, -2.20F, 2.70F, 8.60F, 2.70F, 1.90F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(-0.12F, 0.0F, 0.0F));

        head.m_171599_("crest_socket", CubeListBuilder.m_171558_()
                        .m_171514_(100, 20)
                        .m_171488_(-1.00F, -9.00F, -1.80F, 2.00F, 1.30F, 3.60F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);

        // The crest's second argument plus its fifth (-9.80 + 1.50) reaches -8.30, which falls
        // inside the socket's span from -9.00 to -7.70 (-9.00 + 1.30), so the two boxes overlap.
        head.m_171599_("red_crest", CubeListBuilder.m_171558_()
                        .m_171514_(84, 0)
                        .m_171488_(-0.75F, -9.80F, -2.20F, 1.50F, 1.50F, 4.40F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    public static LayerDefinition createChestLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");

        body.m_171599_("dark_undercoat", CubeListBuilder.m_171558_()
                        .m_171514_(64, 0)
                        .m_171488_(-4.15F, 0.20F, -2.40F, 8.30F, 11.40F, 4.80F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);

        // The second m_171488_ argument steps by 1.70 per row: row 0 at 0.80, row 5 at 9.30.
        // Because the fifth argument stays 1.20, each row ends 0.50 before the next one starts,
        // and the last row ends at 10.50.
        for (int lamella = 0; lamella < 6; lamella++) {
            // The index suffix gives each row its own child name under body, lamella_row_0 through
            // lamella_row_5. Even rows pass 84 to m_171514_ and odd rows pass 64.
            body.m_171599_("lamella_row_" + lamella, CubeListBuilder.m_171558_()
                            .m_171514_(lamella % 2 == 0 ? 84 : 64, 0)
                            .m_171488_(-4.35F, 0.80F + lamella * 1.70F, -2.95F, 8.70F, 1.20F, 0.80F,
                                    new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }

        body.m_171599_("bronze_collar", CubeListBuilder.m_171558_()
                        .m_171514_(100, 20)
                        .m_171488_(-4.40F, -0.10F, -2.90F, 8.80F, 1.50F, 0.80F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        body.m_171599_("jade_chest_badge", CubeListBuilder.m_171558_()
                        .m_171514_(116, 20)
                        .m_171488_(-1.20F, 1.20F, -3.25F, 2.40F, 2.20F, 1.00F, new CubeDeformation(0.02F)),
                PartPose.f_171404_);

        // The left arm gets mirror true and the right arm false. addTrouser and addBoot use the
        // same pairing.
        addArmArmor(root.m_171597_("left_arm"), true);
        addArmArmor(root.m_171597_("right_arm"), false);

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Adds a red_shoulder box and a black_arm_lamella box to one arm. The mirror flag calls
     * m_171480_ on both builders and flips the shoulder's third PartPose.m_171430_ argument: -0.08
     * when true, 0.08 when false. The same child names appear on both arms because each call adds
     * to a different parent part.
     */
    private static void addArmArmor(PartDefinition arm, boolean mirror) {
        CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(84, 0);
        if (mirror) {
            shoulder.m_171480_();
        }
        arm.m_171599_("red_shoulder", shoulder.m_171488_(-2.65F, -2.10F, -2.55F, 5.30F, 5.00F, 5.10F,
                        new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.08F : 0.08F));

        CubeListBuilder lamella = CubeListBuilder.m_171558_().m_171514_(64, 0);
        if (mirror) {
            lamella.m_171480_();
        }
        arm.m_171599_("black_arm_lamella", lamella.m_171488_(-2.15F, 2.20F, -2.20F, 4.30F, 4.80F, 4.40F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    public static LayerDefinition createLeggingsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.28F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition body = root.m_171597_("body");

        // The belt starts at 10.00 on the second argument. The skirt panels below start at 11.00,
        // so the belt's 1.80 span (to 11.80) overlaps their tops.
        body.m_171599_("bronze_belt", CubeListBuilder.m_171558_()
                        .m_171514_(100, 20)
                        .m_171488_(-4.35F, 10.00F, -2.70F, 8.70F, 1.80F, 5.40F, new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        for (int skirt = 0; skirt < 5; skirt++) {
            // Panels step by 1.65 and are 1.35 wide, so they start at -4.05, -2.40, -0.75, 0.90
            // and 2.55. This leaves a 0.30 step between panels, and the last one ends at 3.90.
            float x = -4.05F + skirt * 1.65F;
            body.m_171599_("skirt_panel_" + skirt, CubeListBuilder.m_171558_()
                            .m_171514_(skirt % 2 == 0 ? 84 : 64, 0)
                            .m_171488_(x, 11.00F, -3.00F, 1.35F, 5.60F, 0.85F, new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }

        addTrouser(root.m_171597_("left_leg"), true);
        addTrouser(root.m_171597_("right_leg"), false);

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Adds one dark_trouser box to a leg, calling m_171480_ on its builder only when mirror is
     * true.
     */
    private static void addTrouser(PartDefinition leg, boolean mirror) {
        CubeListBuilder trouser = CubeListBuilder.m_171558_().m_171514_(88, 44);
        if (mirror) {
            trouser.m_171480_();
        }
        leg.m_171599_("dark_trouser", trouser.m_171488_(-2.05F, 0.80F, -2.20F, 4.10F, 5.80F, 4.40F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    /**
     * Only the two legs get added parts here; head, body and arms keep just the base mesh.
     */
    public static LayerDefinition createBootsLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.22F), 0.0F);
        addBoot(mesh.m_171576_().m_171597_("left_leg"), true);
        addBoot(mesh.m_171576_().m_171597_("right_leg"), false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Stacks three boxes on one leg. The greave covers 5.80 to 9.20 on the second argument and the
     * leather boot covers 7.20 to 11.60. The toe runs from 10.45 to 11.60 (10.45 + 1.15), so it
     * ends where the boot ends but starts further forward, at -3.00 on the third argument against
     * the boot's -2.20.
     */
    private static void addBoot(PartDefinition leg, boolean mirror) {
        CubeListBuilder leather = CubeListBuilder.m_171558_().m_171514_(108, 44);
        if (mirror) {
            leather.m_171480_();
        }
        leg.m_171599_("leather_boot", leather.m_171488_(-2.10F, 7.20F, -2.20F, 4.20F, 4.40F, 4.40F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        CubeListBuilder greave = CubeListBuilder.m_171558_().m_171514_(84, 0);
        if (mirror) {
            greave.m_171480_();
        }
        leg.m_171599_("red_greave", greave.m_171488_(-2.12F, 5.80F, -2.35F, 4.24F, 3.40F, 4.70F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);

        CubeListBuilder toe = CubeListBuilder.m_171558_().m_171514_(84, 20);
        if (mirror) {
            toe.m_171480_();
        }
        leg.m_171599_("iron_toe", toe.m_171488_(-2.12F, 10.45F, -3.00F, 4.24F, 1.15F, 5.00F,
                        new CubeDeformation(0.03F)),
                PartPose.f_171404_);
    }

    /**
     * The "main" layer name is fixed, so the path id alone tells the four constants apart.
     */
    private static ModelLayerLocation layer(String id) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", id), "main");
    }
}
