/*
 * Chooses arm poses for an archer-type humanoid model before handing off to the standard humanoid
 * logic. Both arms start EMPTY; when the mob's m_5912_() check passes, the arm on the side
 * reported by m_5737_() gets BOW_AND_ARROW.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.world.entity.CivilizationArcherEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public final class ArcherHumanoidModel<T extends CivilizationArcherEntity> extends HumanoidModel<T> {
    public ArcherHumanoidModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6839_(T mob, float limbSwing, float limbSwingAmount, float partialTick) {
        // Aggressive archers hold the bow pose in their main hand.
        this.f_102816_ = ArmPose.EMPTY;
        // Both poses are reset on every call, so a bow pose chosen on an earlier call does not
        // persist once the check turns false.
        this.f_102815_ = ArmPose.EMPTY;
        if (mob.m_5912_()) {
            // The side is compared only with RIGHT, so any other value lands the bow pose on the
            // left arm.
            if (mob.m_5737_() == HumanoidArm.RIGHT) {
                this.f_102816_ = ArmPose.BOW_AND_ARROW;
            } else {
                this.f_102815_ = ArmPose.BOW_AND_ARROW;
            }
        }
        super.m_6839_(mob, limbSwing, limbSwingAmount, partialTick);
    }
}
