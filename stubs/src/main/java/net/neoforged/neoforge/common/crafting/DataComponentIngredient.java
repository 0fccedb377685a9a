// Stand-in for NeoForge's DataComponentIngredient: items that carry a given data component value.
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DataComponentIngredient {
    private final List<Item> items;
    private final DataComponentType<Object> type;
    private final Object value;
    private final boolean strict;

    @SuppressWarnings("unchecked")
    private DataComponentIngredient(List<Item> items, DataComponentType<?> type, Object value, boolean strict) {
        this.items = items;
        this.type = (DataComponentType<Object>) type;
        this.value = value;
        this.strict = strict;
    }

    public static <T> Ingredient of(boolean strict, DataComponentType<? super T> type, T value, ItemLike... items) {
        List<Item> list = Arrays.stream(items).map(ItemLike::asItem).toList();
        return new Ingredient(list, new DataComponentIngredient(list, type, value, strict));
    }

    /**
     * Compares only the component value and ignores both the item list and strict; NeoForge's
     * version also requires a listed item and, when strict, an exact component match.
     */
    public boolean test(ItemStack stack) {
        return value.equals(stack.get(type));
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:components");
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(BuiltInRegistries.ITEM.getKey(item).toString()));
        json.add("items", array);
        JsonObject components = new JsonObject();
        components.add(type.id(), type.codec().encode(value));
        json.add("components", components);
        json.addProperty("strict", strict);
        return json;
    }

    public static Ingredient fromJson(JsonObject json) {
        List<Item> items = new ArrayList<>();
        json.getAsJsonArray("items").forEach(id -> items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id.getAsString()))));
        // Reads only the first component entry; NeoForge's reads every entry of the map.
        Map.Entry<String, com.google.gson.JsonElement> component = json.getAsJsonObject("components").entrySet().iterator().next();
        DataComponentType<?> type = DataComponents.BY_ID.get(component.getKey());
        return new Ingredient(items, new DataComponentIngredient(items, type, type.codec().decode(component.getValue()),
                json.get("strict").getAsBoolean()));
    }
}
