/*
 * Checks that loading the mod registers and wires up everything it contributes, reading the game,
 * level and registries that the GameTest base prepares and asserting on them. Each test method
 * covers one area: registry counts, the creative tab, client screens and entity renderers, the JEI
 * category with its slot layout, enchantment lookup through world data, and the mini noob's
 * attributes and goals.
 */
package com.lordavio.waytoomanyswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordavio.waytoomanyswords.client.gui.SwordForgeScreen;
import com.lordavio.waytoomanyswords.client.renderer.MiniNoobRenderer;
import com.lordavio.waytoomanyswords.client.renderer.ThrowingSwordRenderer;
import com.lordavio.waytoomanyswords.compat.jei.SwordForgeRecipeCategory;
import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.inventory.SwordForgeMenu;
import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModCreativeTabs;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;
import com.lordavio.waytoomanyswords.registry.ModEntities;
import com.lordavio.waytoomanyswords.registry.ModItems;
import com.lordavio.waytoomanyswords.registry.ModMenuTypes;

import java.util.List;
import java.util.Map;

import mezz.jei.library.JeiRuntime;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {

    /**
     * Counts only holders whose key namespace is this mod's id, so vanilla entries in the same
     * registry never change the result. A registry with no mod entries yields 0.
     */
    private static long ownEntries(Registry<?> registry) {
        return registry.holders().stream().filter(h -> h.key().location().getNamespace().equals(WayTooManySwords.MODID)).count();
    }

    @Test
    void loadingRegistersEveryEntryOfTheMod() {
        assertEquals(List.of(WayTooManySwords.MODID), List.copyOf(game.mods.keySet()));
        // The counts are compared position by position with the iteration order of
        // BuiltInRegistries.REGISTRIES. So the list length pins the registries seen here to seven,
        // and each number belongs to the registry at that position. A new registry or a change of
        // order breaks the whole list.
        assertEquals(List.of(2L, 14L, 2L, 1L, 1L, 1L, 1L), BuiltInRegistries.REGISTRIES.stream().map(LoadingTest::ownEntries).toList());
        // assertInstanceOf both checks and returns the cast item, so the next line can confirm
        // that the item points back to the very same block. This shows the block and its item were
        // registered as a pair.
        BlockItem forgeItem = assertInstanceOf(BlockItem.class, ModBlocks.SWORD_FORGE.get().asItem());
        assertEquals(ModBlocks.SWORD_FORGE.get(), forgeItem.getBlock());
    }

    @Test
    void creativeTabListsEveryItem() {
        var tab = ModCreativeTabs.WAY_TOO_MANY_SWORDS_TAB.get();
        assertEquals("Way Too Many Swords", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.BREAD_SWORD.get()));
        // Compared as ordered lists, so the tab must show every entry of the ITEMS register
        // exactly once and in registration order. An item left out, duplicated or listed in
        // another order fails here.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(holder -> holder.get()).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void clientSetupRegistersConfigScreenMenuScreenAndRenderers() {
        // orElseThrow fails the test when the mod container has no config screen extension. The
        // factory is then called with a null parent screen.
        IConfigScreenFactory factory = game.mod(WayTooManySwords.MODID).getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(game.mod(WayTooManySwords.MODID), null));

        Player player = player(ItemStack.EMPTY);
        SwordForgeMenu menu = ModMenuTypes.SWORD_FORGE.get().create(1, player.getInventory());
        assertInstanceOf(SwordForgeScreen.class, MenuScreens.getConstructor(ModMenuTypes.SWORD_FORGE.get())
                .create(menu, player.getInventory(), Component.translatable("container.waytoomanyswords.sword_forge")));

        // The renderer map is keyed by entity type, so a type without a registered renderer yields
        // null and fails the instance check.
        var renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        assertInstanceOf(ThrowingSwordRenderer.class, renderers.get(ModEntities.THROWING_SWORD.get()));
        assertInstanceOf(MiniNoobRenderer.class, renderers.get(ModEntities.MINI_NOOB.get()));
    }

    @Test
    void jeiShowsTheForgeCategoryItsRecipesAndCatalyst() {
        JeiRuntime jei = game.jei;
        // Only index 0 is checked, so the forge category must be the first category the runtime
        // reports.
        SwordForgeRecipeCategory category = assertInstanceOf(SwordForgeRecipeCategory.class, jei.getCategories().get(0));
        List<SwordForgeRecipe> recipes = jei.getRecipes(SwordForgeRecipeCategory.RECIPE_TYPE);
        assertEquals(4, recipes.size());
        assertEquals(1, jei.getCatalysts(SwordForgeRecipeCategory.RECIPE_TYPE).size());
        assertTrue(jei.getCatalysts(SwordForgeRecipeCategory.RECIPE_TYPE).get(0).is(ModBlocks.SWORD_FORGE.get().asItem()));

        for (SwordForgeRecipe recipe : recipes) {
            List<JeiRuntime.Slot> layout = jei.layout(category, recipe);
            List<String> slots = layout.stream().map(s -> s.role() + " " + s.x() + "," + s.y()).toList();
            // Each slot becomes "ROLE x,y" and the list is compared in order: three inputs down
            // the column at x 26, then an extra input at 8,30 only when the recipe has a core,
            // then the output last at 134,30. A coreless recipe gives four entries and a cored one
            // gives five.
            assertEquals(recipe.core().isPresent() ? List.of("INPUT 26,12", "INPUT 26,30", "INPUT 26,48", "INPUT 8,30", "OUTPUT 134,30")
                    : List.of("INPUT 26,12", "INPUT 26,30", "INPUT 26,48", "OUTPUT 134,30"), slots);
            // ItemStack.matches compares item, count and components of the last slot's stack with
            // the recipe result.
            assertTrue(ItemStack.matches(recipe.result(), layout.get(slots.size() - 1).stacks().get(0)));
        }
    }

    @Test
    void enthusiasmComesFromTheWorldsDataAndSwordsReadIt() {
        // Level 2 is read back from the enchanted stack and a plain stack gives 0. With a null
        // level the same enchanted stack also gives 0, so the lookup depends on the level being
        // present.
        assertEquals(2, UrgSwordItem.getEnchantmentLevel(enchanted(ModItems.BREAD_SWORD.get(), 2), level, ModEnchantments.ENTHUSIASM));
        assertEquals(0, UrgSwordItem.getEnchantmentLevel(new ItemStack(ModItems.BREAD_SWORD.get()), level, ModEnchantments.ENTHUSIASM));
        assertEquals(0, UrgSwordItem.getEnchantmentLevel(enchanted(ModItems.BREAD_SWORD.get(), 2), null, ModEnchantments.ENTHUSIASM));
    }

    @Test
    void miniNoobHasItsAttributesAndFightsForItsOwner() {
        MiniNoobEntity mini = ModEntities.MINI_NOOB.get().create(level);
        // These unscaled values, 16 health, 3 attack damage and scale 1.0, are the base that
        // summoning with enthusiasm multiplies.
        assertEquals(16, mini.getMaxHealth());
        assertEquals(3.0, mini.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(1.0, mini.getAttributeValue(Attributes.SCALE));
        assertTrue(mini.goalSelector.getGoals().stream().anyMatch(goal -> goal instanceof FollowOwnerGoal));
        assertTrue(mini.goalSelector.getGoals().stream().anyMatch(goal -> goal instanceof MeleeAttackGoal));
        // Grouping the target goals by class and counting them requires exactly one
        // OwnerHurtByTargetGoal and one OwnerHurtTargetGoal, and no target goal of any other
        // class.
        assertEquals(Map.of(OwnerHurtByTargetGoal.class, 1L, OwnerHurtTargetGoal.class, 1L), mini.targetSelector.getGoals().stream()
                .collect(java.util.stream.Collectors.groupingBy(Object::getClass, java.util.stream.Collectors.counting())));
    }
}
