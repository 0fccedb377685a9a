/*
 * Generates the mod's recipes at data-generation time. It builds shaped crafting-table recipes for
 * most swords and for the Sword Forge block, plus four recipes for the mod's own forge made
 * through ModSwordForgeRecipeBuilder. The base class supplies the registry lookup and calls
 * buildRecipes. Every builder ends with save on the shared RecipeOutput, which records the recipe
 * together with an unlock advancement. Crafting recipes take their id from the result item, while
 * forge recipes are saved under explicit ids.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

/**
 * The invisibility ingredient built at the start of buildRecipes is non-strict. A stack matches
 * when it is a plain potion item whose potion-contents component equals exactly the invisibility
 * potion with no custom color or effects, and any other components are ignored. Splash and
 * lingering potions are different items and do not match. Neither does the long invisibility
 * potion, because its contents name a different potion. The recipe's unlock criterion, by
 * contrast, fires on any potion item.
 */
public class ModRecipeProvider extends RecipeProvider {

    public ModRecipeProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pRegistries) {
        // The registry lookup future is handed to the base class, which resolves it before
        // buildRecipes runs.
        super(pOutput, pRegistries);
    }

    /**
     * Each shaped pattern is three rows of three characters, where a space is an empty cell. Blank
     * outer rows and columns are trimmed, so Bread Sword (" B ", " B ", " S ") becomes a
     * one-column shape that fits any column of the grid, and Vampire Sword becomes three wide and
     * two tall. Every pattern symbol needs a define and every define must be used, otherwise
     * building fails. Several unlockedBy calls combine with OR, so any one of them unlocks the
     * recipe, and at least one is required.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // Potion ingredient matched by its invisibility potion contents
        Ingredient INVISIBILITY_POTION = DataComponentIngredient.of(false,
                DataComponents.POTION_CONTENTS,
                new PotionContents(Potions.INVISIBILITY),
                new ItemLike[]{Items.POTION});

        // Vampire Sword: Fermented Spider Eye + Redstone + Iron Sword -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.VAMPIRE_SWORD.get())
                .pattern(" F ")
                .pattern("RSR")
                .pattern("   ")
                .define('F', Items.FERMENTED_SPIDER_EYE)
                .define('R', Items.REDSTONE)
                .define('S', Items.IRON_SWORD)
                .unlockedBy("has_redstone", has(Items.REDSTONE))
                .save(recipeOutput);

        // Bread Sword: Bread + Stick -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.BREAD_SWORD.get())
                .pattern(" B ")
                .pattern(" B ")
                .pattern(" S ")
                .define('B', Items.BREAD)
                .define('S', Items.STICK)
                .unlockedBy("has_bread", has(Items.BREAD))
                .save(recipeOutput);

        // Noob Sword: Egg + Dirt + Leather + Rotten Flesh + Wooden Sword -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.NOOB_SWORD.get())
                .pattern(" D ")
                .pattern("ESR")
                .pattern("LSL")
                .define('E', Items.EGG)
                .define('D', Items.DIRT)
                .define('L', Items.LEATHER)
                .define('R', Items.ROTTEN_FLESH)
                .define('S', Items.WOODEN_SWORD)
                .unlockedBy("has_egg", has(Items.EGG))
                .unlockedBy("has_leather", has(Items.LEATHER))
                .unlockedBy("has_rotten_flesh", has(Items.ROTTEN_FLESH))
                .unlockedBy("has_wooden_sword", has(Items.WOODEN_SWORD))
                .save(recipeOutput);

        // Dice Sword: Dice + Stick -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.DICE_SWORD.get())
                .pattern(" D ")
                .pattern(" D ")
                .pattern(" S ")
                .define('D', ModItems.DICE.get())
                .define('S', Items.STICK)
                .unlockedBy("has_dice", has(ModItems.DICE.get()))
                .save(recipeOutput);

        // Berserk Sword: Redstone Block + Quartz + Iron Sword + Blaze Powder + Crimson Stem -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.BERSERK_SWORD.get())
                .pattern(" R ")
                .pattern("QSQ")
                .pattern("BCB")
                .define('R', Items.REDSTONE_BLOCK)
                .define('Q', Items.QUARTZ)
                .define('S', Items.IRON_SWORD)
                .define('B', Items.BLAZE_POWDER)
                .define('C', Items.CRIMSON_STEM)
                .unlockedBy("has_blaze_powder", has(Items.BLAZE_POWDER))
                .save(recipeOutput);

        // Shield Sword: Shield + Iron Sword -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.SHIELD_SWORD.get())
                .pattern("   ")
                .pattern("WSW")
                .pattern("   ")
                .define('W', Items.SHIELD)
                .define('S', Items.IRON_SWORD)
                .unlockedBy("has_shield", has(Items.SHIELD))
                .save(recipeOutput);

        // TNT Sword: TNT + Stick -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.TNT_SWORD.get())
                .pattern(" T ")
                .pattern(" T ")
                .pattern(" S ")
                .define('T', Items.TNT)
                .define('S', Items.STICK)
                .unlockedBy("has_tnt", has(Items.TNT))
                .save(recipeOutput);

        // Invisible Sword: Invisibility Potion + Stick -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.INVISIBLE_SWORD.get())
                .pattern(" I ")
                .pattern(" I ")
                .pattern(" S ")
                .define('I', INVISIBILITY_POTION)
                .define('S', Items.STICK)
                .unlockedBy("has_potion", has(Items.POTION))
                .save(recipeOutput);

        // Sword Forge Block: Iron Ingot + Crafting Table (PLUS) -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, ModBlocks.SWORD_FORGE.get())
                .pattern(" I ")
                .pattern("ICI")
                .pattern(" I ")
                .define('I', Items.IRON_INGOT)
                .define('C', Items.CRAFTING_TABLE)
                .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);

        // Snow Sword: Carved Pumpkin + Snow Block + Stick -> Crafting Table
        // P on top, B in middle, S at bottom
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.SNOW_SWORD.get())
                .pattern(" P ")
                .pattern(" B ")
                .pattern(" S ")
                .define('B', Items.SNOW_BLOCK)
                .define('P', Items.CARVED_PUMPKIN)
                .define('S', Items.STICK)
                .unlockedBy("has_snow_block", has(Items.SNOW_BLOCK))
                .unlockedBy("has_carved_pumpkin", has(Items.CARVED_PUMPKIN))
                .save(recipeOutput);

        // Ice Sword: Blue Ice + Packed Ice + Breeze Rod -> Crafting Table
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.ICE_SWORD.get())
                .pattern(" B ")
                .pattern(" P ")
                .pattern(" R ")
                .define('B', Items.BLUE_ICE)
                .define('P', Items.PACKED_ICE)
                .define('R', Items.BREEZE_ROD)
                .unlockedBy("has_blue_ice", has(Items.BLUE_ICE))
                .unlockedBy("has_packed_ice", has(Items.PACKED_ICE))
                .unlockedBy("has_breeze_rod", has(Items.BREEZE_ROD))
                .save(recipeOutput);

        // Sword Forge Recipes -> Sword Forge
        ModSwordForgeRecipeBuilder.forge(
                SizedIngredient.of(Items.IRON_INGOT, 1),
                SizedIngredient.of(Items.COBBLESTONE, 2),
                SizedIngredient.of(Items.STICK, 1),
                SizedIngredient.of(Items.ARROW, 3),
                ModItems.THROWING_SWORD.get()
        ).save(recipeOutput, ResourceLocation.fromNamespaceAndPath("waytoomanyswords", "throwing_sword_forge"));

        // Shield Sword and Dice Sword already have crafting-table recipes whose ids, shield_sword
        // and dice_sword, come from their result items. The base class throws on a repeated id, so
        // these forge recipes carry a _forge suffix to keep their ids distinct.
        ModSwordForgeRecipeBuilder.forge(
                SizedIngredient.of(Items.IRON_INGOT, 2),
                SizedIngredient.of(Items.SHIELD, 1),
                SizedIngredient.of(Items.STICK, 1),
                null, // Empty Core Slot
                ModItems.SHIELD_SWORD.get()
        ).save(recipeOutput, ResourceLocation.fromNamespaceAndPath("waytoomanyswords", "shield_sword_forge"));

        // This gives Dice Sword a second route: a diamond, an iron ingot, a stick and one dice,
        // each SizedIngredient pairing an item with a count.
        ModSwordForgeRecipeBuilder.forge(
                SizedIngredient.of(Items.DIAMOND, 1),
                SizedIngredient.of(Items.IRON_INGOT, 1),
                SizedIngredient.of(Items.STICK, 1),
                SizedIngredient.of(ModItems.DICE.get(), 1),
                ModItems.DICE_SWORD.get()
        ).save(recipeOutput, ResourceLocation.fromNamespaceAndPath("waytoomanyswords", "dice_sword_forge"));

        // Cactus fills two slots with different counts, 2 and 1, which are separate ingredients,
        // and sand is asked for in a count of 4.
        ModSwordForgeRecipeBuilder.forge(
                SizedIngredient.of(Items.CACTUS, 2),
                SizedIngredient.of(Items.CACTUS, 1),
                SizedIngredient.of(Items.STICK, 1),
                SizedIngredient.of(Items.SAND, 4),
                ModItems.CACTUS_SWORD.get()
        ).save(recipeOutput, ResourceLocation.fromNamespaceAndPath("waytoomanyswords", "cactus_sword_forge"));
    }
}
