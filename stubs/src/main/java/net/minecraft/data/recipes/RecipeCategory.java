// Stand-in for Minecraft's RecipeCategory: the recipe book group of a recipe.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    COMBAT, DECORATIONS
}
