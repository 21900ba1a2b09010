// Stand-in for net.minecraft.world.phys.shapes.CollisionContext.
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    @Nullable
    Entity m_193113_();

    static CollisionContext m_82749_() {
        return () -> null;
    }

    static CollisionContext m_82750_(Entity entity) {
        return () -> entity;
    }
}
