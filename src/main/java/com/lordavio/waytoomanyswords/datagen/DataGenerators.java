/*
 * Registers the mod's data providers with the data generator when the data run fires
 * GatherDataEvent. The three asset providers run only when client output is requested, and the
 * others only for server output. A DatapackBuiltinEntriesProvider is built from a
 * RegistrySetBuilder whose enchantment entries come from ModEnchantmentProvider::bootstrap. Its
 * registry lookup future is handed to the recipe, item tag and loot modifier providers, so they
 * can resolve entries the plain lookup lacks.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.WayTooManySwords;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Starts every provider of the data run. Client providers write assets, server providers write
 * data; the recipe, tag and loot providers see the Enthusiasm enchantment through the datapack
 * provider's registries.
 */
@EventBusSubscriber(modid = WayTooManySwords.MODID, bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModLanguageProvider(packOutput));

        // addProvider returns the provider it was given, so its registry future can be read below.
        // The namespace set limits the written entries to this mod's own.
        DatapackBuiltinEntriesProvider datapackProvider = generator.addProvider(event.includeServer(),
                new DatapackBuiltinEntriesProvider(packOutput, event.getLookupProvider(),
                        new RegistrySetBuilder().add(Registries.ENCHANTMENT, ModEnchantmentProvider::bootstrap),
                        Set.of(WayTooManySwords.MODID)));
        // Completes with the event's lookup extended by the bootstrapped enchantment entries.
        CompletableFuture<HolderLookup.Provider> registries = datapackProvider.getRegistryProvider();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput, registries));
        // No block tags provider exists, so the item tags get an empty block tag lookup.
        generator.addProvider(event.includeServer(), new ModItemTagsProvider(packOutput, registries,
                CompletableFuture.completedFuture(TagsProvider.TagLookup.empty()), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifierProvider(packOutput, registries));
    }
}
