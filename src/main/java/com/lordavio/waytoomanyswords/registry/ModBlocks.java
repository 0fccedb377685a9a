/*
 * Declares the mod's blocks on a deferred block register in the "waytoomanyswords" namespace.
 * registerBlock pairs a block with a BlockItem of the same name on ModItems.ITEMS. The holders
 * resolve only after register hooks BLOCKS to the mod event bus and the block registry event
 * fires.
 */
package com.lordavio.waytoomanyswords.registry;

import com.lordavio.waytoomanyswords.block.SummonedCactusBlock;
import com.lordavio.waytoomanyswords.block.SwordForgeBlock;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "waytoomanyswords");

    /**
     * Hardness 5 and blast resistance 6. requiresCorrectToolForDrops means breaking it without a
     * suitable tool drops nothing. Because it goes through registerBlock it also gets an item,
     * which the creative tab then lists.
     */
    public static final DeferredHolder<Block, SwordForgeBlock> SWORD_FORGE = registerBlock("sword_forge",
            () -> new SwordForgeBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WOOD)
                    .requiresCorrectToolForDrops()
                    .strength(5.0F, 6.0F)
                    .sound(SoundType.WOOD)));

    /**
     * A summoned cactus block, using a full copy of the vanilla cactus properties.
     * Registered without a block item.
     */
    public static final DeferredHolder<Block, SummonedCactusBlock> SUMMONED_CACTUS = BLOCKS.register("summoned_cactus",
            () -> new SummonedCactusBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CACTUS)));

    /**
     * Returns the holder that BLOCKS produced, so callers keep a typed handle while the item is
     * registered as a side effect.
     */
    private static <T extends Block> DeferredHolder<Block, T> registerBlock(String name, Supplier<T> blockSupplier) {
        DeferredHolder<Block, T> blockHolder = BLOCKS.register(name, blockSupplier);
        registerBlockItem(name, blockHolder);
        return blockHolder;
    }

    private static <T extends Block> void registerBlockItem(String name,
                                                            DeferredHolder<Block, T> blockHolder) {
        // blockHolder.get() runs inside the supplier because the block does not exist yet while
        // static fields initialize. The item reuses the block's path, for example "sword_forge".
        ModItems.ITEMS.register(name, () -> new BlockItem(blockHolder.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
