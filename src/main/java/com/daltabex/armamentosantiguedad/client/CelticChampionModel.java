/*
 * Defines the Celtic champion's full body geometry as a single humanoid layer. createBodyLayer
 * starts from a stock humanoid mesh and adds decorative cubes to the head and body. It then calls
 * helpers for mail sleeves, a shield group on the left arm, a sword group on the right arm and
 * trouser-boot pairs on the legs. The shield and sword are built as empty parent parts whose pose
 * places the whole item, with child cubes laid out relative to that parent.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CelticChampionEntity;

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

/** Pure geometry for the Celtic champion: helmet, mail, oval shield, long sword and trousers. */
public final class CelticChampionModel extends HumanoidModel<CelticChampionEntity> {
    /**
     * The model's single layer location, with path celtic_champion and layer name "main".
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "celtic_champion"), "main");

    public CelticChampionModel(ModelPart root) { super(root); }

    public static LayerDefinition createBodyLayer() {
        // Unlike the armor layers, the base mesh takes no numeric inflation; each added cube
        // carries its own deformation.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");
        PartDefinition body = root.m_171597_("body");

        // The 0.07 iron deformation is shared by the helmet and the body mail; gold (0.04) is used
        // only on the brow band.
        CubeDeformation iron = new CubeDeformation(0.07F);
        CubeDeformation gold = new CubeDeformation(0.04F);
        head.m_171599_("latene_helmet", CubeListBuilder.m_171558_().m_171514_(64, 0)
                .m_171488_(-4.35F, -8.60F, -4.35F, 8.7F, 3.8F, 8.7F, iron), PartPose.f_171404_);
        head.m_171599_("golden_brow", CubeListBuilder.m_171558_().m_171514_(100, 0)
                .m_171488_(-4.55F, -6.15F, -4.90F, 9.1F, 1.25F, 0.90F, gold), PartPose.f_171404_);
        // The right cheek guard starts at x 3.40 = 4.55 - 1.15, mirroring the left about the
        // centre, and the two tilt ±0.060 about z.
        head.m_171599_("left_cheek_guard", CubeListBuilder.m_171558_().m_171514_(64, 13)
                .m_171488_(-4.55F, -4.90F, -3.80F, 1.15F, 4.8F, 1.1F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, -0.060F));
        head.m_171599_("right_cheek_guard", CubeListBuilder.m_171558_().m_171514_(64, 13).m_171480_()
                .m_171488_(3.40F, -4.90F, -3.80F, 1.15F, 4.8F, 1.1F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.060F));
        // The finials span x -5.40 to -1.40 and 1.40 to 5.40, and each flares outward by 0.220
        // rad.
        head.m_171599_("left_spiral_finial", CubeListBuilder.m_171558_().m_171514_(72, 13)
                .m_171488_(-5.40F, -10.00F, -1.00F, 4.0F, 1.7F, 2.0F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, -0.220F));
        head.m_171599_("right_spiral_finial", CubeListBuilder.m_171558_().m_171514_(72, 13).m_171480_()
                .m_171488_(1.40F, -10.00F, -1.00F, 4.0F, 1.7F, 2.0F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.220F));
        // The crest runs from y -11.50 to -8.80, above the helmet top at -8.60. The snout sits in
        // front of it, from z -2.40 to -0.90 against the crest's -1.25.
        head.m_171599_("boar_crest", CubeListBuilder.m_171558_().m_171514_(88, 13)
                .m_171488_(-2.10F, -11.50F, -1.25F, 4.2F, 2.7F, 2.5F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        head.m_171599_("boar_snout", CubeListBuilder.m_171558_().m_171514_(104, 13)
                .m_171488_(-1.20F, -11.20F, -2.40F, 2.4F, 1.5F, 1.5F, new CubeDeformation(0.02F)), PartPose.f_171404_);

        body.m_171599_("champion_mail", CubeListBuilder.m_171558_().m_171514_(64, 22)
                .m_171488_(-4.40F, 0.00F, -2.50F, 8.8F, 11.5F, 5.0F, iron), PartPose.f_171404_);
        // Rows sit at y = 0.70 + row * 1.75. The texture column stays at 94 and only the row
        // alternates, between 22 and 27.
        for (int row = 0; row < 6; row++) {
            body.m_171599_("mail_row_" + row, CubeListBuilder.m_171558_().m_171514_(94, 22 + (row % 2) * 5)
                    .m_171488_(-4.50F, 0.70F + row * 1.75F, -2.95F, 9.0F, 1.1F, 0.72F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        }
        body.m_171599_("golden_torc", CubeListBuilder.m_171558_().m_171514_(112, 22)
                .m_171488_(-4.65F, -0.30F, -3.10F, 9.3F, 1.4F, 0.95F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // Both terminals turn by +0.7854 rad (a quarter of pi, 45 degrees) about z, which sets
        // them diamond-wise; only the right one's texture is mirrored.
        body.m_171599_("left_torc_terminal", CubeListBuilder.m_171558_().m_171514_(112, 27)
                .m_171488_(-2.40F, 0.35F, -3.55F, 1.8F, 1.8F, 0.90F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        body.m_171599_("right_torc_terminal", CubeListBuilder.m_171558_().m_171514_(112, 27).m_171480_()
                .m_171488_(0.60F, 0.35F, -3.55F, 1.8F, 1.8F, 0.90F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        body.m_171599_("bronze_belt", CubeListBuilder.m_171558_().m_171514_(64, 40)
                .m_171488_(-4.50F, 9.95F, -2.70F, 9.0F, 1.75F, 5.4F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // The cloak hangs behind the body from z 2.15 to 3.07 and runs 14 units down, to y 14.30,
        // with a 0.08 rad backward tilt about x.
        body.m_171599_("plaid_cloak", CubeListBuilder.m_171558_().m_171514_(90, 40)
                .m_171488_(-4.20F, 0.30F, 2.15F, 8.4F, 14.0F, 0.92F, new CubeDeformation(0.04F)), PartPose.m_171430_(0.08F, 0.0F, 0.0F));
        body.m_171599_("cloak_brooch", CubeListBuilder.m_171558_().m_171514_(112, 40)
                .m_171488_(2.55F, 0.10F, -3.00F, 1.9F, 1.9F, 0.80F, new CubeDeformation(0.03F)), PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        body.m_171599_("plaid_front_panel", CubeListBuilder.m_171558_().m_171514_(104, 40)
                .m_171488_(-3.50F, 10.90F, -2.90F, 7.0F, 5.5F, 0.78F, new CubeDeformation(0.02F)), PartPose.f_171404_);

        PartDefinition leftArm = root.m_171597_("left_arm");
        PartDefinition rightArm = root.m_171597_("right_arm");
        // Sleeves go on first, then the shield on the left arm and the sword on the right arm;
        // these are separate children, so the order only sets part order.
        addMailSleeve(leftArm, true);
        addMailSleeve(rightArm, false);
        addOvalShield(leftArm);
        addLongSword(rightArm);

        PartDefinition leftLeg = root.m_171597_("left_leg");
        PartDefinition rightLeg = root.m_171597_("right_leg");
        addTrouserBoot(leftLeg, true);
        addTrouserBoot(rightLeg, false);
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Only the sleeve is mirrored. The gold ring below it, at y 5.60 to 7.10, uses the same
     * unmirrored texture on both arms.
     */
    private static void addMailSleeve(PartDefinition arm, boolean mirror) {
        CubeListBuilder mail = CubeListBuilder.m_171558_().m_171514_(64, 47);
        if (mirror) mail.m_171480_();
        arm.m_171599_("mail_sleeve", mail.m_171488_(-2.30F, -2.20F, -2.30F, 4.6F, 6.2F, 4.6F,
                new CubeDeformation(0.04F)), PartPose.f_171404_);
        arm.m_171599_("gold_arm_ring", CubeListBuilder.m_171558_().m_171514_(84, 47)
                .m_171488_(-2.15F, 5.60F, -2.15F, 4.3F, 1.5F, 4.3F, new CubeDeformation(0.04F)), PartPose.f_171404_);
    }

