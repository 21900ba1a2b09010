/*
 * Registers the mod's four world-generation feature types under the "armamentos_antiguedad"
 * namespace. Each is typed with NoneFeatureConfiguration, so any configured feature built on them
 * passes no settings, and everything they do is decided inside the feature classes themselves.
 */
package com.daltabex.armamentosantiguedad.registry;

import com.daltabex.armamentosantiguedad.world.LivingRiverFeature;
import com.daltabex.armamentosantiguedad.world.NaturalMountainFeature;
import com.daltabex.armamentosantiguedad.world.RegionalDecorationFeature;
import com.daltabex.armamentosantiguedad.world.RegionalInfrastructureFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Registro central de Features generadoras del mundo. */
public final class ModFeatures {
    /**
     * The register's element type is Feature<?>, keyed by Registries.f_256833_. The entries below
     * are looked up by the namespace plus their string id.
     */
    private static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.f_256833_, "armamentos_antiguedad");

    /**
     * Constructor references act as suppliers, so each feature instance is created once, when the
     * registry event fires.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> LIVING_RIVER = FEATURES.register(
            "living_river", LivingRiverFeature::new);
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> NATURAL_MOUNTAIN = FEATURES.register(
            "natural_mountain", NaturalMountainFeature::new);
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> REGIONAL_INFRASTRUCTURE = FEATURES.register(
            "regional_infrastructure", RegionalInfrastructureFeature::new);
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> REGIONAL_DECORATION = FEATURES.register(
            "regional_decoration", RegionalDecorationFeature::new);

    private ModFeatures() {
    }

    /**
     * This must receive the mod event bus before registration runs; otherwise none of the four
     * fields ever resolves.
     */
    public static void register(IEventBus bus) {
        FEATURES.register(bus);
    }
}
