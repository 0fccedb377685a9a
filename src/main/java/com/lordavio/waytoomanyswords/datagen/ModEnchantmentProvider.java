/*
 * Builds the Enthusiasm enchantment for datagen bootstrap from the key held in ModEnchantments.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantmentProvider {
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Item> itemRegistry = context.lookup(Registries.ITEM);

        // Items in the swords tag can get it, with weight 5 and a maximum level of 3.
        // dynamicCost(base, step) gives base + step × (level − 1), so the minimum cost runs 10,
        // 20, 30 and the maximum 30, 40, 50 for levels 1 to 3. The anvil cost is 2 and it applies
        // in the main hand. ModItemTagsProvider adds the mod's swords to that tag.
        var enthusiasmEnchantment = Enchantment.enchantment(
                Enchantment.definition(
                        itemRegistry.getOrThrow(ItemTags.SWORDS),
                        5, 3,
                        Enchantment.dynamicCost(10, 10),
                        Enchantment.dynamicCost(30, 10),
                        2,
                        EquipmentSlotGroup.MAINHAND))
                .build(ModEnchantments.ENTHUSIASM.location());
        context.register(ModEnchantments.ENTHUSIASM, enthusiasmEnchantment);
    }
}
