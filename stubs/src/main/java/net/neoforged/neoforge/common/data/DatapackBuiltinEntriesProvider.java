// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: builds data-driven registries and writes mod entries.
package net.neoforged.neoforge.common.data;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /**
     * Holds a codec only for enchantments, so any other built registry gets null from this map at
     * run time; NeoForge's provider encodes every data-driven registry with that registry's own
     * codec.
     */
    private static final Map<ResourceKey<?>, Codec<?>> CODECS = Map.of(Registries.ENCHANTMENT, Enchantment.DIRECT_CODEC);
    private final PackOutput output;
    private final Set<String> modIds;
    private final CompletableFuture<List<Registry<?>>> built;
    private final CompletableFuture<HolderLookup.Provider> registryProvider;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.modIds = modIds;
        this.built = registries.thenApply(datapackEntriesBuilder::build);
        this.registryProvider = built.thenApply(list -> new RegistryAccess(Stream.concat(BuiltInRegistries.REGISTRIES.stream(), list.stream()).toList()));
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registryProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return built.thenAccept(list -> list.forEach(registry -> {
            Codec<Object> codec = (Codec<Object>) CODECS.get(registry.key());
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, registry.key().location().getPath());
            registry.holders().stream().filter(holder -> modIds.contains(holder.key().location().getNamespace()))
                    .forEach(holder -> DataProvider.saveStable(cache, codec.encode(holder.value()), paths.json(holder.key().location())));
        }));
    }
}
