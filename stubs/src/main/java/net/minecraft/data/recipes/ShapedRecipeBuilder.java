// Stand-in for Minecraft's ShapedRecipeBuilder: builds a shaped recipe, its pattern shrunk.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final List<String> rows = new ArrayList<>();
    private final Map<String, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        key.put(String.valueOf(symbol), ingredient);
        return this;
    }

    /**
     * No width check here; Minecraft's builder throws when a row's width differs from the first
     * row's.
     */
    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Unlike Minecraft's builder, this one does not reject an empty pattern or a symbol that is
     * unused or undefined, and it passes a null advancement, so the unlock criteria are only
     * checked for presence.
     */
    public void save(RecipeOutput recipeOutput) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(result);
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        recipeOutput.accept(id, new ShapedRecipe(category.name().toLowerCase(Locale.ROOT), key, shrink(), new ItemStack(result)), null);
    }

    private List<String> shrink() {
        int top = 0;
        int bottom = rows.size();
        while (top < bottom && rows.get(top).isBlank()) top++;
        while (bottom > top && rows.get(bottom - 1).isBlank()) bottom--;
        List<String> filled = rows.subList(top, bottom);
        int left = filled.stream().mapToInt(row -> row.length() - row.stripLeading().length()).min().orElse(0);
        int right = filled.stream().mapToInt(row -> row.stripTrailing().length()).max().orElse(0);
        return filled.stream().map(row -> row.substring(left, right)).toList();
    }
}
