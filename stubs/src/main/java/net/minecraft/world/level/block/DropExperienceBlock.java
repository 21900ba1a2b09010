// Stand-in for net.minecraft.world.level.block.DropExperienceBlock.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(BlockBehaviour.Properties properties, IntProvider xpRange) {
        // Ignores xpRange, which Minecraft's version uses for experience drops.
        super(properties);
    }
}
