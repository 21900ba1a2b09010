// Stand-in for com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Only scale factors are tracked here; the real class keeps full pose matrices.
     */
    private final Deque<float[]> scales = new ArrayDeque<>();

    public PoseStack() {
        scales.push(new float[] {1.0F, 1.0F, 1.0F});
    }

    public void m_85836_() {
        scales.push(scales.peek().clone());
    }

    public void m_85849_() {
        scales.pop();
    }

    public void m_85841_(float x, float y, float z) {
        float[] s = scales.peek();
        s[0] *= x;
        s[1] *= y;
        s[2] *= z;
    }

    public int depth() {
        return scales.size() - 1;
    }
}
