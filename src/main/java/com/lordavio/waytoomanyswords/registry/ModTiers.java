package com.lordavio.waytoomanyswords.registry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

/**
 * Each tier's first argument is a block tag of drops it cannot earn. PLASTIC through COSMIC step
 * from wooden to netherite level, with CUSTOM at iron. Repair ingredients are suppliers, so
 * Ingredient.of runs only when called, not when this class loads.
 */
public class ModTiers {
    // --- PLASTIC TIER ---
    // The lowest of these tiers.
    // Repair: Paper
    public static final Tier PLASTIC = new SimpleTier(
            BlockTags.INCORRECT_FOR_WOODEN_TOOL,
            74,   // Very low uses
            3.0F,
            1.0F,
            5,
            () -> Ingredient.of(Items.PAPER)
    );

    // --- DECENT TIER ---
    // Stronger than Plastic.
    // Repair: Stone
    public static final Tier DECENT = new SimpleTier(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            225,
            4.5F,
            2.0F,
            8,
            () -> Ingredient.of(Items.STONE)
    );

    // --- SPECIAL TIERS ---

    // --- MYTHIC TIER ---
    // Repair: Amethyst Shard
    public static final Tier MYTHIC = new SimpleTier(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1800,
            9.0F,
            4.5F,
            22,
            () -> Ingredient.of(Items.AMETHYST_SHARD)
    );

    // --- COSMIC TIER ---
    // Repair: Nether Star
    public static final Tier COSMIC = new SimpleTier(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            3500, // High durability
            12.0F,
            8.0F,
            30,
            () -> Ingredient.of(Items.NETHER_STAR)
    );

    // --- CUSTOM TIER ---
    // Repair: Iron Ingot
    public static final Tier CUSTOM = new SimpleTier(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            1,
            1.0F,
            0.0F,
            15,
            () -> Ingredient.of(Items.IRON_INGOT)
    );
}
