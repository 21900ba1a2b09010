/*
 * Draws items of the armamentos_antiguedad namespace with the shield models. m_108829_ maps the
 * stack's registry id to a bare shield name. It uses that name to pick both a prebuilt
 * HistoricalShieldModel and a texture path, then draws the model between m_85836_ and m_85849_ on
 * the given PoseStack. Items from another namespace get the hoplon name.
 */
package com.daltabex.armamentosantiguedad.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class HistoricalShieldRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Filled once per renderer instance, with one model per name. Map.of throws on duplicate keys,
     * and the map cannot be changed later. The keys match the HistoricalShieldModel layer names
     * without the _shield suffix.
     */
    private final Map<String, HistoricalShieldModel> shieldModels = Map.of(
            "hoplon", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.HOPLON_LAYER)),
            "scutum", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.SCUTUM_LAYER)),
            "egyptian", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.EGYPTIAN_LAYER)),
            "chimalli", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.CHIMALLI_LAYER)),
            "persian_dipylon", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.PERSIAN_DIPYLON_LAYER)),
            "celtic_oval", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.CELTIC_OVAL_LAYER)),
            "han_lacquer", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.HAN_LACQUER_LAYER)),
            "viking_round", new HistoricalShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(HistoricalShieldModel.VIKING_ROUND_LAYER)));

    public HistoricalShieldRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        // Flip Y and Z so the model renders the right way up, as the vanilla shield does.
        poseStack.m_85841_(1.0F, -1.0F, -1.0F);

        String shieldName = getShieldName(stack);
        ResourceLocation texture = getShieldTexture(shieldName);
        // getOrDefault covers names with no model. For example, armamentos_antiguedad:round_shield
        // gives round, which draws the hoplon shape but still asks for
        // textures/entity/shield/round.png, because the texture was already chosen from the name.
        HistoricalShieldModel shieldModel = shieldModels.getOrDefault(shieldName, shieldModels.get("hoplon"));
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(bufferSource, shieldModel.m_103119_(texture), true, stack.m_41790_());

        // Passes 1.0 for all four colour values.
        shieldModel.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    private static String getShieldName(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Items with no registry key, or from another namespace, get the hoplon name, so they take
        // the hoplon texture as well as the hoplon model.
        if (itemId == null || !"armamentos_antiguedad".equals(itemId.m_135827_())) {
            return "hoplon";
        }

        // Strips only a trailing _shield, so scutum_shield gives scutum. A path without that
        // ending is returned whole, and the $ anchor leaves any inner _shield_ untouched.
        return itemId.m_135815_().replaceFirst("_shield$", "");
    }

    /**
     * The path is built from the name as given, with no check that the file exists.
     */
    private static ResourceLocation getShieldTexture(String textureName) {
        return ResourceLocation.fromNamespaceAndPath("armamentos_antiguedad",
                "textures/entity/shield/" + textureName + ".png");
    }
}
