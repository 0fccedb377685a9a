/*
 * Generates global loot modifiers that inject the mod's dice loot table into vanilla loot tables.
 * Each call to addDiceLoot writes one named modifier. Its two conditions must both pass: the loot
 * being generated comes from one specific vanilla table, and a random roll falls under the given
 * chance. When they pass, AddTableLootModifier rolls the whole dice table and adds its output to
 * the loot, so how many items appear depends on that table.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.WayTooManySwords;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {
    /**
     * Points at data/waytoomanyswords/loot_table/dice.json, which is shared by every modifier
     * below.
     */
    private static final ResourceKey<LootTable> DICE_LOOT_TABLE = ResourceKey.create(Registries.LOOT_TABLE,
            ResourceLocation.fromNamespaceAndPath(WayTooManySwords.MODID, "dice"));

    public ModGlobalLootModifierProvider(PackOutput output,
            CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, WayTooManySwords.MODID);
    }

    /**
     * name becomes the modifier's file name under the mod's namespace. lootTable is resolved in
     * the minecraft namespace, so only vanilla tables can be targeted here. chance is a
     * probability from 0 to 1 checked separately for each loot generation.
     */
    private void addDiceLoot(String name, String lootTable, float chance) {
        add(name, new AddTableLootModifier(new LootItemCondition[] {
                LootTableIdCondition
                        .builder(ResourceLocation.withDefaultNamespace(lootTable))
                        .build(),
                LootItemRandomChanceCondition.randomChance(chance).build()
        }, DICE_LOOT_TABLE));
    }

    @Override
    protected void start() {
        // Dungeons
        addDiceLoot("dice_dungeon", "chests/simple_dungeon", 0.05f);
        addDiceLoot("dice_desert_pyramid", "chests/desert_pyramid", 0.08f);
        addDiceLoot("dice_abandoned_mineshaft", "chests/abandoned_mineshaft", 0.05f);
        addDiceLoot("dice_shipwreck_treasure", "chests/shipwreck_treasure", 0.07f);

        // Trial Chambers
        addDiceLoot("dice_trial_chambers_reward", "chests/trial_chambers/reward", 0.10f);
        addDiceLoot("dice_trial_chambers_lower", "chests/trial_chambers/intersection", 0.08f);
        addDiceLoot("dice_trial_chambers_mid", "chests/trial_chambers/corridor", 0.08f);
        addDiceLoot("dice_trial_chambers_ominous", "chests/trial_chambers/reward_ominous", 0.15f);

        // Strongholds
        addDiceLoot("dice_stronghold_corridor", "chests/stronghold_corridor", 0.07f);
        addDiceLoot("dice_stronghold_crossing", "chests/stronghold_crossing", 0.07f);
        addDiceLoot("dice_stronghold_library", "chests/stronghold_library", 0.10f);

        // Other structures
        addDiceLoot("dice_woodland_mansion", "chests/woodland_mansion", 0.12f);
        addDiceLoot("dice_nether_bridge", "chests/nether_bridge", 0.08f);
        addDiceLoot("dice_bastion_treasure", "chests/bastion_treasure", 0.12f);
        addDiceLoot("dice_bastion_other", "chests/bastion_other", 0.06f);

        // Piglin bartering
        addDiceLoot("dice_piglin_bartering", "gameplay/piglin_bartering", 0.02f);

        // End
        addDiceLoot("dice_end_city", "chests/end_city_treasure", 0.10f);

        // Ancient City
        addDiceLoot("dice_ancient_city", "chests/ancient_city", 0.15f);
    }
}
