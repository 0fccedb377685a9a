// Stand-in for Minecraft's RecipeProvider: builds recipes and writes them as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    protected static Criterion<?> has(ItemLike itemLike) {
        // A bare trigger id and item, not Minecraft's inventory-changed trigger instance.
        return new Criterion<>(ResourceLocation.withDefaultNamespace("inventory_changed"), itemLike.asItem());
    }

    @SuppressWarnings("unchecked")
    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenAccept(provider -> {
            Set<ResourceLocation> ids = new HashSet<>();
            // The advancement passed with each recipe is ignored, while Minecraft's provider also
            // writes it as an advancement file.
            buildRecipes((id, recipe, advancement) -> {
                if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                JsonObject json = new JsonObject();
                json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
                ((MapCodec<Recipe<?>>) recipe.getSerializer().codec()).encode(recipe, json);
                DataProvider.saveStable(output, json, recipePathProvider.json(id));
            });
        });
    }
}
