/*
 * Checks the generated resources on the test classpath against the registered content. A json
 * helper loads and parses each file, failing with its path when the file is absent. The tests
 * compare language keys, item models and blockstates, recipe files, the swords tag, and the
 * enchantment and loot data with what the registries and builders produce.
 */
package com.lordavio.waytoomanyswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordavio.waytoomanyswords.datagen.ModSwordForgeRecipeBuilder;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipeSerializer;
import com.lordavio.waytoomanyswords.registry.ModItems;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

import org.junit.jupiter.api.Test;

class DataGenerationTest extends GameTest {

    /**
     * Resources are read as UTF-8 through the class loader. assertNotNull uses the path as its
     * message, so a missing file is named in the failure.
     */
    private static JsonObject json(String path) throws Exception {
        InputStream in = DataGenerationTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void languageFileHoldsEveryKeyTheModLooksUp() throws Exception {
        JsonObject lang = json("assets/waytoomanyswords/lang/en_us.json");
        // A mutable list, so each item's tooltip keys can be appended to it.
        List<String> keys = new ArrayList<>(List.of("itemGroup.waytoomanyswords", "container.waytoomanyswords.sword_forge",
                "gui.waytoomanyswords.sword_forge.blade", "gui.waytoomanyswords.sword_forge.guard", "gui.waytoomanyswords.sword_forge.hilt",
                "gui.waytoomanyswords.sword_forge.core", "enchantment.waytoomanyswords.enthusiasm", "message.waytoomanyswords.dice_roll",
                "entity.waytoomanyswords.mini_noob"));
        for (var holder : ModItems.ITEMS.getEntries()) {
            // Tooltips are built with no player and the normal flag; every line that has a
            // translation key adds that key.
            for (Component line : new ItemStack(holder.get()).getTooltipLines(Item.TooltipContext.of(level), null, TooltipFlag.NORMAL)) {
                if (((MutableComponent) line).getKey() != null) keys.add(((MutableComponent) line).getKey());
            }
        }
        // Comparing with an empty list makes a failure print exactly the missing keys.
        assertEquals(List.of(), keys.stream().filter(key -> !lang.has(key)).toList());
    }

    @Test
    void everyItemHasAModelAndTheShieldSwordItsBlockingOverride() throws Exception {
        // Each call asserts that the item's model file exists; the parsed result is discarded.
        for (var holder : ModItems.ITEMS.getEntries()) json("assets/waytoomanyswords/models/item/" + holder.getId().getPath() + ".json");
        json("assets/waytoomanyswords/blockstates/sword_forge.json");
        json("assets/waytoomanyswords/blockstates/summoned_cactus.json");
        JsonObject override = json("assets/waytoomanyswords/models/item/shield_sword.json").getAsJsonArray("overrides").get(0).getAsJsonObject();
        // The first override swaps in the blocking model when the blocking predicate reads 1.0.
        assertEquals(1.0, override.getAsJsonObject("predicate").get("minecraft:blocking").getAsDouble());
        assertEquals("waytoomanyswords:item/shield_sword_blocking", override.get("model").getAsString());
    }

    @Test
    void recipesAreWrittenAndForgeRecipesReadBackAsBuilt() throws Exception {
        // Resolves the recipe folder to a filesystem path so its files can be listed.
        Path dir = Path.of(DataGenerationTest.class.getClassLoader().getResource("data/waytoomanyswords/recipe").toURI());
        List<String> names;
        try (Stream<Path> files = Files.list(dir)) {
            names = files.map(file -> file.getFileName().toString()).toList();
        }
        // 15 recipe files in total, 4 of them forge recipes named with the _sword_forge suffix.
        assertEquals(15, names.size());
        assertEquals(4, names.stream().filter(name -> name.endsWith("_sword_forge.json")).count());

        // A one-element array lets the save callback lambda hand the built recipe out.
        SwordForgeRecipe[] built = new SwordForgeRecipe[1];
        // 1 iron ingot, 2 cobblestone, 1 stick and 3 arrows should equal the generated throwing
        // sword recipe. The id passed to save plays no part in the comparison.
        ModSwordForgeRecipeBuilder.forge(SizedIngredient.of(Items.IRON_INGOT, 1), SizedIngredient.of(Items.COBBLESTONE, 2),
                SizedIngredient.of(Items.STICK, 1), SizedIngredient.of(Items.ARROW, 3), ModItems.THROWING_SWORD.get())
                .save((id, recipe, advancement) -> built[0] = (SwordForgeRecipe) recipe, ResourceLocation.fromNamespaceAndPath("t", "t"));
        JsonObject written = json("data/waytoomanyswords/recipe/throwing_sword_forge.json");
        assertEquals("waytoomanyswords:sword_forge", written.get("type").getAsString());
        SwordForgeRecipe read = SwordForgeRecipeSerializer.CODEC.decode(written);
        // Both recipes are re-encoded with the codec and the encoded results are compared, rather
        // than the recipe objects.
        assertEquals(SwordForgeRecipeSerializer.CODEC.codec().encode(built[0]), SwordForgeRecipeSerializer.CODEC.codec().encode(read));
    }

    @Test
    void swordsTagListsEverySword() throws Exception {
        List<String> swords = new ArrayList<>();
        json("data/minecraft/tags/item/swords.json").getAsJsonArray("values").forEach(value -> swords.add(value.getAsString()));
        List<String> expected = ModItems.ITEMS.getEntries().stream().filter(holder -> holder.get() instanceof SwordItem)
                .map(holder -> holder.getId().toString()).toList();
        assertEquals(12, expected.size());
        // The lists must match in full and in order, so the tag has to name the 12 swords in
        // registration order.
        assertEquals(expected, swords);
    }

    @Test
    void enchantmentAndDiceLootAreWritten() throws Exception {
        JsonObject enthusiasm = json("data/waytoomanyswords/enchantment/enthusiasm.json");
        // Enthusiasm applies to the swords tag and goes up to level 3.
        assertEquals("#minecraft:swords", enthusiasm.get("supported_items").getAsString());
        assertEquals(3, enthusiasm.get("max_level").getAsInt());

        JsonObject dungeon = json("data/waytoomanyswords/loot_modifiers/dice_dungeon.json");
        assertEquals("waytoomanyswords:dice", dungeon.get("table").getAsString());
        List<JsonElement> conditions = dungeon.getAsJsonArray("conditions").asList();
        assertEquals("minecraft:chests/simple_dungeon", conditions.get(0).getAsJsonObject().get("loot_table_id").getAsString());
        // A 5% chance, compared within 1e-6 because the value is a parsed double.
        assertEquals(0.05, conditions.get(1).getAsJsonObject().get("chance").getAsDouble(), 1e-6);
        // The global list must name 18 loot modifiers.
        assertEquals(18, json("data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries").size());

        JsonObject entry = json("data/waytoomanyswords/loot_table/dice.json").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("waytoomanyswords:dice", entry.get("name").getAsString());
    }
}
