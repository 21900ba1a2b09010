// Stand-in for net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = item("air", 64);
    public static final Item f_42329_ = block("dirt", Blocks.f_50493_);
    public static final Item f_42594_ = block("cobblestone", Blocks.f_50652_);
    public static final Item f_42647_ = block("oak_planks", Blocks.f_50705_);
    public static final Item f_42700_ = block("spruce_planks", Blocks.f_50741_);
    public static final Item f_41837_ = block("oak_log", Blocks.f_49999_);
    public static final Item f_42018_ = block("stone_bricks", Blocks.f_50222_);
    /**
     * A plain item here, though Minecraft's bricks item is a block item that places its block; the
     * obsidian item below is likewise plain here.
     */
    public static final Item f_41995_ = item("bricks", 64);
    public static final Item f_41999_ = item("obsidian", 64);
    public static final Item f_42412_ = item("arrow", 64);
    public static final Item f_42416_ = item("iron_ingot", 64);
    public static final Item f_42417_ = item("gold_ingot", 64);
    public static final Item f_42401_ = item("string", 64);
    public static final Item f_42405_ = item("wheat", 64);
    public static final Item f_42406_ = item("bread", 64);
    public static final Item f_42450_ = item("saddle", 1);
    public static final Item f_42454_ = item("leather", 64);
    public static final Item f_42461_ = item("clay_ball", 64);
    public static final Item f_42484_ = item("flint", 64);
    public static final Item f_42516_ = item("paper", 64);
    public static final Item f_42534_ = item("lapis_lazuli", 64);
    public static final Item f_42616_ = item("emerald", 64);
    public static final Item f_42651_ = item("iron_horse_armor", 1);
    public static final Item f_42652_ = item("golden_horse_armor", 1);
    public static final Item f_42654_ = item("leather_horse_armor", 1);
    public static final Item f_42799_ = item("honey_bottle", 16);
    public static final Item f_151049_ = item("amethyst_shard", 64);
    public static final Item f_151050_ = item("raw_iron", 64);
    public static final Item f_151052_ = item("copper_ingot", 64);

    private static Item item(String id, int stacksTo) {
        return register(id, new Item(new Item.Properties().m_41487_(stacksTo)));
    }

    private static Item block(String id, Block block) {
        return register(id, new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
