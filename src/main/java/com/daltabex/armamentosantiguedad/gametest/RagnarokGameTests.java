/*
 * Game tests that load the mod's temple and barracks structure templates and check what they
 * contain and how their altars behave. Some tests assert that blocks sit at fixed positions
 * relative to the template origin and then report success. Two tests apply an altar blessing to a
 * spawned mob and wait until its effects appear. The last test round-trips a warrior's military
 * order through entity save data and compares the re-written tag fields. The holder and template
 * annotations resolve the template names below inside the mod namespace, without a class-name
 * prefix.
 */
package com.daltabex.armamentosantiguedad.gametest;

import com.daltabex.armamentosantiguedad.block.HanRiteAltarBlock;
import com.daltabex.armamentosantiguedad.block.ThorAltarBlock;
import com.daltabex.armamentosantiguedad.registry.ModBlocks;
import com.daltabex.armamentosantiguedad.registry.ModEntities;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationWarriorEntity;
import com.daltabex.armamentosantiguedad.world.entity.MilitaryOrder;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("armamentos_antiguedad")
@PrefixGameTestTemplate(false)
public final class RagnarokGameTests {
    private RagnarokGameTests() {
    }

    @GameTest(templateNamespace = "armamentos_antiguedad", m_177046_ = "viking_hof_of_thor")
    public static void thorOfferingAppliesCombatBlessing(GameTestHelper helper) {
        // The position is relative to the template origin, so if the structure file moves the
        // altar this coordinate must move with it.
        BlockPos altarPos = new BlockPos(16, 3, 20);
        helper.m_177208_(ModBlocks.THOR_ALTAR.get(), altarPos);

        // The blessing is called directly on the block instance rather than through an offering
        // interaction, so this test covers only the effect logic.
        Mob visitor = helper.m_177321_(EntityType.f_20501_, 12, 3, 12);
        ((ThorAltarBlock) ModBlocks.THOR_ALTAR.get()).applyBlessing(visitor);

        // The check is retried each tick until both effects are present, so effects applied a tick
        // later still pass; the test fails only if they never appear before the timeout.
        helper.m_177279_(() -> {
            helper.m_246336_(visitor.m_21023_(MobEffects.f_19600_), "Thor must grant Strength after a copper offering");
            helper.m_246336_(visitor.m_21023_(MobEffects.f_19606_), "Thor must grant Resistance after a copper offering");
        });
    }

    @GameTest(templateNamespace = "armamentos_antiguedad", m_177046_ = "han_altar_of_heaven_and_ancestors")
    public static void tianOfferingAppliesCelestialBlessing(GameTestHelper helper) {
        BlockPos altarPos = new BlockPos(17, 4, 8);
        helper.m_177208_(ModBlocks.TIAN_ALTAR.get(), altarPos);

        // As with Thor, the blessing is applied directly, so this checks the effects and not how
        // an offering is made.
        Mob visitor = helper.m_177321_(EntityType.f_20501_, 12, 3, 12);
        ((HanRiteAltarBlock) ModBlocks.TIAN_ALTAR.get()).applyBlessing(visitor);

        helper.m_177279_(() -> {
            helper.m_246336_(visitor.m_21023_(MobEffects.f_19591_), "Tian must grant Slow Falling after an amethyst offering");
            helper.m_246336_(visitor.m_21023_(MobEffects.f_19611_), "Tian must grant Night Vision after an amethyst offering");
        });
    }

    @GameTest(templateNamespace = "armamentos_antiguedad", m_177046_ = "han_altar_of_heaven_and_ancestors")
    public static void hanTempleContainsBothRites(GameTestHelper helper) {
        // Both rites must exist in the one template: the heavenly altar sits at y 4 and the
        // ancestors altar at y 3.
        helper.m_177208_(ModBlocks.TIAN_ALTAR.get(), new BlockPos(17, 4, 8));
        helper.m_177208_(ModBlocks.ANCESTORS_ALTAR.get(), new BlockPos(17, 3, 24));
        // Success is reached only if every block assertion above passed, because a failed
        // assertion ends the test.
        helper.m_177412_();
    }

