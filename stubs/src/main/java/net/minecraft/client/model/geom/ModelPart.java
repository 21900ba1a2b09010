// Stand-in for net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import net.minecraft.client.model.geom.builders.CubeDefinition;

public final class ModelPart {
    public boolean f_104207_ = true;
    public final List<CubeDefinition> cubes;
    public final Map<String, ModelPart> children;

    public ModelPart(List<CubeDefinition> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /**
     * Ignores the pose; the real part copies its offsets and rotations.
     */
    public void m_171322_(PartPose pose) {
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Cubes reach the consumer untransformed; the real part applies its own offset and
        // rotation first.
        if (f_104207_) {
            cubes.forEach(consumer::cube);
            children.values().forEach(child -> child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha));
        }
    }
}
