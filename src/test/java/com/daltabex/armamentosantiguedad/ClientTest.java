/*
 * Checks the mod's client side on the booted host. Every registered layer must bake, and each mod
 * entity's renderer must give a texture, plus the right arm poses for archers. Bow and shield item
 * properties must follow the stack in use, and each culture's armour and each shield must draw
 * exactly the cubes of its baked layer. drawn is the shared tool: the model under test and the
 * baked layer both render through it, and their sorted cube lists are compared.
 */
package com.daltabex.armamentosantiguedad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.daltabex.armamentosantiguedad.client.*;
import com.daltabex.armamentosantiguedad.item.*;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationArcherEntity;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.HumanoidModel.ArmPose;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ClientTest {
    /**
     * The namespace both filters the registries and builds the expected texture locations.
     */
    private static final String MOD = "armamentos_antiguedad";

    @BeforeAll
    static void boot() {
        Launcher.boot(0);
    }

    /**
     * Keeps registry order and returns a new ArrayList that callers may change, as the bow test
     * does with removeIf.
     */
    private static <T> List<T> mod(Iterable<T> registry, Function<T, ResourceLocation> key) {
        List<T> out = new ArrayList<>();
        registry.forEach(v -> { if (key.apply(v).m_135827_().equals(MOD)) out.add(v); });
        return out;
    }

    private static ModelPart bake(ModelLayerLocation layer) {
        // Bakes a layer from the client's model set. It is used both to check every layer and as
        // the reference in the rendering comparisons.
        return Minecraft.m_91087_().m_167973_().m_171103_(layer);
    }

    // The cubes a draw call hands to the vertex consumer, sorted; the pose stack must end balanced.
    private static List<String> drawn(BiConsumer<PoseStack, VertexConsumer> draw) {
        List<String> cubes = new ArrayList<>();
        PoseStack pose = new PoseStack();
        // Only cube is overridden, so each cube drawn is recorded, duplicates included. Because
        // the list is sorted, two draws match when they show the same cubes in any order.
        draw.accept(pose, new VertexConsumer() {
            @Override
            public void cube(CubeDefinition cube) {
                cubes.add(cube.toString());
            }
        });
        assertEquals(0, pose.depth());
        Collections.sort(cubes);
        return cubes;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void layersBakeAndRenderersShowArchersAndVillagers() {
        // There must be 47 layer definitions, each of which must bake; the 41 mod entity types are
        // then checked one by one.
        assertEquals(47, EntityRenderersEvent.LAYER_DEFINITIONS.size());
        EntityRenderersEvent.LAYER_DEFINITIONS.keySet().forEach(ClientTest::bake);
        List<EntityType<?>> types = mod(ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES::getKey);
        assertEquals(41, types.size());
        for (EntityType<?> type : types) {
            EntityRenderer renderer = Minecraft.m_91087_().entityRenderers.get(type);
            Entity entity = type.m_20615_(Launcher.player().m_9236_());
            // With m_21561_ true, one pose field must read BOW_AND_ARROW and the other EMPTY. With
            // it false, the first drops back to EMPTY, so the bow pose follows that flag.
            if (entity instanceof CivilizationArcherEntity archer) {
                HumanoidModel model = (HumanoidModel) ((LivingEntityRenderer) renderer).m_7200_();
                archer.m_21561_(true);
                model.m_6839_(archer, 0, 0, 0);
                assertEquals(List.of(ArmPose.BOW_AND_ARROW, ArmPose.EMPTY), List.of(model.f_102816_, model.f_102815_));
                archer.m_21561_(false);
                model.m_6839_(archer, 0, 0, 0);
                assertEquals(ArmPose.EMPTY, model.f_102816_);
            } else if (entity instanceof CivilizationVillagerEntity) {
                String stem = "textures/entity/" + ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_();
                for (int k = 0; k < 3; k++) {
                    // UUIDs whose low half is 0, 1 and 2 must pick the base texture, _variant_1
                    // and _variant_2. For a type with path p and k = 2, that gives
                    // textures/entity/p_variant_2.png.
                    entity.m_20084_(new UUID(0, k));
                    assertEquals(stem + List.of("", "_variant_1", "_variant_2").get(k) + ".png", renderer.m_5478_(entity).m_135815_());
                }
            } else {
                // Every other entity only has to yield a texture without throwing.
                renderer.m_5478_(entity);
            }
        }
    }

    @Test
    void bowsPullAndShieldsBlockWhileUsed() {
        ServerPlayer player = Launcher.player();
        ResourceLocation pull = new ResourceLocation("minecraft", "pull"), pulling = new ResourceLocation("minecraft", "pulling");
        ResourceLocation blocking = new ResourceLocation("minecraft", "blocking");
        List<Item> items = mod(ForgeRegistries.ITEMS, ForgeRegistries.ITEMS::getKey);
        // The mod has 16 bows and shields, 8 of them shields per the shield test. Each is held and
        // used for 4 ticks.
        items.removeIf(item -> !(item instanceof HistoricalBowItem || item instanceof HistoricalShieldItem));
        assertEquals(16, items.size());
        for (Item item : items) {
            ItemStack stack = new ItemStack(item), other = stack.m_41777_();
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            player.m_6672_(InteractionHand.MAIN_HAND);
            for (int i = 0; i < 4; i++) {
                Launcher.tick();
            }
            List<Float> values = new ArrayList<>();
            for (ItemStack s : List.of(stack, other)) {
                // Values are read for the stack in use and for an unused copy. A bow gives pull
                // 0.2 and pulling 1 while its copy gives 0 and 0; a shield gives blocking 1 and
                // its copy 0. So the properties follow the stack being used, not the item.
                for (ResourceLocation name : item instanceof HistoricalBowItem ? List.of(pull, pulling) : List.of(blocking)) {
                    values.add(ItemProperties.m_117829_(item, name).m_142187_(s, null, player, 0));
                }
            }
            assertEquals(item instanceof HistoricalBowItem ? List.of(0.2F, 1F, 0F, 0F) : List.of(1F, 0F), values, item.toString());
            // Stops the use and empties the hand so the next item starts fresh.
            player.m_5810_();
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void eachCulturesArmourGivesItsModelForEachSlot() {
        // Eight armour classes, each paired with its model's layerFor.
        Map<Class<?>, Function<ArmorItem.Type, ModelLayerLocation>> cultures = Map.of(
                CelticArmorItem.class, CelticArmorModel::layerFor, EgyptianArmorItem.class, EgyptianArmorModel::layerFor,
                GreekArmorItem.class, GreekArmorModel::layerFor, HanArmorItem.class, HanArmorModel::layerFor,
                JaguarArmorItem.class, JaguarArmorModel::layerFor, PersianArmorItem.class, PersianArmorModel::layerFor,
                RomanArmorItem.class, RomanArmorModel::layerFor, VikingArmorItem.class, VikingArmorModel::layerFor);
        Set<List<String>> models = new HashSet<>();
        for (Item item : ForgeRegistries.ITEMS) {
            // The match is on the exact class, so a subclass of these would be skipped.
            if (cultures.containsKey(item.getClass())) {
                ArmorItem.Type type = ((ArmorItem) item).m_266204_();
                ItemStack stack = new ItemStack(item);
                // The model comes from the item's client extensions for the slot's equipment slot.
                // It must draw the same cubes as the layer layerFor gives for that slot.
                HumanoidModel<?> model = IClientItemExtensions.of(stack)
                        .getHumanoidArmorModel(Launcher.player(), stack, type.m_266308_(), null);
                ModelPart root = bake(cultures.get(item.getClass()).apply(type));
                List<String> cubes = drawn((p, c) -> model.m_7695_(p, c, 0, 0, 1, 1, 1, 1));
                assertEquals(drawn((p, c) -> root.m_104306_(p, c, 0, 0, 1, 1, 1, 1)), cubes, item.toString());
                models.add(cubes);
            }
        }
        // Thirty-two distinct cube lists mean that no two of the 8 cultures × 4 armour slots share
        // a model.
        assertEquals(32, models.size());
    }

    @Test
    void shieldRendererDrawsEachShieldsModelAndTexture() {
        Set<List<String>> models = new HashSet<>();
        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof HistoricalShieldItem) {
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
                ItemStack stack = new ItemStack(item);
                List<RenderType> types = new ArrayList<>();
                // The buffer function records every render type asked for and returns the
                // capturing consumer.
                List<String> cubes = drawn((p, c) -> IClientItemExtensions.of(stack).getCustomRenderer()
                        .m_108829_(stack, ItemDisplayContext.NONE, p, type -> { types.add(type); return c; }, 0, 0));
                ModelPart root = bake(new ModelLayerLocation(id, "main"));
                assertEquals(drawn((p, c) -> root.m_104306_(p, c, 0, 0, 1, 1, 1, 1)), cubes, id.toString());
                // The expected texture drops "_shield" from the item id, so an id x_shield expects
                // textures/entity/shield/x.png, and only that one render type may be requested.
                String texture = "textures/entity/shield/" + id.m_135815_().replace("_shield", "") + ".png";
                assertEquals(List.of(RenderType.m_110446_(new ResourceLocation(MOD, texture))), types);
                models.add(cubes);
            }
        }
        // All eight shields must draw distinct models.
        assertEquals(8, models.size());
    }
}
