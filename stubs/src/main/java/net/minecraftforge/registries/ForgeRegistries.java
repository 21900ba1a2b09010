// Stand-in for net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import standin.SimpleRegistry;

/**
 * Only six registries exist here, each a SimpleRegistry built for its vanilla key; Forge's class
 * has many more.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = SimpleRegistry.of(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = SimpleRegistry.of(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = SimpleRegistry.of(Registries.f_256939_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = SimpleRegistry.of(Registries.f_256922_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = SimpleRegistry.of(Registries.f_256798_);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = SimpleRegistry.of(Registries.f_256728_);
}
