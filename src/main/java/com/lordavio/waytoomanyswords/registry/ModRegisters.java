/*
 * Hooks each registry class's deferred registers to the mod event bus in one call. A new registry
 * class must be added here too, or its entries never register.
 */
package com.lordavio.waytoomanyswords.registry;

import net.neoforged.bus.api.IEventBus;

public class ModRegisters {
    public static void register(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModEntities.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModMenuTypes.register(modEventBus);
    }
}
