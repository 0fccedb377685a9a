/*
 * Generates an item model for each entry registered in ModItems.ITEMS, chosen by its registry
 * path. Summoned cactus gets none. The sword forge inherits its block model and the dice is a flat
 * generated sprite. The shield sword gets a handheld model with an override that swaps in a
 * separate blocking model. Every other item gets a plain handheld model using a texture named
 * after its path.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.registry.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, WayTooManySwords.MODID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        for (var item : ModItems.ITEMS.getEntries()) {
            // The path is both the output model name and the texture name under textures/item, so
            // a sword registered as foo needs item/foo.png.
            String path = item.getId().getPath();

            // Matches ModBlockStateProvider, which also writes no item model for this block.
            if (path.equals("summoned_cactus")) {
                // No item model for summoned cactus
                continue;
            }

            if (path.equals("sword_forge")) {
                // Block item - use the block's model
                getBuilder(path).parent(new ModelFile.UncheckedModelFile(modLoc("block/" + path)));
            } else if (item == ModItems.DICE) {
                // Dice is a generated item, not a handheld weapon
                withExistingParent(path, ResourceLocation.withDefaultNamespace("item/generated"))
                        .texture("layer0", modLoc("item/" + path));
            } else if (item == ModItems.SHIELD_SWORD) {
                // Shield sword with blocking model override
                var blockingModel = withExistingParent(path + "_blocking", ResourceLocation.withDefaultNamespace("item/handheld"))
                        .texture("layer0", modLoc("item/" + path))
                        .transforms()
                            .transform(net.minecraft.world.item.ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)
                                .rotation(-30, 45, 120)
                                .translation(0, 3, 0)
                                .scale(0.68f, 0.68f, 0.68f)
                            .end()
                            .transform(net.minecraft.world.item.ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
                                .rotation(-30, -45, -30)
                                .translation(0, 3, 0)
                                .scale(0.68f, 0.68f, 0.68f)
                            .end()
                        .end();
                // Item model with blocking override
                withExistingParent(path, ResourceLocation.withDefaultNamespace("item/handheld"))
                    .texture("layer0", modLoc("item/" + path))
                    .override()
                        .predicate(ResourceLocation.withDefaultNamespace("blocking"), 1.0f)
                        .model(blockingModel)
                    .end();
            } else {
                // Default for all remaining items. The handheld parent angles the sprite as a held
                // tool.
                withExistingParent(path, ResourceLocation.withDefaultNamespace("item/handheld"))
                    .texture("layer0", modLoc("item/" + path));
            }
        }
    }
}
