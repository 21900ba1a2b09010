/*
 * Boots the launcher once, then checks that the mod's content reached the registries. It checks
 * per-registry counts of keys in the armamentos_antiguedad namespace, that the creative tab
 * registry holds one key, and two named worldgen entries. It also requires an attribute entry for
 * each entity type of the mod and more than 200 entries in the mod's creative tab.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltabex.armamentosantiguedad.registry.ModCreativeTabs;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.SimpleRegistry;

class LoadingTest {
    @BeforeAll
    static void boot() {
        Launcher.boot(0);
    }

    /**
     * Keeps only keys whose m_135827_ part equals armamentos_antiguedad, so vanilla or other
     * entries in the same registry never change the count.
     */
    private static <T> long modEntries(ResourceKey<? extends Registry<T>> key) {
        return SimpleRegistry.of(key).getKeys().stream()
                .map(ResourceLocation::m_135827_).filter("armamentos_antiguedad"::equals).count();
    }

    @Test
    void registriesHoldTheModsContent() {
        // Every count is exact, so registering or removing one entry of the mod in any of these
        // registries means updating its number here.
        assertEquals(66, modEntries(Registries.f_256747_));
        assertEquals(221, modEntries(Registries.f_256913_));
        assertEquals(41, modEntries(Registries.f_256939_));
        assertEquals(3, modEntries(Registries.f_256922_));
        assertEquals(3, modEntries(Registries.f_256798_));
        assertEquals(4, modEntries(Registries.f_256833_));
        // This compares the whole registry, not just the mod's namespace, so any second tab, from
        // any namespace, breaks the list equality.
        assertEquals(List.of("armamentos_antiguedad:antiquity_armaments"),
                SimpleRegistry.of(Registries.f_279569_).getKeys().stream().map(Object::toString).toList());
        assertTrue(SimpleRegistry.of(Registries.f_256938_).containsKey(new ResourceLocation("armamentos_antiguedad", "flat_settlement")));
        assertTrue(SimpleRegistry.of(Registries.f_256983_).containsKey(new ResourceLocation("armamentos_antiguedad", "settlement_tree_clearing")));
        // Every entity type in the mod's namespace needs a key in
        // EntityAttributeCreationEvent.ATTRIBUTES; the type's toString names the one that lacks
        // it.
        ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("armamentos_antiguedad"))
                .forEach(type -> assertTrue(EntityAttributeCreationEvent.ATTRIBUTES.containsKey(type), type.toString()));
        // A lower bound only, so adding items never breaks this line.
        assertTrue(ModCreativeTabs.ANTIQUITY_ARMAMENTS.get().m_260957_().size() > 200);
    }
}
