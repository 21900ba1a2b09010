// Stand-in for net.minecraft.world.level.block.state.properties.EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    /**
     * The list is stored uncopied, with no duplicate-name check, which Minecraft's enum property
     * throws on.
     */
    protected EnumProperty(String name, Class<T> clazz, List<T> values) {
        super(name, clazz);
        this.values = values;
    }

    @Override
    public Collection<T> m_6908_() {
        return values;
    }
}
