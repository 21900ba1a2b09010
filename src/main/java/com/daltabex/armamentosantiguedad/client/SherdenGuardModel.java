/*
 * Builds the baked geometry for a humanoid mob. It starts from the standard humanoid mesh and
 * hangs extra armour and weapon cubes on its head, body, arm and leg parts. createBodyLayer is the
 * only entry point: it adds the head and body pieces inline and hands repeated shapes to private
 * helpers, each of which attaches children to the part it is given. The constructor only wraps an
 * already baked root, so the layer from createBodyLayer has to be baked before a model exists.
 * Every extra cube reads a texture region at u 64 or above on a 128 by 64 sheet.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.SherdenGuardEntity;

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

public final class SherdenGuardModel extends HumanoidModel<SherdenGuardEntity> {
    /**
     * SherdenGuardRenderer bakes its model from this same key, so the definition produced by
     * createBodyLayer must be available under it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", "sherden_guard"), "main");

    public SherdenGuardModel(final ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The base humanoid mesh has no inflation and no vertical offset, and it supplies the
        // head, body, arm and leg children fetched by name below.
        final MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        final PartDefinition root = mesh.m_171576_();
        final PartDefinition head = root.m_171597_("head");
        final PartDefinition body = root.m_171597_("body");

        // Each extra cube gets a small CubeDeformation so it sits just outside the surfaces
        // beneath it. Outer shells such as this helmet and the cuirass use the larger 0.08.
        head.m_171599_("bronze_helmet", CubeListBuilder.m_171558_()
                .m_171514_(64, 0)
                .m_171488_(-4.4F, -8.7F, -4.4F, 8.8F, 4.0F, 8.8F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        head.m_171599_("helmet_brow", CubeListBuilder.m_171558_()
                .m_171514_(100, 0)
                .m_171488_(-4.6F, -6.2F, -4.9F, 9.2F, 1.3F, 0.9F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        // Rolling 0.7854 radians (45 degrees) about z turns the square 2.9 by 2.9 face into a
        // diamond above the helmet.
        head.m_171599_("sun_disc", CubeListBuilder.m_171558_()
                .m_171514_(116, 0)
                .m_171488_(-1.45F, -11.15F, -1.15F, 2.9F, 2.9F, 1.1F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));

        // Both horns pivot 3.35 units either side of the head centre and roll in opposite
        // directions. Only the right horn mirrors its texture.
        addHorn(head, "left_horn", -3.35F, -0.33F, false);
        addHorn(head, "right_horn", 3.35F, 0.33F, true);

        head.m_171599_("left_cheek_guard", CubeListBuilder.m_171558_()
                .m_171514_(64, 13)
                .m_171488_(-4.55F, -5.0F, -3.8F, 1.15F, 5.0F, 1.1F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, -0.06F));
        // This uses the left guard's texture region, mirrored. At x 3.4 its 1.15 width spans 3.4
        // to 4.55, the reflection of the left guard's -4.55 to -3.4.
        head.m_171599_("right_cheek_guard", CubeListBuilder.m_171558_()
                .m_171514_(64, 13)
                .m_171480_()
                .m_171488_(3.4F, -5.0F, -3.8F, 1.15F, 5.0F, 1.1F, new CubeDeformation(0.03F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.06F));

        body.m_171599_("scale_cuirass", CubeListBuilder.m_171558_()
                .m_171514_(64, 20)
                .m_171488_(-4.35F, 0.0F, -2.45F, 8.7F, 11.2F, 4.9F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        // Five plates are stacked 1.9 apart from y 1.15, giving rows at 1.15, 3.05, 4.95, 6.85 and
        // 8.75. With a height of 1.25 the last row ends at 10.0, just past where the belt starts
        // at 9.9. Putting the row index in the name keeps each child distinct; a repeated name
        // would replace the earlier child.
        for (int row = 0; row < 5; row++) {
            body.m_171599_("scale_row_" + row, CubeListBuilder.m_171558_()
                    .m_171514_(94, 20 + (row % 2) * 5)
                    .m_171488_(-4.45F, 1.15F + row * 1.9F, -2.92F, 8.9F, 1.25F, 0.72F, new CubeDeformation(0.02F)),
                    PartPose.f_171404_);
        }
        body.m_171599_("royal_collar", CubeListBuilder.m_171558_()
                .m_171514_(112, 20)
                .m_171488_(-4.65F, -0.15F, -3.0F, 9.3F, 1.35F, 0.9F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        body.m_171599_("war_belt", CubeListBuilder.m_171558_()
                .m_171514_(64, 42)
                .m_171488_(-4.45F, 9.9F, -2.6F, 8.9F, 1.7F, 5.2F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        body.m_171599_("front_shendyt", CubeListBuilder.m_171558_()
                .m_171514_(90, 42)
                .m_171488_(-2.65F, 10.9F, -2.85F, 5.3F, 6.2F, 0.8F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        body.m_171599_("rear_shendyt", CubeListBuilder.m_171558_()
                .m_171514_(108, 42)
                .m_171488_(-2.45F, 10.9F, 2.05F, 4.9F, 5.4F, 0.75F, new CubeDeformation(0.02F)), PartPose.f_171404_);

        // The left arm and left leg pass true, so their shoulder and greave textures are mirrored
        // against the right side.
        addArmour(root.m_171597_("left_arm"), true);
        addArmour(root.m_171597_("right_arm"), false);
        // The left arm also receives the shield and the right arm the sword, so armour and weapon
        // pieces pile up on the same arm part.
        addShield(root.m_171597_("left_arm"));
        addSword(root.m_171597_("right_arm"));
        addGreave(root.m_171597_("left_leg"), true);
        addGreave(root.m_171597_("right_leg"), false);
        // Every u,v offset used above has to fit inside this 128 by 64 texture size.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Adds a two-box horn. The base is 2 by 5.2 by 2 and spans y -5.2 to 0; the tip is 1.4 wide
     * and spans -7.0 to -4.6, overlapping the base by 0.6. Both boxes share the pose pivot (x,
     * -7.1, 0) and its z roll, so they tilt as one.
     */
    private static void addHorn(
            final PartDefinition head,
            final String name,
            final float x,
            final float roll,
            final boolean mirror) {
        final CubeListBuilder horn = CubeListBuilder.m_171558_().m_171514_(72, 13);
        // Mirroring set on the builder applies to every box added after it, so the base and the
        // tip are both flipped.
        if (mirror) {
            horn.m_171480_();
        }
        head.m_171599_(name, horn.m_171488_(-1.0F, -5.2F, -1.0F, 2.0F, 5.2F, 2.0F, new CubeDeformation(0.02F))
                .m_171514_(80, 13)
                .m_171488_(-0.7F, -7.0F, -0.7F, 1.4F, 2.4F, 1.4F, new CubeDeformation(0.01F)), PartPose.m_171423_(x, -7.1F, 0.0F, 0.0F, 0.0F, roll));
    }

    /**
     * Adds a shoulder plate and a bracer to one arm. Only the shoulder is texture-mirrored; both
     * bracers use the same unflipped region.
     */
    private static void addArmour(final PartDefinition arm, final boolean mirror) {
        final CubeListBuilder shoulder = CubeListBuilder.m_171558_().m_171514_(64, 35);
        if (mirror) {
            shoulder.m_171480_();
        }
        arm.m_171599_("scale_shoulder", shoulder.m_171488_(-2.4F, -2.25F, -2.4F, 4.8F, 4.0F, 4.8F, new CubeDeformation(0.05F)),
                PartPose.m_171430_(0.0F, 0.0F, mirror ? -0.08F : 0.08F));
        arm.m_171599_("bronze_bracer", CubeListBuilder.m_171558_()
                .m_171514_(84, 35)
                .m_171488_(-2.15F, 5.7F, -2.15F, 4.3F, 2.3F, 4.3F, new CubeDeformation(0.04F)), PartPose.f_171404_);
    }

    private static void addShield(final PartDefinition arm) {
        // The shield is an empty part placed 4.5 down and 3 forward of the arm pivot, tilted -0.08
        // about x. All pieces are its children, so changing this pose moves the whole shield.
        final PartDefinition shield = arm.m_171599_("round_shield", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 4.5F, -3.0F, -0.08F, 0.0F, 0.0F));
        shield.m_171599_("vertical_core", CubeListBuilder.m_171558_()
                .m_171514_(64, 49)
                .m_171488_(-4.4F, -6.0F, -0.75F, 8.8F, 12.0F, 1.5F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        // This slab crosses the vertical 8.8 by 12 slab to suggest a round outline. It is slightly
        // thicker, 1.56 against 1.5, so the overlapping faces do not share a plane.
        shield.m_171599_("horizontal_core", CubeListBuilder.m_171558_()
                .m_171514_(86, 49)
                .m_171488_(-6.0F, -4.4F, -0.78F, 12.0F, 8.8F, 1.56F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        // The boss reaches z -1.55, in front of the core face at -0.75, and is turned 45 degrees
        // into a diamond.
        shield.m_171599_("shield_boss", CubeListBuilder.m_171558_()
                .m_171514_(110, 49)
                .m_171488_(-2.0F, -2.0F, -1.55F, 4.0F, 4.0F, 1.2F, new CubeDeformation(0.08F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.7854F));
        shield.m_171599_("shield_cross", CubeListBuilder.m_171558_()
                .m_171514_(122, 49)
                .m_171488_(-0.55F, -5.7F, -1.7F, 1.1F, 11.4F, 0.65F, new CubeDeformation(0.02F)), PartPose.f_171404_);
    }

    private static void addSword(final PartDefinition arm) {
        // The sword follows the same empty-parent pattern: 7.5 down the arm, tilted -0.32 about x
        // and -0.1 about z. Along y the grip spans -1.5 to 2.5, the guard 2 to 3, the blade 2.8 to
        // 13.8 and the tip 13.55 to 15.75, each overlapping the next so no gap shows.
        final PartDefinition sword = arm.m_171599_("sherden_sword", CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.0F, 7.5F, -1.2F, -0.32F, 0.0F, -0.1F));
        sword.m_171599_("grip", CubeListBuilder.m_171558_()
                .m_171514_(100, 35)
                .m_171488_(-0.65F, -1.5F, -0.65F, 1.3F, 4.0F, 1.3F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        sword.m_171599_("guard", CubeListBuilder.m_171558_()
                .m_171514_(106, 35)
                .m_171488_(-2.35F, 2.0F, -0.75F, 4.7F, 1.0F, 1.5F, new CubeDeformation(0.02F)), PartPose.f_171404_);
        sword.m_171599_("blade", CubeListBuilder.m_171558_()
                .m_171514_(100, 41)
                .m_171488_(-0.85F, 2.8F, -0.42F, 1.7F, 11.0F, 0.84F, new CubeDeformation(0.01F)), PartPose.f_171404_);
        sword.m_171599_("blade_tip", CubeListBuilder.m_171558_()
                .m_171514_(108, 41)
                .m_171488_(-0.58F, 13.55F, -0.4F, 1.16F, 2.2F, 0.8F, new CubeDeformation(0.01F)),
                PartPose.m_171430_(0.0F, 0.0F, 0.0F));
    }

    /**
     * Adds one greave per leg, spanning y 5.7 to 11.6. mirror flips the texture only for the left
     * leg.
     */
    private static void addGreave(final PartDefinition leg, final boolean mirror) {
        final CubeListBuilder greave = CubeListBuilder.m_171558_().m_171514_(64, 56);
        if (mirror) {
            greave.m_171480_();
        }
        leg.m_171599_("bronze_greave", greave.m_171488_(-2.15F, 5.7F, -2.3F, 4.3F, 5.9F, 4.6F, new CubeDeformation(0.04F)),
                PartPose.f_171404_);
    }
}
