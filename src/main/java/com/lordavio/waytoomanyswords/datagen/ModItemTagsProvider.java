/*
 * Adds every mod item whose instance is a SwordItem to three vanilla tags: swords,
 * sword-enchantable and sharp-weapon-enchantable. The swords tag is the one ModEnchantmentProvider
 * names as Enthusiasm's supported items, so this loop decides which mod items can get it.
 */
package com.lordavio.waytoomanyswords.datagen;

import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemTagsProvider extends ItemTagsProvider {
    public ModItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, WayTooManySwords.MODID, existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        var swordTag = this.tag(ItemTags.SWORDS);
        var swordEnchantable = this.tag(ItemTags.SWORD_ENCHANTABLE);
        var sharpEnchantable = this.tag(ItemTags.SHARP_WEAPON_ENCHANTABLE);

        for (var item : ModItems.ITEMS.getEntries()) {
            // instanceof tests the registered object's class, so subclasses of SwordItem are
            // tagged too. Items such as the forge's block item fail the test and are left out of
            // all three tags.
            if (item.get() instanceof SwordItem) {
                swordTag.add(item.get());
                swordEnchantable.add(item.get());
                sharpEnchantable.add(item.get());
            }
        }
    }
}
