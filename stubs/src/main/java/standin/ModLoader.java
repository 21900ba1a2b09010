// The stand-in host's mod loader: finds the mod's classes on the class path and loads the mod as Forge would.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRATION_ORDER = List.of(
            Registries.f_256747_, Registries.f_256913_, Registries.f_256939_, Registries.f_256922_, Registries.f_256798_,
            Registries.f_279569_, Registries.f_256833_, Registries.f_256938_, Registries.f_256983_);
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "standin/");
    private static Object mod;

    // Loads the mod once per JVM and returns its @Mod instance.
    public static synchronized Object load() {
        // Only one mod is loaded per JVM: later calls return the same instance, and when several
        // classes carry @Mod the one last in class-name order wins, whereas Forge constructs every
        // mod it finds.
        if (mod != null) {
            return mod;
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = null;
        // Classes are found by searching class-path bytes for the annotation name, not from
        // mods.toml-described mod files and their annotation scan data as in Forge.
        for (Class<?> type : modClasses("Lnet/minecraftforge/fml/common/Mod")) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // With dist fixed at CLIENT, classes subscribed only for DEDICATED_SERVER are never
            // registered.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            if (type.isAnnotationPresent(Mod.class)) {
                modClass = type;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class on the class path");
        }
        ForgeMod.register(modBus);
        mod = construct(modClass);
        for (ResourceKey<? extends Registry<?>> key : REGISTRATION_ORDER) {
            modBus.post(new RegisterEvent(key));
        }
        for (ResourceKey<? extends Registry<?>> key : SimpleRegistry.keys()) {
            if (!REGISTRATION_ORDER.contains(key)) {
                modBus.post(new RegisterEvent(key));
            }
        }
        modBus.post(new EntityAttributeCreationEvent());
        // Every step here runs on the calling thread, while Forge dispatches FMLClientSetupEvent
        // to mods in parallel.
        loadClient(modBus);
        return mod;
    }

    // The integrated client: item extensions, baked model layers, entity renderers, then client setup.
    private static void loadClient(IEventBus modBus) {
        for (Item item : ForgeRegistries.ITEMS) {
            item.initializeClient(extensions -> IClientItemExtensions.BY_ITEM.put(item, extensions));
        }
        Minecraft minecraft = Minecraft.m_91087_();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.LAYER_DEFINITIONS.forEach((layer, definition) -> minecraft.m_167973_().roots.put(layer, definition.get()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(minecraft.m_167973_());
        EntityRenderersEvent.RENDERERS.forEach((type, provider) -> minecraft.entityRenderers.put(type, provider.m_174009_(context)));
        modBus.post(new FMLClientSetupEvent());
    }

    /**
     * A RuntimeException from the constructor is rethrown as is and other failures become
     * IllegalStateException; Forge reports construction failures as mod loading errors instead.
     */
    private static Object construct(Class<?> modClass) {
        try {
            return modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException("Failed to construct " + modClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass.getName(), e);
        }
    }

    // Classes outside the host packages whose constant pool names the given annotation (a prefix), loaded without initializing.
    static List<Class<?>> modClasses(String annotation) {
        byte[] marker = annotation.getBytes(StandardCharsets.UTF_8);
        Set<String> names = new TreeSet<>();
        for (Path root : classPathRoots()) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String name = root.relativize(file).toString().replace('\\', '/');
                            if (isCandidate(name) && mentionsMod(Files.readAllBytes(file), marker)) {
                                names.add(name);
                            }
                        }
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry entry : (Iterable<JarEntry>) jar.stream()::iterator) {
                            if (isCandidate(entry.getName())) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    if (mentionsMod(in.readAllBytes(), marker)) {
                                        names.add(entry.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + root, e);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    private static boolean isCandidate(String name) {
        return name.endsWith(".class") && !name.endsWith("module-info.class") && !name.startsWith("META-INF/")
                && HOST_PACKAGES.stream().noneMatch(name::startsWith);
    }

    private static boolean mentionsMod(byte[] bytes, byte[] marker) {
        outer:
        for (int i = 0; i <= bytes.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (bytes[i + j] != marker[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    // java.class.path entries, following the Class-Path of manifest-only jars (as Surefire uses).
    private static Set<Path> classPathRoots() {
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addRoot(Path.of(entry).toAbsolutePath().normalize(), roots);
            }
        }
        return roots;
    }

    private static void addRoot(Path root, Set<Path> roots) {
        if (!roots.add(root) || !Files.isRegularFile(root)) {
            return;
        }
        try (JarFile jar = new JarFile(root.toFile())) {
            String classPath = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath != null) {
                for (String relative : classPath.trim().split("\\s+")) {
                    addRoot(Path.of(new URL(root.toUri().toURL(), relative).toURI()).toAbsolutePath().normalize(), roots);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read class path entry " + root, e);
        }
    }
}
