/*
 * Describes one sword-forge recipe: three required ingredients (blade, guard, hilt), an optional
 * core, and a result stack. matches hands the four input stacks to matchesSlots, which tests them
 * slot by slot in that order and stops at the first miss. Only after a match does assemble produce
 * the output.
 */
package com.lordavio.waytoomanyswords.recipe;

import com.lordavio.waytoomanyswords.registry.ModRecipes;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public record SwordForgeRecipe(
        SizedIngredient blade,
        SizedIngredient guard,
        SizedIngredient hilt,
        Optional<SizedIngredient> core,
        ItemStack result) implements Recipe<SwordForgeRecipeInput> {

    @Override
    public boolean matches(SwordForgeRecipeInput input, Level level) {
        return matchesSlots(input.blade(), input.guard(), input.hilt(), input.core());
    }

    public boolean matchesSlots(ItemStack bladeStack, ItemStack guardStack, ItemStack hiltStack, ItemStack coreStack) {
        return testSlot(this.blade, bladeStack)
                && testSlot(this.guard, guardStack)
                && testSlot(this.hilt, hiltStack)
                && testOptionalSlot(this.core, coreStack);
    }

    private boolean testSlot(SizedIngredient recipeIngredient, ItemStack inputStack) {
        return recipeIngredient.test(inputStack);
    }

    /**
     * When the recipe has no core, the core slot must be empty. An item placed there makes the
     * recipe fail instead of being ignored.
     */
    private boolean testOptionalSlot(Optional<SizedIngredient> recipeIngredient, ItemStack inputStack) {
        if (recipeIngredient.isEmpty()) {
            return inputStack.isEmpty();
        }

        return recipeIngredient.get().test(inputStack);
    }

    @Override
    public ItemStack assemble(SwordForgeRecipeInput input, HolderLookup.Provider registries) {
        // Copy so the crafted stack can be changed or consumed without altering the recipe's own
        // result, which getResultItem hands out directly.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // The forge uses four fixed slots rather than a crafting grid, so every size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.SWORD_FORGE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.SWORD_FORGE_TYPE.get();
    }
}
