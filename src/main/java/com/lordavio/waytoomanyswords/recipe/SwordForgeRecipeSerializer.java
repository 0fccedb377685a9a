/*
 * Converts sword-forge recipes between forms. CODEC reads and writes the data-driven map form with
 * named fields, and STREAM_CODEC writes the same five parts to a network buffer and reads them
 * back. codec and streamCodec return these shared static instances.
 */
package com.lordavio.waytoomanyswords.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public class SwordForgeRecipeSerializer implements RecipeSerializer<SwordForgeRecipe> {

    /**
     * The ingredients use the flat SizedIngredient form. core uses optionalFieldOf, so a recipe
     * that omits the key decodes with an empty Optional. The group order must match the record's
     * constructor parameters, because apply passes the values by position.
     */
    public static final MapCodec<SwordForgeRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    SizedIngredient.FLAT_CODEC.fieldOf("blade").forGetter(SwordForgeRecipe::blade),
                    SizedIngredient.FLAT_CODEC.fieldOf("guard").forGetter(SwordForgeRecipe::guard),
                    SizedIngredient.FLAT_CODEC.fieldOf("hilt").forGetter(SwordForgeRecipe::hilt),
                    SizedIngredient.FLAT_CODEC.optionalFieldOf("core").forGetter(SwordForgeRecipe::core),
                    ItemStack.STRICT_CODEC.fieldOf("result").forGetter(SwordForgeRecipe::result))
            .apply(instance, SwordForgeRecipe::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, SwordForgeRecipe> STREAM_CODEC = StreamCodec.of(
            (buf, recipe) -> {
                SizedIngredient.STREAM_CODEC.encode(buf, recipe.blade());
                SizedIngredient.STREAM_CODEC.encode(buf, recipe.guard());
                SizedIngredient.STREAM_CODEC.encode(buf, recipe.hilt());
                // The optional codec writes a presence flag ahead of the value, so the reader can
                // tell whether a core ingredient follows.
                ByteBufCodecs.optional(SizedIngredient.STREAM_CODEC).encode(buf, recipe.core());
                ItemStack.STREAM_CODEC.encode(buf, recipe.result());
            },
            buf -> {
                // Reads must follow exactly the order the writer above uses: blade, guard, hilt,
                // core, result. Reordering only one side makes every field after the change decode
                // wrongly.
                SizedIngredient blade = SizedIngredient.STREAM_CODEC.decode(buf);
                SizedIngredient guard = SizedIngredient.STREAM_CODEC.decode(buf);
                SizedIngredient hilt = SizedIngredient.STREAM_CODEC.decode(buf);
                Optional<SizedIngredient> core = ByteBufCodecs.optional(SizedIngredient.STREAM_CODEC).decode(buf);
                ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
                return new SwordForgeRecipe(blade, guard, hilt, core, result);
            });

    @Override
    public MapCodec<SwordForgeRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, SwordForgeRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
