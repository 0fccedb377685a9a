// Stand-in for Minecraft's CactusBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CactusBlock extends Block {
    /**
     * No growth, damage or survival rules here.
     */
    public CactusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
