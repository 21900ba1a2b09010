/*
 * Boots one server for the class and runs the game tests that GameTestRunner collects against it.
 * One case expects exactly six tests and a runAll result of 0. The other reruns two named tests
 * with a hook that changes the block at BlockPos(16, 3, 20), and expects a non-null failure naming
 * thor_altar.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.GameTestRunner;
import standin.Launcher;

class GameTestRunnerTest {
    /**
     * Set once in boot, which JUnit runs before either test, and shared by both.
     */
    private static MinecraftServer server;

    @BeforeAll
    static void boot() {
        server = Launcher.boot(0);
    }

    @Test
    void theSixRagnarokGameTestsPass() {
        assertEquals(6, GameTestRunner.tests().size());
        assertEquals(0, GameTestRunner.runAll(server));
    }

    @Test
    void aTemplateWithoutItsAltarFailsTheMatchingGameTest() {
        List<Method> tests = GameTestRunner.tests();
        // Both names must exist among the collected tests; otherwise orElseThrow fails the case
        // before run is reached.
        for (String name : List.of("thorOfferingAppliesCombatBlessing", "vikingHofContainsSafeRiteBlocks")) {
            Method test = tests.stream().filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
            String failure = GameTestRunner.run(server, test,
                    helper -> helper.m_177100_().m_7731_(helper.m_177449_(new BlockPos(16, 3, 20)), Blocks.f_50016_.m_49966_(), 2));
            // A null result means the test passed despite the hook, so the null check comes first
            // and the message includes the test name.
            assertTrue(failure != null && failure.contains("thor_altar"), name + ": " + failure);
        }
    }
}
