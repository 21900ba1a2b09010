// The stand-in host's world presets: each data/<ns>/worldgen/world_preset/<path>.json on the class path, registered at server start.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

/**
 * register() adds an empty WorldPreset under the id of each preset file path that dataFiles()
 * finds under the class path's data roots; unlike the host, which decodes each preset's JSON, this
 * stub never reads the files.
 */
public final class WorldPresets {
    private static final Pattern FILE = Pattern.compile("data/([^/]+)/worldgen/world_preset/(.+)\\.json");

    public static void register() {
        SimpleRegistry<WorldPreset> registry = SimpleRegistry.of(Registries.f_256729_);
        for (String name : dataFiles()) {
            Matcher match = FILE.matcher(name);
            if (match.matches() && !registry.containsKey(new ResourceLocation(match.group(1), match.group(2)))) {
                registry.register(new ResourceLocation(match.group(1), match.group(2)), new WorldPreset());
            }
        }
    }

    // Names of every file under data/ in the class path's folders and jars.
    static List<String> dataFiles() {
        List<String> names = new ArrayList<>();
        try {
            for (URL root : Collections.list(WorldPresets.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        jar.stream().forEach(entry -> names.add(entry.getName()));
                    }
                } else {
                    Path dir = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.forEach(file -> names.add("data/" + dir.relativize(file).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
