// Stand-in for Minecraft's RegistrySetBuilder: data-driven registries filled by bootstrap functions.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class RegistrySetBuilder {
    private final List<Function<HolderLookup.Provider, Registry<?>>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(lookup -> {
            Registry<T> registry = new Registry<>(key);
            bootstrap.run(new BootstrapContext<>() {
                @Override
                public Holder.Reference<T> register(ResourceKey<T> id, T value) {
                    registry.register(id.location(), value);
                    return registry.getOrThrow(id);
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    // Sees only the provider given to build, not the registries this builder
                    // makes.
                    return lookup.<S>lookup(registryKey).orElseThrow();
                }
            });
            return registry;
        });
        return this;
    }

    /**
     * Returns the bare registries rather than Minecraft's lookup provider.
     */
    public List<Registry<?>> build(HolderLookup.Provider lookup) {
        return entries.stream().<Registry<?>>map(entry -> entry.apply(lookup)).toList();
    }

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
