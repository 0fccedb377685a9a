/*
 * Declares two entity types on a deferred entity-type register: a small creature and the thrown
 * sword projectile. Both builders run only when this register, hooked to the mod bus by register,
 * fires. The projectile is tracked by clients within 4 chunks and gets position updates every 20
 * ticks.
 */
package com.lordavio.waytoomanyswords.registry;

import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.entity.projectile.ThrowingSwordEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "waytoomanyswords");

    /**
     * A creature-category mob whose hitbox is 0.4 blocks wide and 0.9 tall. The id passed to build
     * matches the registry path.
     */
    @SuppressWarnings("null")
    public static final DeferredHolder<EntityType<?>, EntityType<MiniNoobEntity>> MINI_NOOB = ENTITIES.register("mini_noob",
            () -> EntityType.Builder.of(MiniNoobEntity::new, MobCategory.CREATURE)
                    .sized(0.4f, 0.9f)
                    .build("mini_noob"));

    /**
     * The thrown sword projectile entity. Uses the {@code MISC} mob category
     * and a 0.5×0.5 bounding box.
     */
    @SuppressWarnings("null")
    public static final DeferredHolder<EntityType<?>, EntityType<ThrowingSwordEntity>> THROWING_SWORD = ENTITIES.register(
            "throwing_sword",
            () -> EntityType.Builder.<ThrowingSwordEntity>of(ThrowingSwordEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("throwing_sword"));

    /**
     * Without this call neither holder above ever resolves.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
