// Stand-in for Minecraft's Enchantment: a data-driven enchantment, read from and written to JSON.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no exclusive set or effects, unlike Minecraft's Enchantment.
 */
public record Enchantment(Component description, EnchantmentDefinition definition) {
    public static final Codec<Enchantment> DIRECT_CODEC = Codec.of(Enchantment::toJson, Enchantment::fromJson);

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost,
            Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) {
        return new Cost(base, perLevelAboveFirst);
    }

    public static Builder enchantment(EnchantmentDefinition definition) {
        return new Builder(definition);
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost,
            Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public record Cost(int base, int perLevelAboveFirst) {
    }

    public record Builder(EnchantmentDefinition definition) {
        public Enchantment build(ResourceLocation id) {
            return new Enchantment(Component.translatable("enchantment." + id.getNamespace() + "." + id.getPath()), definition);
        }
    }

    private static JsonElement toJson(Enchantment enchantment) {
        EnchantmentDefinition d = enchantment.definition();
        JsonObject json = new JsonObject();
        JsonObject description = new JsonObject();
        // Only a translatable description can be written, since any other component fails this
        // cast, while Minecraft's codec writes any component.
        description.addProperty("translate", ((MutableComponent) enchantment.description()).getKey());
        json.add("description", description);
        // Only a tag-backed item set can be written, since any other holder set fails this cast,
        // while Minecraft also encodes a direct list of items.
        json.addProperty("supported_items", "#" + ((HolderSet.Named<Item>) d.supportedItems()).key().location());
        json.addProperty("weight", d.weight());
        json.addProperty("max_level", d.maxLevel());
        json.add("min_cost", cost(d.minCost()));
        json.add("max_cost", cost(d.maxCost()));
        json.addProperty("anvil_cost", d.anvilCost());
        JsonArray slots = new JsonArray();
        d.slots().forEach(slot -> slots.add(slot.name().toLowerCase()));
        json.add("slots", slots);
        return json;
    }

    private static JsonObject cost(Cost cost) {
        JsonObject json = new JsonObject();
        json.addProperty("base", cost.base());
        json.addProperty("per_level_above_first", cost.perLevelAboveFirst());
        return json;
    }

    private static Enchantment fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        List<EquipmentSlotGroup> slots = new ArrayList<>();
        json.getAsJsonArray("slots").forEach(slot -> slots.add(EquipmentSlotGroup.valueOf(slot.getAsString().toUpperCase())));
        TagKey<Item> items = TagKey.create(Registries.ITEM, ResourceLocation.parse(json.get("supported_items").getAsString().substring(1)));
        return new Enchantment(Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()),
                new EnchantmentDefinition(new HolderSet.Named<>(items), json.get("weight").getAsInt(), json.get("max_level").getAsInt(),
                        readCost(json.getAsJsonObject("min_cost")), readCost(json.getAsJsonObject("max_cost")),
                        json.get("anvil_cost").getAsInt(), slots));
    }

    private static Cost readCost(JsonObject json) {
        return new Cost(json.get("base").getAsInt(), json.get("per_level_above_first").getAsInt());
    }
}
