// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues.forEach((attribute, value) -> this.instances.put(attribute, new AttributeInstance(attribute, value)));
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return this.instances.get(attribute);
    }

    public boolean m_22171_(Attribute attribute) {
        return this.instances.containsKey(attribute);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = this.instances.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        }
        return instance.m_22135_();
    }
}
