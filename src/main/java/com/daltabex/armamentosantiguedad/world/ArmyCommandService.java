/*
 * Sends military orders to the owner's recruited warriors and archers near a position. Both
 * methods search the owner's level once per unit class and keep only units whose
 * getRecruiterUuid() equals owner.m_20148_(). They then call assignMilitaryOrder with the target
 * position and that same UUID, and return how many units were given an order.
 */
package com.daltabex.armamentosantiguedad.world;

import com.daltabex.armamentosantiguedad.world.entity.CivilizationArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.MilitaryOrder;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;

public final class ArmyCommandService {
    public static final int VILLAGE_COMMAND_RADIUS = 64;
    /**
     * Cap on the number of units a banner order reaches, shared by warriors and archers together
     * rather than counted per class.
     */
    private static final int BANNER_SQUAD_SIZE = 6;

    private ArmyCommandService() {
    }

    /**
     * Orders every matching unit in the box with no cap, so the result is warriors plus archers,
     * or 0 when none match.
     */
    public static int commandVillage(ServerPlayer owner, BlockPos buildingPos, MilitaryOrder order) {
        // The box is built from buildingPos with VILLAGE_COMMAND_RADIUS as the x and z arguments
        // and 28 as the y argument.
        AABB area = new AABB(buildingPos).m_82377_(VILLAGE_COMMAND_RADIUS, 28.0D, VILLAGE_COMMAND_RADIUS);
        int count = 0;
        for (CivilizationWarriorEntity warrior : owner.m_284548_().m_6443_(CivilizationWarriorEntity.class, area,
                entity -> owner.m_20148_().equals(entity.getRecruiterUuid()))) {
            warrior.assignMilitaryOrder(order, buildingPos, owner.m_20148_());
            count++;
        }
        for (CivilizationArcherEntity archer : owner.m_284548_().m_6443_(CivilizationArcherEntity.class, area,
                entity -> owner.m_20148_().equals(entity.getRecruiterUuid()))) {
            archer.assignMilitaryOrder(order, buildingPos, owner.m_20148_());
            count++;
        }
        return count;
    }

    /**
     * Warriors fill the squad first and archers take only the slots left over. With 4 warriors and
     * 5 archers in range, all 4 warriors and the 2 nearest archers get DEFEND_POSITION and 6 is
     * returned. With 8 warriors, 6 warriors get the order and the archer loop stops at once.
     */
    public static int commandBannerSquad(ServerPlayer owner, BlockPos bannerPos) {
        AABB area = new AABB(bannerPos).m_82377_(22.0D, 14.0D, 22.0D);
        // Units are sorted in ascending order of m_20275_ against bannerPos shifted by 0.5 on its
        // first and third coordinates, so the capped loops below reach closer units first.
        List<CivilizationWarriorEntity> warriors = owner.m_284548_().m_6443_(CivilizationWarriorEntity.class, area,
                entity -> owner.m_20148_().equals(entity.getRecruiterUuid())).stream()
                .sorted(Comparator.comparingDouble(entity -> entity.m_20275_(bannerPos.m_123341_() + 0.5D, bannerPos.m_123342_(), bannerPos.m_123343_() + 0.5D)))
                .toList();
        List<CivilizationArcherEntity> archers = owner.m_284548_().m_6443_(CivilizationArcherEntity.class, area,
                entity -> owner.m_20148_().equals(entity.getRecruiterUuid())).stream()
                .sorted(Comparator.comparingDouble(entity -> entity.m_20275_(bannerPos.m_123341_() + 0.5D, bannerPos.m_123342_(), bannerPos.m_123343_() + 0.5D)))
                .toList();
        int count = 0;
        for (CivilizationWarriorEntity warrior : warriors) {
            if (count >= BANNER_SQUAD_SIZE) {
                break;
            }
            warrior.assignMilitaryOrder(MilitaryOrder.DEFEND_POSITION, bannerPos, owner.m_20148_());
            count++;
        }
        for (CivilizationArcherEntity archer : archers) {
            if (count >= BANNER_SQUAD_SIZE) {
                break;
            }
            archer.assignMilitaryOrder(MilitaryOrder.DEFEND_POSITION, bannerPos, owner.m_20148_());
            count++;
        }
        return count;
    }
}
