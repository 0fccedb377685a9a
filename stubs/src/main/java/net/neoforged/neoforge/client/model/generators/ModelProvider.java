// Stand-in for NeoForge's ModelProvider: builds models and writes them as JSON.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    protected final String folder;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    private final PackOutput.PathProvider pathProvider;

    public ModelProvider(PackOutput output, String modid, String folder,
            BiFunction<ResourceLocation, ExistingFileHelper, T> builderFromModId, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.existingFileHelper = existingFileHelper;
        this.factory = builderFromModId;
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        // This always adds the folder and the mod namespace. NeoForge keeps a namespace given as
        // ns:path, and adds the folder only to a path without a slash.
        return generatedModels.computeIfAbsent(modLoc(folder + "/" + path), location -> factory.apply(location, existingFileHelper));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north, ResourceLocation south,
            ResourceLocation east, ResourceLocation west) {
        return withExistingParent(name, ResourceLocation.withDefaultNamespace("block/cube")).texture("down", down)
                .texture("up", up).texture("north", north).texture("south", south).texture("east", east).texture("west", west);
    }

    /**
     * This also skips NeoForge's folder prefixing and its existence check.
     */
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        return new ModelFile.ExistingModelFile(path, existingFileHelper);
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerModels();
        return generateAll(cache);
    }

    protected CompletableFuture<?> generateAll(CachedOutput cache) {
        generatedModels.values().forEach(model -> DataProvider.saveStable(cache, model.toJson(), pathProvider.json(model.getLocation())));
        return CompletableFuture.completedFuture(null);
    }
}
