/*
 * Registers the sword forge's menu type. Its factory builds the client-side menu when a menu of
 * this type is opened.
 */
package com.lordavio.waytoomanyswords.registry;

import com.lordavio.waytoomanyswords.inventory.SwordForgeMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "waytoomanyswords");

    /**
     * The extra data buffer is ignored and ContainerLevelAccess.NULL is passed, so the client copy
     * knows only the window id and player inventory, not the forge's position.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<SwordForgeMenu>> SWORD_FORGE = MENUS.register("sword_forge",
            () -> IMenuTypeExtension.create((windowId, inv, data) -> new SwordForgeMenu(windowId, inv, ContainerLevelAccess.NULL)));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
