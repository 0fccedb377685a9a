/*
 * Registers the MINI_NOOB entity type's attributes on the mod event bus for both sides, and its
 * renderer through a client-only subscriber.
 */
package com.lordavio.waytoomanyswords.event;

import com.lordavio.waytoomanyswords.client.renderer.MiniNoobRenderer;
import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.registry.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

public class ModEntityEvents {

    @EventBusSubscriber(modid = "waytoomanyswords", bus = EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // A living entity type needs its attribute set supplied through this event before it
            // can spawn.
            event.put(ModEntities.MINI_NOOB.get(), MiniNoobEntity.createAttributes().build());
        }
    }

    /**
     * Dist.CLIENT keeps this class, and with it the renderer class, from loading on a dedicated
     * server.
     */
    @EventBusSubscriber(modid = "waytoomanyswords", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ClientBusEvents {

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.MINI_NOOB.get(), MiniNoobRenderer::new);
        }
    }
}