    @GameTest(templateNamespace = "armamentos_antiguedad", m_177046_ = "viking_hof_of_thor")
    public static void vikingHofContainsSafeRiteBlocks(GameTestHelper helper) {
        helper.m_177208_(ModBlocks.THOR_ALTAR.get(), new BlockPos(16, 3, 20));
        // These two vanilla blocks are expected in the hof alongside the altar, at these exact
        // relative positions.
        helper.m_177208_(Blocks.f_50683_, new BlockPos(16, 3, 13));
        helper.m_177208_(Blocks.f_152587_, new BlockPos(16, 7, 22));
        helper.m_177412_();
    }

    @GameTest(templateNamespace = "armamentos_antiguedad", m_177046_ = "greek_hoplite_barracks")
    public static void recruitmentStationsRemainRegisteredAndEmbedded(GameTestHelper helper) {
        // Registry sizes are compared with fixed counts, for example 8 civilizations times 4
        // stations gives 32, so adding or removing a station or civilization means updating these
        // numbers.
        helper.m_246336_(ModBlocks.RECRUITMENT_STATIONS.size() == 32, "All eight civilizations must retain four recruitment stations each");
        helper.m_246336_(ModBlocks.LEADERSHIP_BLOCKS.size() == 8, "Every civilization must retain exactly one leadership seat");
        helper.m_246336_(ModBlocks.WORK_DEPOTS.size() == 4, "The four shared worker depots must remain available");
        // Beyond registration, this confirms that the Greek barracks station is actually placed in
        // the barracks template.
        helper.m_177208_(ModBlocks.RECRUITMENT_STATIONS.get("greek_barracks_recruitment").get(), new BlockPos(9, 2, 10));
        helper.m_177412_();
    }

    @GameTest(templateNamespace = "armamentos_antiguedad", m_177046_ = "greek_courtyard_house")
    public static void militaryOrderSurvivesSaveAndLoad(GameTestHelper helper) {
        // Two separate hoplites are created: one writes its data and the other reads it, so the
        // test covers both saving and loading rather than an in-memory field.
        CivilizationWarriorEntity saved = ModEntities.GREEK_HOPLITE.get()
                .m_20615_(helper.m_177100_());
        CivilizationWarriorEntity loaded = ModEntities.GREEK_HOPLITE.get()
                .m_20615_(helper.m_177100_());
        // Either entity may be null; the assertion fails the test in that case, and the guard
        // keeps the code below from touching a null entity.
        helper.m_246336_(saved != null && loaded != null, "The hoplite entity must be constructible for save testing");
        if (saved == null || loaded == null) {
            return;
        }

        // The anchor is converted to an absolute world position, so it matches wherever the
        // template was placed.
        BlockPos anchor = helper.m_177449_(new BlockPos(5, 1, 5));
        UUID leaderId = UUID.randomUUID();
        saved.assignMilitaryOrder(MilitaryOrder.DEFEND_POSITION, anchor, leaderId);
        CompoundTag tag = new CompoundTag();
        // The data is written, read into the second entity, then written again; comparing the
        // re-written tag proves the loaded entity kept the values, not only that the first tag
        // held them.
        saved.m_7380_(tag);
        loaded.m_7378_(tag);

        CompoundTag roundTripped = new CompoundTag();
        loaded.m_7380_(roundTripped);
        helper.m_246336_("DEFEND_POSITION".equals(roundTripped.m_128461_("MilitaryOrder")), "A defender order must survive entity serialization");
        // The anchor is stored as a packed long, so it is compared with the same position packed
        // the same way.
        helper.m_246336_(roundTripped.m_128454_("CommandAnchor") == anchor.m_121878_(), "The defender anchor must survive entity serialization");
        // The leader's id is read back from the tag key Recruiter.
        helper.m_246336_(leaderId.equals(roundTripped.m_128342_("Recruiter")), "The owning leader must survive entity serialization");
        helper.m_177412_();
    }
}
