/*
 * Holds a village identifier and an optional owner for a leadership block and persists both. The
 * faction is read from the block type rather than stored.
 */
package com.daltabex.armamentosantiguedad.block.entity;

import com.daltabex.armamentosantiguedad.block.LeadershipBlock;
import com.daltabex.armamentosantiguedad.registry.ModBlockEntities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class LeadershipBlockEntity extends BlockEntity {
    /**
     * A random ID is made at creation but replaced on load when the tag has one, so the ID stays
     * the same across saves.
     */
    private UUID villageId = UUID.randomUUID();
    @Nullable private UUID ownerUuid;

    public LeadershipBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LEADERSHIP.get(), pos, state);
    }

    public UUID getVillageId() {
        return villageId;
    }

    @Nullable
    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
        // This marks the block entity changed so the new owner is saved.
        m_6596_();
    }

    public String getFactionKey() {
        // Any block other than LeadershipBlock yields "unknown".
        return m_58900_().m_60734_() instanceof LeadershipBlock block ? block.factionKey() : "unknown";
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128362_("VillageId", villageId);
        if (ownerUuid != null) {
            tag.m_128362_("Owner", ownerUuid);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128403_("VillageId")) {
            villageId = tag.m_128342_("VillageId");
        }
        // A missing Owner key clears any previous owner.
        ownerUuid = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }
}
