// The stand-in host's game-test runner: runs every @GameTest of the mod's @GameTestHolder classes, as Forge's game-test server does.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

public final class GameTestRunner {
    private static int areas;

    public static List<Method> tests() {
        List<Method> tests = new ArrayList<>();
        // Only annotated holder classes are scanned; Forge also takes tests from
        // RegisterGameTestsEvent and runs only enabled game-test namespaces.
        for (Class<?> type : ModLoader.modClasses("Lnet/minecraftforge/gametest/GameTestHolder;")) {
            if (type.isAnnotationPresent(GameTestHolder.class)) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(GameTest.class)) tests.add(method);
                }
            }
        }
        tests.sort(Comparator.comparing(GameTestRunner::name));
        return tests;
    }

    private static String name(Method test) {
        return test.getDeclaringClass().getSimpleName() + "." + test.getName();
    }

    // Runs every test, prints each result and the totals; returns the number that failed.
    public static int runAll(MinecraftServer server) {
        List<Method> tests = tests();
        int failed = 0;
        for (Method test : tests) {
            String failure = run(server, test, helper -> { });
            System.out.println(name(test) + (failure == null ? " passed" : " failed: " + failure));
            if (failure != null) failed++;
        }
        System.out.println((tests.size() - failed) + " passed, " + failed + " failed");
        return failed;
    }

    // Places the test's template in a fresh overworld area, runs setUp then the test; null when it passed, else why it failed.
    public static String run(MinecraftServer server, Method test, Consumer<GameTestHelper> setUp) {
        // Only the template and timeout are read; batch, rotation steps, setup ticks and the
        // required flag of @GameTest are ignored, unlike Minecraft's runner.
        GameTest info = test.getAnnotation(GameTest.class);
        ResourceLocation id = template(test, info);
        ServerLevel level = server.m_129783_();
        int x = 30000 + 256 * areas++, z = -30000;
        BlockPos origin = new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z), z);
        GameTestHelper helper = new GameTestHelper(level, origin);
        try {
            if (!server.m_236738_().m_230407_(id).map(t -> t.m_230328_(level, origin, origin, new StructurePlaceSettings(), level.f_46441_, 2)).orElse(false)) {
                return "missing template " + id;
            }
            setUp.accept(helper);
            test.invoke(null, helper);
            String failure = "timed out after " + info.m_177043_() + " ticks";
            for (int tick = 0; !helper.succeeded && tick < info.m_177043_(); tick++) {
                Launcher.tick();
                if (helper.successCondition != null) {
                    try {
                        helper.successCondition.run();
                        helper.m_177412_();
                    } catch (GameTestAssertException e) {
                        failure = e.getMessage();
                    }
                }
            }
            return helper.succeeded ? null : failure;
        } catch (InvocationTargetException e) {
            return e.getCause() instanceof GameTestAssertException ? e.getCause().getMessage() : String.valueOf(e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return e.toString();
        } finally {
            helper.spawned.forEach(Entity::m_146870_);
        }
    }

    // Forge's naming: the test's namespace (else the holder's), its template (else the method name), prefixed by the class unless told not to.
    private static ResourceLocation template(Method test, GameTest info) {
        String namespace = info.templateNamespace().isEmpty() ? test.getDeclaringClass().getAnnotation(GameTestHolder.class).value() : info.templateNamespace();
        String path = info.m_177046_().isEmpty() ? test.getName().toLowerCase(Locale.ROOT) : info.m_177046_();
        PrefixGameTestTemplate prefix = test.isAnnotationPresent(PrefixGameTestTemplate.class)
                ? test.getAnnotation(PrefixGameTestTemplate.class) : test.getDeclaringClass().getAnnotation(PrefixGameTestTemplate.class);
        if (prefix == null || prefix.value()) path = test.getDeclaringClass().getSimpleName().toLowerCase(Locale.ROOT) + "." + path;
        return new ResourceLocation(namespace.isEmpty() ? "minecraft" : namespace, path);
    }
}
