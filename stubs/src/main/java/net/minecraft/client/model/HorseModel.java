// Stand-in for net.minecraft.client.model.HorseModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends EntityModel<T> {
    protected final ModelPart f_102751_;
    protected final ModelPart f_102752_;

    public HorseModel(ModelPart root) {
        this.f_102751_ = root.m_171324_("body");
        this.f_102752_ = root.m_171324_("head_parts");
    }

    /**
     * Builds only a body and head_parts with one cube each; the real mesh adds legs, tail, saddle
     * and more head parts.
     */
    public static MeshDefinition m_170669_(CubeDeformation deformation) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 32)
                .m_171488_(-5.0F, -8.0F, -17.0F, 10.0F, 10.0F, 22.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 11.0F, 5.0F));
        root.m_171599_("head_parts", CubeListBuilder.m_171558_().m_171514_(0, 35)
                .m_171488_(-2.05F, -6.0F, -2.0F, 4.0F, 12.0F, 7.0F, deformation), PartPose.m_171423_(0.0F, 4.0F, -12.0F, 0.5235988F, 0.0F, 0.0F));
        return mesh;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        f_102751_.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        f_102752_.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
