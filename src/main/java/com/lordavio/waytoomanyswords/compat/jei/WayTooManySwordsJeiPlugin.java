/*
 * JEI plugin that registers the sword forge category, fills it with the recipes the client
 * currently knows, and makes the forge block the category's catalyst.
 */
package com.lordavio.waytoomanyswords.compat.jei;

import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class WayTooManySwordsJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath(WayTooManySwords.MODID, "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new SwordForgeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the client level's RecipeManager. If no level is loaded when JEI calls
        // this, mc.level is null, nothing is added and the category stays empty.
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            // getAllRecipesFor returns RecipeHolder wrappers, and the map step unwraps each one to
            // the SwordForgeRecipe that the category expects.
            List<SwordForgeRecipe> recipes = mc.level.getRecipeManager()
                    .getAllRecipesFor(ModRecipes.SWORD_FORGE_TYPE.get())
                    .stream().map(holder -> holder.value()).toList();
            registration.addRecipes(SwordForgeRecipeCategory.RECIPE_TYPE, recipes);
        }
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Linking the forge item to the category lets JEI list these recipes when the block is
        // looked up.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.SWORD_FORGE.get()),
                SwordForgeRecipeCategory.RECIPE_TYPE);
    }
}
