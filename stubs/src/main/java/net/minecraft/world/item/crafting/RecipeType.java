// Stand-in for Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    /**
     * Typed to ShapedRecipe here, not to CraftingRecipe as in Minecraft.
     */
    RecipeType<ShapedRecipe> CRAFTING = BuiltInRegistries.RECIPE_TYPE.register(ResourceLocation.withDefaultNamespace("crafting"),
            new RecipeType<>() {
            });
}
