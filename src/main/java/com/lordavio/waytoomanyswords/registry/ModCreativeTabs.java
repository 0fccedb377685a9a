/*
 * Registers one creative tab. It takes its contents from every entry in ModItems.ITEMS, including
 * the block items that ModBlocks adds there.
 */
package com.lordavio.waytoomanyswords.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "waytoomanyswords");

    /**
     * The icon supplier defers ModItems.BREAD_SWORD.get() until the tab is shown. Since the
     * contents come from the item register, the summoned cactus, which has no item, never appears,
     * while the sword forge's block item does.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> WAY_TOO_MANY_SWORDS_TAB =
            CREATIVE_MODE_TABS.register("way_too_many_swords_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.waytoomanyswords"))
                    .icon(() -> new ItemStack(ModItems.BREAD_SWORD.get()))
                    .displayItems((parameters, output) -> {
                        // Add all items from our item registry to the creative tab
                        ModItems.ITEMS.getEntries().forEach(itemSupplier ->
                                output.accept(itemSupplier.get()));
                    })
                    .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
