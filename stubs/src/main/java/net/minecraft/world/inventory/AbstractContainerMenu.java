// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    @Nullable
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        // No index is stored on the slot, which vanilla assigns here.
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    // The host links the client copy here; every data slot is sent at once, as on opening.
    public void m_150399_(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        for (int id = 0; id < dataSlots.size(); id++) {
            dataSlots.get(id).m_39409_();
            synchronizer.m_142145_(this, id, (short) dataSlots.get(id).m_6501_());
        }
    }

    // Changed data slots go to the client as shorts, like the vanilla packet.
    public void m_38946_() {
        // Only data slots are checked; slot contents are not sent, unlike vanilla.
        for (int id = 0; id < dataSlots.size(); id++) {
            if (dataSlots.get(id).m_39409_() && synchronizer != null) {
                synchronizer.m_142145_(this, id, (short) dataSlots.get(id).m_6501_());
            }
        }
    }

    public void m_7511_(int id, int value) {
        dataSlots.get(id).m_6422_(value);
    }

    public boolean m_6366_(Player player, int id) {
        return false;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);
}
