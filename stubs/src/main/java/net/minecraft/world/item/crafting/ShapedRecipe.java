// Stand-in for Minecraft's ShapedRecipe: a pattern of keyed ingredients on a crafting grid of up to 3x3.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.Map;

public record ShapedRecipe(String category, Map<String, Ingredient> key, List<String> pattern, ItemStack result)
        implements Recipe<RecipeInput> {
    private static final Codec<Map<String, Ingredient>> KEY_CODEC = Codec.unboundedMap(Codec.STRING, Ingredient.CODEC);
    private static final Codec<List<String>> PATTERN_CODEC = Codec.STRING.listOf();

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Tries each offset in a fixed 3 by 3 grid and never the mirrored pattern, unlike
        // Minecraft, which also matches the pattern flipped left to right and uses the input's own
        // width and height.
        int width = pattern.get(0).length();
        for (int dy = 0; dy + pattern.size() <= 3; dy++) {
            for (int dx = 0; dx + width <= 3; dx++) {
                if (matchesAt(input, dx, dy)) return true;
            }
        }
        return false;
    }

    private boolean matchesAt(RecipeInput input, int dx, int dy) {
        for (int i = 0; i < input.size(); i++) {
            int row = i / 3 - dy;
            int column = i % 3 - dx;
            boolean inside = row >= 0 && row < pattern.size() && column >= 0 && column < pattern.get(row).length();
            char symbol = inside ? pattern.get(row).charAt(column) : ' ';
            ItemStack stack = input.getItem(i);
            if (symbol == ' ' ? !stack.isEmpty() : !key.get(String.valueOf(symbol)).test(stack)) return false;
        }
        return true;
    }

    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= pattern.get(0).length() && height >= pattern.size();
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.CRAFTING;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        private static final MapCodec<ShapedRecipe> CODEC = MapCodec.of((recipe, json) -> {
            json.addProperty("category", recipe.category());
            json.add("key", KEY_CODEC.encode(recipe.key()));
            json.add("pattern", PATTERN_CODEC.encode(recipe.pattern()));
            json.add("result", ItemStack.STRICT_CODEC.encode(recipe.result()));
        }, json -> new ShapedRecipe(json.get("category").getAsString(), KEY_CODEC.decode(json.get("key")),
                PATTERN_CODEC.decode(json.get("pattern")), ItemStack.STRICT_CODEC.decode(json.get("result"))));
        private static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = StreamCodec.of(
                (buf, recipe) -> buf.writeUtf(CODEC.codec().encode(recipe).toString()),
                buf -> CODEC.codec().decode(JsonParser.parseString(buf.readUtf())));

        @Override
        public MapCodec<ShapedRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
