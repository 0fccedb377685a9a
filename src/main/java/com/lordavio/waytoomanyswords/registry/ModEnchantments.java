/*
 * Holds a resource key naming the enthusiasm enchantment. Nothing here registers it: enchantments
 * are a data-driven registry, and code uses this key to look the entry up.
 */
package com.lordavio.waytoomanyswords.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Registry keys for custom enchantments.
 */
@SuppressWarnings("unused")
public class ModEnchantments {
    public static final ResourceKey<Enchantment> ENTHUSIASM = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("waytoomanyswords", "enthusiasm")
    );
}
