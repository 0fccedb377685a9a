// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item PAPER = register("paper");
    public static final Item STONE = register("stone");
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item STICK = register("stick");
    public static final Item WHEAT = register("wheat");
    public static final Item FERMENTED_SPIDER_EYE = register("fermented_spider_eye");
    public static final Item REDSTONE = register("redstone");
    public static final Item IRON_SWORD = register("iron_sword");
    public static final Item BREAD = register("bread");
    public static final Item EGG = register("egg");
    public static final Item DIRT = register("dirt");
    public static final Item LEATHER = register("leather");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item WOODEN_SWORD = register("wooden_sword");
    public static final Item REDSTONE_BLOCK = register("redstone_block");
    public static final Item QUARTZ = register("quartz");
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item CRIMSON_STEM = register("crimson_stem");
    public static final Item SHIELD = register("shield");
    public static final Item TNT = register("tnt");
    public static final Item POTION = register("potion");
    public static final Item CRAFTING_TABLE = register("crafting_table");
    public static final Item SNOW_BLOCK = register("snow_block");
    public static final Item CARVED_PUMPKIN = register("carved_pumpkin");
    public static final Item BLUE_ICE = register("blue_ice");
    public static final Item PACKED_ICE = register("packed_ice");
    public static final Item BREEZE_ROD = register("breeze_rod");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item ARROW = register("arrow");
    public static final Item DIAMOND = register("diamond");
    public static final Item CACTUS = register("cactus");
    public static final Item SAND = register("sand");

    private static Item register(String name) {
        // Every item is a plain Item with no properties, so bread has no food and swords have no
        // durability or attack, unlike Minecraft; block items such as stone and TNT are not
        // BlockItems here.
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
