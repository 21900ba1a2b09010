// Stand-in for net.minecraft.world.damagesource.DamageType.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

/** The tags a damage type belongs to stand in for the data-driven damage type tags. */
public record DamageType(String f_268677_, Set<TagKey<DamageType>> tags) {
}
