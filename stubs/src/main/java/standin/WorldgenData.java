// The stand-in host's worldgen data from data/<ns>/worldgen/ and data/<ns>/forge/biome_modifier/, decoded through the registered types.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

/**
 * Reads worldgen JSON from class path files found by WorldPresets.dataFiles rather than from
 * loaded data packs: register() decodes each structure with its type's codec, addedFeatures()
 * follows each forge:add_features modifier through its placed and configured feature files to a
 * feature type, and processors() decodes a processor list; a missing file or unregistered type
 * throws IllegalStateException.
 */
public final class WorldgenData {
    private static final Pattern STRUCTURE = Pattern.compile("data/([^/]+)/worldgen/structure/(.+)\\.json");
    private static final Pattern MODIFIER = Pattern.compile("data/[^/]+/forge/biome_modifier/.+\\.json");

    // At server start: each structure, decoded by the codec of its registered type, into the structure registry.
    public static void register() {
        SimpleRegistry<Structure> registry = SimpleRegistry.of(Registries.f_256944_);
        for (String name : WorldPresets.dataFiles()) {
            Matcher match = STRUCTURE.matcher(name);
            ResourceLocation id = match.matches() ? new ResourceLocation(match.group(1), match.group(2)) : null;
            if (id == null || registry.containsKey(id)) continue;
            Map<?, ?> json = (Map<?, ?>) read(name);
            StructureType<?> type = registered(Registries.f_256938_, json.get("type"));
            registry.register(id, type.codec().parse(json).getOrThrow());
        }
    }

    // The placed features that forge:add_features biome modifiers add, by id, each as its configured feature's registered feature.
    public static Map<String, Feature<?>> addedFeatures() {
        Map<String, Feature<?>> features = new LinkedHashMap<>();
        for (String name : WorldPresets.dataFiles()) {
            if (!MODIFIER.matcher(name).matches()) continue;
            Map<?, ?> modifier = (Map<?, ?>) read(name);
            if (!"forge:add_features".equals(modifier.get("type"))) continue;
            Object listed = modifier.get("features");
            for (Object placed : listed instanceof List<?> list ? list : List.of(listed)) {
                Object configured = ((Map<?, ?>) read(file(placed, "placed_feature"))).get("feature");
                features.put((String) placed, registered(Registries.f_256833_, ((Map<?, ?>) read(file(configured, "configured_feature"))).get("type")));
            }
        }
        return features;
    }

    // The processors of a processor list, each decoded by the codec of its registered processor type.
    public static List<StructureProcessor> processors(ResourceLocation list) {
        List<StructureProcessor> processors = new ArrayList<>();
        for (Object each : (List<?>) ((Map<?, ?>) read(file(list.toString(), "processor_list"))).get("processors")) {
            StructureProcessorType<?> type = registered(Registries.f_256983_, ((Map<?, ?>) each).get("processor_type"));
            processors.add(type.codec().parse(each).getOrThrow());
        }
        return processors;
    }

    private static <T> T registered(ResourceKey<? extends Registry<T>> key, Object id) {
        T value = SimpleRegistry.of(key).getValue(new ResourceLocation((String) id));
        if (value == null) throw new IllegalStateException("Unknown " + key.m_135782_() + " " + id);
        return value;
    }

    private static String file(Object id, String folder) {
        ResourceLocation location = new ResourceLocation((String) id);
        return "data/" + location.m_135827_() + "/worldgen/" + folder + "/" + location.m_135815_() + ".json";
    }

    private static Object read(String name) {
        Object json = Json.read(name);
        if (json == null) throw new IllegalStateException("Missing " + name);
        return json;
    }
}
