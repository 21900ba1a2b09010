// Stand-in for net.minecraft.world.inventory.ContainerSynchronizer.
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
    void m_142145_(AbstractContainerMenu menu, int id, int value);
}
