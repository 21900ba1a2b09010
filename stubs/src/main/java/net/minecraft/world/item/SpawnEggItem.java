// Stand-in for net.minecraft.world.item.SpawnEggItem.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    @Nullable
    private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    /**
     * The tag is ignored; Minecraft reads an EntityTag id from it to pick another type.
     */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return defaultType;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.m_43722_();
        Entity entity = m_43228_(stack.m_41783_()).m_20615_(level);
        if (entity == null) {
            return InteractionResult.PASS;
        }
        // Always the block next to the clicked face; Minecraft spawns inside a clicked block that
        // has no collision and sets the type of a clicked spawner instead.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Mob mob && level instanceof ServerLevel serverLevel) {
            mob.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, stack.m_41783_());
        }
        if (!level.m_7967_(entity)) {
            return InteractionResult.FAIL;
        }
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
