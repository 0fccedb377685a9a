// Stand-in for NeoForge's SizedIngredient: an ingredient and the count a slot must hold.
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;

/**
 * Accepts any count, zero and negative included; NeoForge's SizedIngredient rejects a count below
 * 1.
 */
public record SizedIngredient(Ingredient ingredient, int count) {
    public static final Codec<SizedIngredient> FLAT_CODEC = MapCodec.<SizedIngredient>of((sized, json) -> {
        Ingredient.CODEC.encode(sized.ingredient()).getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        json.addProperty("count", sized.count());
    }, json -> {
        JsonObject ingredient = json.deepCopy();
        ingredient.remove("count");
        return new SizedIngredient(Ingredient.CODEC.decode(ingredient), json.has("count") ? json.get("count").getAsInt() : 1);
    }).codec();
    public static final StreamCodec<RegistryFriendlyByteBuf, SizedIngredient> STREAM_CODEC = StreamCodec.of((buf, sized) -> {
        Ingredient.CONTENTS_STREAM_CODEC.encode(buf, sized.ingredient());
        buf.writeVarInt(sized.count());
    }, buf -> new SizedIngredient(Ingredient.CONTENTS_STREAM_CODEC.decode(buf), buf.readVarInt()));

    public static SizedIngredient of(ItemLike item, int count) {
        return new SizedIngredient(Ingredient.of(item), count);
    }

    public boolean test(ItemStack stack) {
        return ingredient.test(stack) && stack.getCount() >= count;
    }

    public ItemStack[] getItems() {
        return Arrays.stream(ingredient.getItems()).map(stack -> stack.copyWithCount(count)).toArray(ItemStack[]::new);
    }
}
