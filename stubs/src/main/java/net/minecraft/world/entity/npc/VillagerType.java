// Stand-in for net.minecraft.world.entity.npc.VillagerType.
package net.minecraft.world.entity.npc;

public final class VillagerType {
    public static final VillagerType f_35819_ = new VillagerType("desert");
    public static final VillagerType f_35820_ = new VillagerType("jungle");
    public static final VillagerType f_35821_ = new VillagerType("plains");
    public static final VillagerType f_35823_ = new VillagerType("snow");
    public static final VillagerType f_35825_ = new VillagerType("taiga");

    private final String name;

    private VillagerType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
