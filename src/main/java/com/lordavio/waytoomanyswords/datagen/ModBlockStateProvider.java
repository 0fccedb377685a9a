/*
 * Data generator for the sword forge and summoned cactus block states and models. The forge gets a
 * six-face cube model, shared by its block and its item. The cactus gets a block model that
 * inherits vanilla's cactus and no item model.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.registry.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, WayTooManySwords.MODID, exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Sword Forge - cube model with separate side, east/west, top and bottom textures
        ResourceLocation side = modLoc("block/sword_forge_side");
        ResourceLocation end = modLoc("block/sword_forge_east");
        ResourceLocation top = modLoc("block/sword_forge_top");
        ResourceLocation bottom = modLoc("block/sword_forge_bottom");

        // cube takes faces in the order down, up, north, south, east, west. The side texture
        // therefore covers north and south, and sword_forge_east covers both east and west.
        // Breaking particles use the side texture.
        BlockModelBuilder forgeModel = models().cube(
                "sword_forge",
                bottom, top, side, side, end, end)
                .texture("particle", side);

        simpleBlock(ModBlocks.SWORD_FORGE.get(), forgeModel);
        // The item model points at the same forge model. ModItemModelProvider also writes a
        // sword_forge item model, with a parent of block/sword_forge.
        simpleBlockItem(ModBlocks.SWORD_FORGE.get(), forgeModel);

        // Summoned Cactus - use vanilla cactus model
        BlockModelBuilder cactusModel = models().getBuilder("summoned_cactus")
                .parent(models().getExistingFile(mcLoc("block/cactus")))
                .renderType("cutout");
        // The cutout render type keeps the transparent pixels in the inherited cactus textures
        // see-through.
        simpleBlock(ModBlocks.SUMMONED_CACTUS.get(), cactusModel);
        // No item model for summoned cactus
    }
}
