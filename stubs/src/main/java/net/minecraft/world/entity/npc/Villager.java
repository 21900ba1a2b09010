// Stand-in for net.minecraft.world.entity.npc.Villager.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Only the villager data and the mob features; no brain behaviours, trades or gossip. */
public class Villager extends AbstractVillager {
    private VillagerData villagerData;

    public Villager(EntityType<? extends Villager> type, Level level, VillagerType villagerType) {
        super(type, level);
        this.villagerData = new VillagerData(villagerType, VillagerProfession.f_35585_, 1);
    }

    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0);
    }

    public VillagerData m_7141_() {
        return this.villagerData;
    }

    public void m_34375_(VillagerData data) {
        // Only stores the data; vanilla also drops offers when the profession changes.
        this.villagerData = data;
    }
}
