// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    // Loot tables are not modelled: one read from a tag is kept and written back, never unpacked.
    @Nullable
    private String lootTable;

    /**
     * Empty here, whereas vanilla fills the container from the stored loot table and then clears
     * it.
     */
    public void m_59640_(@Nullable Player player) {
    }

    /**
     * The LootTableSeed entry is neither read here nor written in m_59634_, unlike vanilla.
     */
    protected boolean m_59631_(CompoundTag tag) {
        lootTable = tag.m_128441_("LootTable") ? tag.m_128461_("LootTable") : null;
        return lootTable != null;
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (lootTable != null) {
            tag.m_128359_("LootTable", lootTable);
        }
        return lootTable != null;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        m_59640_(null);
        return m_7086_().get(slot);
    }
}
