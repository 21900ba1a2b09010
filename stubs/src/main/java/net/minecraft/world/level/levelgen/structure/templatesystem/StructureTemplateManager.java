// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Templates read once from the host's resources (the class path, as from the mod jar): data/<ns>/structures/<path>.nbt.
public class StructureTemplateManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(StructureTemplateManager.class);
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new ConcurrentHashMap<>();
    private final ClassLoader resources;

    public StructureTemplateManager() {
        this(StructureTemplateManager.class.getClassLoader());
    }

    public StructureTemplateManager(ClassLoader resources) {
        this.resources = resources;
    }

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, this::load);
    }

    private Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = resources.getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            StructureTemplate template = new StructureTemplate();
            // No data-version upgrade is applied here; Minecraft updates older saved templates
            // with its data fixer before loading them.
            template.load(NbtIo.m_128939_(in));
            return Optional.of(template);
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Couldn't load structure {}", id, e);
            return Optional.empty();
        }
    }
}
