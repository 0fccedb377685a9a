/*
 * Cactus variant that stays wherever it is placed and yields nothing when broken.
 */
package com.lordavio.waytoomanyswords.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class SummonedCactusBlock extends CactusBlock {
    public SummonedCactusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Returning true skips CactusBlock's check for solid neighbours and a sand or cactus block
        // below, so nearby blocks never pop this one off.
        return true; // Always can survive
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Overriding getDrops bypasses any loot table for this block.
        return Collections.emptyList(); // No drops
    }
}
