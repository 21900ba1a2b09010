// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/** Records where the mob was sent; no pathfinding or movement. */
public abstract class PathNavigation {
    @Nullable
    protected Path f_26496_;
    @Nullable
    private BlockPos targetPos;

    public PathNavigation(Mob mob, Level level) {
    }

    /**
     * Always returns a non-null path, so sending the mob never fails for lack of a route, unlike
     * vanilla.
     */
    @Nullable
    public Path m_7864_(BlockPos pos, int accuracy) {
        return new Path(pos, true);
    }

    public boolean m_26536_(@Nullable Path path, double speed) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        this.targetPos = path.m_77406_();
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return this.m_26536_(this.m_7864_(entity.m_20183_(), 1), speed);
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    public boolean m_26572_() {
        return this.f_26496_ != null;
    }

    @Nullable
    public BlockPos m_26567_() {
        return this.targetPos;
    }
}
