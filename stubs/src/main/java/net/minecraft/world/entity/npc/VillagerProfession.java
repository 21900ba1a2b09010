// Stand-in for net.minecraft.world.entity.npc.VillagerProfession.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String f_35600_) {
    public static final VillagerProfession f_35585_ = new VillagerProfession("none");
    public static final VillagerProfession f_35590_ = new VillagerProfession("farmer");
    public static final VillagerProfession f_35595_ = new VillagerProfession("mason");
    public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith");
    public static final VillagerProfession f_35599_ = new VillagerProfession("weaponsmith");

    @Override
    public String toString() {
        return this.f_35600_;
    }
}
