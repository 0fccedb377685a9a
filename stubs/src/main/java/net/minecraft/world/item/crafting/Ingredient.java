// Stand-in for Minecraft's Ingredient: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);
    /**
     * Writes only item ids and drops the custom part in this stub, unlike Minecraft, which sends
     * the item stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        buf.writeVarInt(ingredient.items.size());
        ingredient.items.forEach(item -> buf.writeUtf(BuiltInRegistries.ITEM.getKey(item).toString()));
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) items.add(item(buf.readUtf()));
        return new Ingredient(items, null);
    });

    private final List<Item> items;
    private final DataComponentIngredient custom;

    public Ingredient(List<Item> items, DataComponentIngredient custom) {
        this.items = List.copyOf(items);
        this.custom = custom;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public ItemStack[] getItems() {
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty ingredient matches nothing here, not even an empty stack, which Minecraft's
        // empty ingredient accepts.
        return stack != null && items.contains(stack.getItem()) && (custom == null || custom.test(stack));
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    private static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    private static JsonElement toJson(Ingredient ingredient) {
        if (ingredient.custom != null) return ingredient.custom.toJson();
        JsonArray array = new JsonArray();
        for (Item item : ingredient.items) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    private static Ingredient fromJson(JsonElement json) {
        if (json.isJsonArray()) {
            List<Item> items = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> items.add(item(element.getAsJsonObject().get("item").getAsString())));
            return new Ingredient(items, null);
        }
        JsonObject object = json.getAsJsonObject();
        if (object.has("type")) return DataComponentIngredient.fromJson(object);
        return new Ingredient(List.of(item(object.get("item").getAsString())), null);
    }
}
