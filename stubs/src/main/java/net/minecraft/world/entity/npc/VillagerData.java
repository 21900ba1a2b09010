// Stand-in for net.minecraft.world.entity.npc.VillagerData.
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final VillagerType type;
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerType type, VillagerProfession profession, int level) {
        this.type = type;
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public VillagerProfession m_35571_() {
        return this.profession;
    }

    public VillagerData m_35565_(VillagerProfession profession) {
        return new VillagerData(this.type, profession, this.level);
    }

    public VillagerData m_35561_(int level) {
        return new VillagerData(this.type, this.profession, level);
    }
}
