/*
 * Marks an entity as recruited by storing the recruiting player's UUID. A null UUID means not
 * recruited. markRecruited overwrites any earlier recruiter. isOwnedBy compares UUIDs with equals,
 * so it is false while unrecruited.
 */
package com.daltabex.armamentosantiguedad.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public interface RecruitableEntity
{
    void setRecruiterUuid(@Nullable UUID uuid);

    @Nullable
    UUID getRecruiterUuid();

    default void markRecruited(Player player)
    {
        this.setRecruiterUuid(player.m_20148_());
    }

    default boolean isRecruited()
    {
        return this.getRecruiterUuid() != null;
    }

    default boolean isOwnedBy(Player player)
    {
        return player.m_20148_().equals(this.getRecruiterUuid());
    }
}
