/*
 * Defines eight shield shapes and a model that draws one baked root part. Each create*Layer method
 * fills a CubeListBuilder for the part named plate and hands it to createLayer, which adds the
 * same part named handle and passes 64 and 64 to m_171565_. The eight ModelLayerLocation constants
 * name the layers under the armamentos_antiguedad namespace. HistoricalShieldRenderer passes each
 * constant to m_171103_ and wraps the returned ModelPart in a HistoricalShieldModel.
 */
package com.daltabex.armamentosantiguedad.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public final class HistoricalShieldModel extends Model {
    /**
     * Each id is the given name plus _shield, so hoplon gives armamentos_antiguedad:hoplon_shield
     * with the layer name main. The renderer's map keys use the same bare names.
     */
    public static final ModelLayerLocation HOPLON_LAYER = layer("hoplon");
    public static final ModelLayerLocation SCUTUM_LAYER = layer("scutum");
    public static final ModelLayerLocation EGYPTIAN_LAYER = layer("egyptian");
    public static final ModelLayerLocation CHIMALLI_LAYER = layer("chimalli");
    public static final ModelLayerLocation PERSIAN_DIPYLON_LAYER = layer("persian_dipylon");
    public static final ModelLayerLocation CELTIC_OVAL_LAYER = layer("celtic_oval");
    public static final ModelLayerLocation HAN_LACQUER_LAYER = layer("han_lacquer");
    public static final ModelLayerLocation VIKING_ROUND_LAYER = layer("viking_round");

    /**
     * Drawn by m_7695_ with no transform of its own, so all placement comes from the PoseStack the
     * caller passes in.
     */
    private final ModelPart root;

    public HistoricalShieldModel(ModelPart root) {
        super(RenderType::m_110446_);
        this.root = root;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Forwards every argument unchanged, so the colour values are whatever the caller
        // supplies; the renderer passes 1.0 for each.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public static LayerDefinition createHoplonLayer() {
        // The five groups on the 0,0 pair stack with no gaps, since each second value plus fifth
        // gives the next second value (-9+2=-7, -7+3=-4, -4+8=4, 4+3=7, 7+2=9). Each first value
        // is minus half the fourth, so widths 8, 14, 16, 14, 8 are centred on zero. The group on
        // 24,24 runs from -3 to -2 on the third axis and ends where the others start.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -9.0F, -2.0F, 8.0F, 2.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, -7.0F, -2.0F, 14.0F, 3.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-8.0F, -4.0F, -2.0F, 16.0F, 8.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, 4.0F, -2.0F, 14.0F, 3.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-4.0F, 7.0F, -2.0F, 8.0F, 2.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 1.0F);
        return createLayer(plate);
    }

    public static LayerDefinition createScutumLayer() {
        // One 14 by 24 group spans -12 to 12, plus the same 4 by 4 group on 24,24 that the hoplon
        // uses.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-7.0F, -12.0F, -2.0F, 14.0F, 24.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 1.0F);
        return createLayer(plate);
    }

    public static LayerDefinition createEgyptianLayer() {
        // Widths narrow from 14 to 4 while the span runs from -11 to 12 (-11+4=-7, -7+5=-2,
        // -2+6=4, 4+4=8, 8+4=12). Unlike the other shapes, it has no group on the 24,24 pair
        // starting at -3.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-7.0F, -11.0F, -2.0F, 14.0F, 4.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, -7.0F, -2.0F, 12.0F, 5.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-5.0F, -2.0F, -2.0F, 10.0F, 6.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-4.0F, 4.0F, -2.0F, 8.0F, 4.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 1.0F);
        return createLayer(plate);
    }

    public static LayerDefinition createChimalliLayer() {
        // The stepped groups span -8 to 8. Both 1 by 3 groups on 24,24 start at 8, the lower edge.
        // One covers -1.5 to -0.5 and the other 0.5 to 1.5, leaving a gap of 1 centred on zero.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3.0F, -8.0F, -2.0F, 6.0F, 2.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, -6.0F, -2.0F, 12.0F, 2.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, -4.0F, -2.0F, 14.0F, 8.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, 4.0F, -2.0F, 12.0F, 2.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-3.0F, 6.0F, -2.0F, 6.0F, 2.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-1.5F, 8.0F, -2.0F, 1.0F, 3.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(0.5F, 8.0F, -2.0F, 1.0F, 3.0F, 1.0F);
        return createLayer(plate);
    }

    public static LayerDefinition createPersianDipylonLayer() {
        // Widths alternate 10, 14, 10, 14, 10 over -12 to 12. The 28,28 group spans -10.5 to 10.5
        // (-10.5+21) and starts at -3 on the third axis, the same as the 24,24 group.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-5.0F, -12.0F, -2.0F, 10.0F, 3.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, -9.0F, -2.0F, 14.0F, 5.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-5.0F, -4.0F, -2.0F, 10.0F, 8.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, 4.0F, -2.0F, 14.0F, 5.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-5.0F, 9.0F, -2.0F, 10.0F, 3.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-2.0F, -2.0F, -3.0F, 4.0F, 4.0F, 1.0F)
                .m_171514_(28, 28).m_171481_(-0.6F, -10.5F, -3.0F, 1.2F, 21.0F, 0.8F);
        return createLayer(plate);
    }

    public static LayerDefinition createCelticOvalLayer() {
        // The four 1.2-wide groups on 24,32 form mirror pairs: -5.3+1.2=-4.1 mirrors the start at
        // 4.1, and -6.8+1.2=-5.6 mirrors 5.6. They run from -2.8 to -2.0 on the third axis, and
        // the 24,24 group runs from -3.2 to -2.0.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -13.0F, -2.0F, 8.0F, 2.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, -11.0F, -2.0F, 12.0F, 4.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, -7.0F, -2.0F, 14.0F, 14.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, 7.0F, -2.0F, 12.0F, 4.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-4.0F, 11.0F, -2.0F, 8.0F, 2.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-2.0F, -2.0F, -3.2F, 4.0F, 4.0F, 1.2F)
                .m_171514_(28, 28).m_171481_(-0.65F, -11.5F, -3.0F, 1.3F, 23.0F, 0.8F)
                .m_171514_(24, 32).m_171481_(-5.3F, -6.8F, -2.8F, 1.2F, 1.2F, 0.8F)
                .m_171514_(24, 32).m_171481_(4.1F, -6.8F, -2.8F, 1.2F, 1.2F, 0.8F)
                .m_171514_(24, 32).m_171481_(-5.3F, 5.6F, -2.8F, 1.2F, 1.2F, 0.8F)
                .m_171514_(24, 32).m_171481_(4.1F, 5.6F, -2.8F, 1.2F, 1.2F, 0.8F);
        return createLayer(plate);
    }

    public static LayerDefinition createHanLacquerLayer() {
        // Same layout as the Celtic shape with different numbers. The mirror pairs sit at -5.2 and
        // 4.0 (-5.2+1.2=-4.0) and at -7.5 and 6.3 (-7.5+1.2=-6.3), and the 28,28 group spans -11.8
        // to 11.8.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-6.0F, -13.0F, -2.0F, 12.0F, 4.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, -9.0F, -2.0F, 14.0F, 6.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, -3.0F, -2.0F, 12.0F, 6.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, 3.0F, -2.0F, 14.0F, 6.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-6.0F, 9.0F, -2.0F, 12.0F, 4.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-2.0F, -2.0F, -3.2F, 4.0F, 4.0F, 1.2F)
                .m_171514_(28, 28).m_171481_(-0.65F, -11.8F, -3.0F, 1.3F, 23.6F, 0.8F)
                .m_171514_(24, 32).m_171481_(-5.2F, -7.5F, -2.8F, 1.2F, 1.2F, 0.8F)
                .m_171514_(24, 32).m_171481_(4.0F, -7.5F, -2.8F, 1.2F, 1.2F, 0.8F)
                .m_171514_(24, 32).m_171481_(-5.2F, 6.3F, -2.8F, 1.2F, 1.2F, 0.8F)
                .m_171514_(24, 32).m_171481_(4.0F, 6.3F, -2.8F, 1.2F, 1.2F, 0.8F);
        return createLayer(plate);
    }

    public static LayerDefinition createVikingRoundLayer() {
        // The widest middle group, 18 units from -9 to 9, sits in a -10 to 10 span. The two 28,28
        // groups cross at zero, one 1.3 by 18 and the other 16 by 1.3, both from -2.85 to -2.15 on
        // the third axis. The 24,24 group runs from -3.4 to -2.0.
        CubeListBuilder plate = CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -10.0F, -2.0F, 8.0F, 2.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, -8.0F, -2.0F, 14.0F, 3.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-9.0F, -5.0F, -2.0F, 18.0F, 10.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-7.0F, 5.0F, -2.0F, 14.0F, 3.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-4.0F, 8.0F, -2.0F, 8.0F, 2.0F, 1.0F)
                .m_171514_(24, 24).m_171481_(-2.25F, -2.25F, -3.4F, 4.5F, 4.5F, 1.4F)
                .m_171514_(28, 28).m_171481_(-0.65F, -9.0F, -2.85F, 1.3F, 18.0F, 0.7F)
                .m_171514_(28, 28).m_171481_(-8.0F, -0.65F, -2.85F, 16.0F, 1.3F, 0.7F);
        return createLayer(plate);
    }

    // Every shield shares the same grip; only the plate geometry differs.
    private static LayerDefinition createLayer(CubeListBuilder plate) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Plate and handle are given the same PartPose value, so the numbers in every create*Layer
        // method share one origin with the handle.
        root.m_171599_("plate", plate, PartPose.f_171404_);
        // The handle starts at -1 on the third axis, where the 0,0 plate groups end (-2+1), and
        // reaches 5. No plate group uses its 32,0 pair.
        root.m_171599_("handle", CubeListBuilder.m_171558_()
                .m_171514_(32, 0)
                .m_171481_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 6.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    private static ModelLayerLocation layer(String name) {
        // The namespace is fixed here and must match the one the renderer checks item ids against
        // and builds texture paths under.
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad", name + "_shield"), "main");
    }
}