    /**
     * The shield is an empty parent part posed at (0, 4, -3) with a -0.070 rad tilt about x, so
     * changing this one pose moves all six pieces together.
     */
    private static void addOvalShield(PartDefinition arm) {
        PartDefinition shield = arm.m_171599_("champion_oval_shield", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 4.0F, -3.0F, -0.070F, 0.0F, 0.0F));
        // The tall core (8.8 x 14.4) and the wider, shorter middle (10.8 x 11.0) overlap in a
        // cross that approximates an oval outline.
        shield.m_171599_("oval_core", CubeListBuilder.m_171558_().m_171514_(64, 16)
                .m_171488_(-4.40F, -7.20F, -0.80F, 8.8F, 14.4F, 1.6F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        // The middle starts at z -0.82 and is 1.64 deep, just past the core's -0.80 and 1.6, so
        // its faces do not share the core's planes.
        shield.m_171599_("oval_middle", CubeListBuilder.m_171558_().m_171514_(86, 16)
                .m_171488_(-5.40F, -5.50F, -0.82F, 10.8F, 11.0F, 1.64F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        shield.m_171599_("spine", CubeListBuilder.m_171558_().m_171514_(112, 16)
                .m_171488_(-0.55F, -6.60F, -1.55F, 1.1F, 13.2F, 0.8F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        // Both spiral bars turn by the same -0.35 rad and sit at z -1.58, in front of the core
        // face at -0.80.
        shield.m_171599_("spiral_upper", CubeListBuilder.m_171558_().m_171514_(118, 16)
                .m_171488_(-3.10F, -3.20F, -1.58F, 3.8F, 1.1F, 0.82F, new CubeDeformation(0.02F)), PartPose.m_171430_(0.0F, 0.0F, -0.35F));
        shield.m_171599_("spiral_lower", CubeListBuilder.m_171558_().m_171514_(118, 20)
                .m_171488_(-0.70F, 2.10F, -1.58F, 3.8F, 1.1F, 0.82F, new CubeDeformation(0.02F)), PartPose.m_171430_(0.0F, 0.0F, -0.35F));
        // The boss is turned 45 degrees about z into a diamond and stands out from z -2.00 to
        // -0.80.
        shield.m_171599_("shield_boss", CubeListBuilder.m_171558_().m_171514_(112, 25)
                .m_171488_(-1.80F, -1.80F, -2.00F, 3.6F, 3.6F, 1.2F, new CubeDeformation(0.05F)), PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
    }

    /**
     * The sword parent sits at (0, 7, -1.20) and is tipped -0.30 about x and -0.10 about z. Its
     * children run down its y axis: grip -2.0 to 2.7, guard 2.1 to 3.2, blade 3.0 to 15.0, tip
     * 14.7 to 17.0. Each overlaps the next, so no gap shows.
     */
    private static void addLongSword(PartDefinition arm) {
        PartDefinition sword = arm.m_171599_("latene_long_sword", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 7.0F, -1.20F, -0.30F, 0.0F, -0.10F));
        sword.m_171599_("anthropoid_grip", CubeListBuilder.m_171558_().m_171514_(100, 47)
                .m_171488_(-0.70F, -2.00F, -0.70F, 1.4F, 4.7F, 1.4F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        sword.m_171599_("guard", CubeListBuilder.m_171558_().m_171514_(106, 47)
                .m_171488_(-2.40F, 2.10F, -0.80F, 4.8F, 1.1F, 1.6F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        sword.m_171599_("long_blade", CubeListBuilder.m_171558_().m_171514_(100, 50)
                .m_171488_(-0.95F, 3.00F, -0.40F, 1.9F, 12.0F, 0.8F, new CubeDeformation(0.01F)), PartPose.f_171404_);
        sword.m_171599_("blade_tip", CubeListBuilder.m_171558_().m_171514_(108, 50)
                .m_171488_(-0.62F, 14.70F, -0.38F, 1.24F, 2.3F, 0.76F, new CubeDeformation(0.01F)), PartPose.f_171404_);
    }

    /**
     * Only the trouser is mirrored. The boot, at y 7.00 to 11.60, overlaps the trouser's bottom at
     * 7.10 and uses the same texture on both legs.
     */
    private static void addTrouserBoot(PartDefinition leg, boolean mirror) {
        CubeListBuilder trouser = CubeListBuilder.m_171558_().m_171514_(104, 48);
        if (mirror) trouser.m_171480_();
        leg.m_171599_("plaid_trouser", trouser.m_171488_(-2.10F, 0.80F, -2.25F, 4.2F, 6.3F, 4.5F,
                new CubeDeformation(0.04F)), PartPose.f_171404_);
        leg.m_171599_("champion_boot", CubeListBuilder.m_171558_().m_171514_(88, 54)
                .m_171488_(-2.15F, 7.00F, -2.30F, 4.3F, 4.6F, 4.6F, new CubeDeformation(0.04F)), PartPose.f_171404_);
    }
}
