/*
 * Declares the sword forge recipe type and its serializer on two deferred registers, both hooked
 * to the mod bus in register. The type marks recipes as sword forge recipes for lookups, and the
 * serializer reads and writes SwordForgeRecipe data. Both use the path "sword_forge", which also
 * names the block and menu in other registers.
 */
package com.lordavio.waytoomanyswords.registry;

import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipeSerializer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the Sword Forge's custom recipe type and serializer.
 */
@SuppressWarnings("unused")
public class ModRecipes {
    /**
     * The two registers share a namespace but are separate registries, so reusing "sword_forge" in
     * each does not clash.
     */
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "waytoomanyswords");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "waytoomanyswords");

    /** The Sword Forge recipe's type. */
    public static final DeferredHolder<RecipeType<?>, RecipeType<SwordForgeRecipe>> SWORD_FORGE_TYPE =
            RECIPE_TYPES.register("sword_forge", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    // Returns the registry path, so logs and debug output show a readable name
                    // instead of the anonymous class name.
                    return "sword_forge";
                }
            });

    /** Serializer for {@link SwordForgeRecipe}. */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<SwordForgeRecipe>> SWORD_FORGE_SERIALIZER =
            RECIPE_SERIALIZERS.register("sword_forge", SwordForgeRecipeSerializer::new);

    /**
     * Both registers must be attached; leaving either out leaves its holder unresolved.
     */
    public static void register(IEventBus eventBus) {
        RECIPE_TYPES.register(eventBus);
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
