/*
 * A 27-slot container behind WorkDepotBlock that villagers deposit into. Whether it takes a
 * villager's role comes from the owning block's DepotType. addResource merges or places items slot
 * by slot. findNearest scans loaded chunks around a position for the closest matching depot.
 * Players see it as a three-row chest menu whose title depends on the depot type.
 */
package com.daltabex.armamentosantiguedad.block.entity;

import com.daltabex.armamentosantiguedad.block.WorkDepotBlock;
import com.daltabex.armamentosantiguedad.registry.ModBlockEntities;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class WorkDepotBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * These are three rows of nine slots, matching the chest menu.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public WorkDepotBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WORK_DEPOT.get(), pos, state);
    }

    public WorkDepotBlock.DepotType depotType() {
        // A block that is not a WorkDepotBlock falls back to BUILD.
        return m_58900_().m_60734_() instanceof WorkDepotBlock block
                ? block.depotType() : WorkDepotBlock.DepotType.BUILD;
    }

    public boolean accepts(CivilizationVillagerEntity.WorkRole role) {
        return depotType().accepts(role);
    }

    /**
     * Any pending loot table is unpacked first so deposits land in the real contents. Slots are
     * walked in order. Matching partial stacks are topped up, and the first empty slot takes the
     * whole remainder as a copy. The argument is shrunk by what was stored, and the result is true
     * only when nothing is left. For example, 10 items meeting 60 of 64 move 4, and the remaining
     * 6 go to the next empty slot.
     */
    public boolean addResource(ItemStack stack) {
        m_59640_(null);
        for (int slot = 0; slot < items.size(); slot++) {
            final ItemStack existing = items.get(slot);
            if (!existing.m_41619_() && ItemStack.m_150942_(existing, stack)
                    && existing.m_41613_() < existing.m_41741_()) {
                final int moved = Math.min(stack.m_41613_(), existing.m_41741_() - existing.m_41613_());
                existing.m_41769_(moved);
                stack.m_41774_(moved);
            } else if (existing.m_41619_()) {
                items.set(slot, stack.m_41777_());
                stack.m_41764_(0);
            }
            if (stack.m_41619_()) {
                m_6596_();
                return true;
            }
        }
        m_6596_();
        return stack.m_41619_();
    }

    @Nullable
    public static BlockPos findNearest(ServerLevel level, BlockPos origin, CivilizationVillagerEntity.WorkRole role) {
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;
        final int chunkRadius = 4;
        final int originChunkX = origin.m_123341_() >> 4;
        final int originChunkZ = origin.m_123343_() >> 4;
        for (int chunkX = originChunkX - chunkRadius; chunkX <= originChunkX + chunkRadius; chunkX++) {
            for (int chunkZ = originChunkZ - chunkRadius; chunkZ <= originChunkZ + chunkRadius; chunkZ++) {
                if (!level.m_7232_(chunkX, chunkZ)) {
                    continue;
                }
                for (BlockEntity blockEntity : level.m_6325_(chunkX, chunkZ).m_62954_().values()) {
                    if (blockEntity instanceof WorkDepotBlockEntity depot && depot.accepts(role)) {
                        final double distance = depot.m_58899_().m_123331_(origin);
                        if (distance <= 64.0 * 64.0 && distance < bestDistance) {
                            bestDistance = distance;
                            best = depot.m_58899_().m_7949_();
                        }
                    }
                }
            }
        }
        return best;
    }

    @Override
    protected Component m_6820_() {
        // The depot type's key completes the translation key, for example the ".farm" suffix.
        return Component.m_237115_("container.armamentos_antiguedad.work_depot." + depotType().key);
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return ChestMenu.m_39237_(id, inventory, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The items are written only when no loot table is pending, and loading follows the same
        // rule.
        if (!m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, items);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt at the current size so that slots missing from the tag come back
        // empty.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        if (!m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, items);
        }
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }
}
