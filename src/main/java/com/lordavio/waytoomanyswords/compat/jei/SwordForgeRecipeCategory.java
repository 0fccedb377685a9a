/*
 * Teaches JEI how to show a SwordForgeRecipe. The category draws a 160×70 region of the forge GUI
 * texture as its background and shows the forge block as its icon. setRecipe lays blade, guard and
 * hilt in a column at x=26. An optional core sits to their left on the guard's row, and the result
 * sits on that same row at the right.
 */
package com.lordavio.waytoomanyswords.compat.jei;

import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.registry.ModBlocks;

import java.util.Arrays;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SwordForgeRecipeCategory implements IRecipeCategory<SwordForgeRecipe> {
    /**
     * WayTooManySwordsJeiPlugin uses this same key when it adds recipes and the catalyst, so all
     * three registrations meet in one category.
     */
    public static final RecipeType<SwordForgeRecipe> RECIPE_TYPE = RecipeType.create(
            WayTooManySwords.MODID, "sword_forge", SwordForgeRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public SwordForgeRecipeCategory(IGuiHelper helper) {
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(WayTooManySwords.MODID,
                "textures/gui/container/sword_forge.png");
        // The region is cut from the texture's top-left corner. Slot coordinates in setRecipe are
        // relative to it.
        this.background = helper.createDrawable(texture, 0, 0, 160, 70);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.SWORD_FORGE.get()));
    }

    @Override
    public RecipeType<SwordForgeRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        // Reuses the block's translation key, so the category title matches the forge's in-game
        // name.
        return Component.translatable("block.waytoomanyswords.sword_forge");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SwordForgeRecipe recipe, IFocusGroup focuses) {
        // getItems lists every stack the ingredient accepts, and JEI cycles through them in the
        // slot. The three rows at y 12, 30 and 48 are 18 pixels apart, one slot height.
        builder.addSlot(RecipeIngredientRole.INPUT, 26, 12).addItemStacks(Arrays.asList(recipe.blade().getItems()));
        builder.addSlot(RecipeIngredientRole.INPUT, 26, 30).addItemStacks(Arrays.asList(recipe.guard().getItems()));
        builder.addSlot(RecipeIngredientRole.INPUT, 26, 48).addItemStacks(Arrays.asList(recipe.hilt().getItems()));

        // Without a core, no slot is added at all, so those recipes show only four slots.
        recipe.core().ifPresent(core -> {
            builder.addSlot(RecipeIngredientRole.INPUT, 8, 30).addItemStacks(Arrays.asList(core.getItems()));
        });

        builder.addSlot(RecipeIngredientRole.OUTPUT, 134, 30).addItemStack(recipe.result());
    }
}
