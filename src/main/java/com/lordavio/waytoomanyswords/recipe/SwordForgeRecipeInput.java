/*
 * Carries the four forge slots to a recipe. getItem maps indices 0 to 3 to blade, guard, hilt and
 * core, and any other index yields an empty stack.
 */
package com.lordavio.waytoomanyswords.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record SwordForgeRecipeInput(
        ItemStack blade,
        ItemStack guard,
        ItemStack hilt,
        ItemStack core) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return switch (index) {
            case 0 -> blade;
            case 1 -> guard;
            case 2 -> hilt;
            case 3 -> core;
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public int size() {
        return 4;
    }
}
