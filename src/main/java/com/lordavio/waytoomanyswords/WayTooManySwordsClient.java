/*
 * Client-only side of the mod. The constructor registers NeoForge's generic configuration screen
 * as the config screen factory. Three static handlers run on the mod event bus during client
 * startup. One registers the "blocking" item property for the shield sword, which drives the model
 * override built in ModItemModelProvider. The other two bind the sword forge menu to its screen
 * and the throwing sword entity to its renderer.
 */
package com.lordavio.waytoomanyswords;

import com.lordavio.waytoomanyswords.client.gui.SwordForgeScreen;
import com.lordavio.waytoomanyswords.client.renderer.ThrowingSwordRenderer;
import com.lordavio.waytoomanyswords.inventory.SwordForgeMenu;
import com.lordavio.waytoomanyswords.registry.ModEntities;
import com.lordavio.waytoomanyswords.registry.ModItems;
import com.lordavio.waytoomanyswords.registry.ModMenuTypes;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(modid = WayTooManySwords.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
@Mod(value = WayTooManySwords.MODID, dist = Dist.CLIENT)
public class WayTooManySwordsClient {
    public WayTooManySwordsClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (IConfigScreenFactory) ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, since client setup handlers may
        // run in parallel. The property is 1.0 only when a living holder is using this exact
        // stack, compared by reference, and 0.0 otherwise. A null entity, as for an item shown in
        // a GUI, gives 0.0. A model override with predicate blocking at 1.0 picks the blocking
        // model only in that first case.
        event.enqueueWork(() -> ItemProperties.register(ModItems.SHIELD_SWORD.get(),
                ResourceLocation.withDefaultNamespace("blocking"),
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem()
                        && entity.getUseItem() == stack ? 1.0F : 0.0F));
    }

    @SubscribeEvent
    static void registerScreens(RegisterMenuScreensEvent event) {
        // Every opened SwordForgeMenu is drawn by a SwordForgeScreen built from this constructor
        // reference.
        event.<SwordForgeMenu, SwordForgeScreen>register(ModMenuTypes.SWORD_FORGE.get(), SwordForgeScreen::new);
    }

    @SubscribeEvent
    static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer instance is built from the context the event supplies.
        event.registerEntityRenderer(ModEntities.THROWING_SWORD.get(),
                ctx -> new ThrowingSwordRenderer(ctx));
    }
}
