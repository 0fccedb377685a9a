/*
 * Drives the forge through a real block use. openForge places the block on GameTest's stone floor
 * and uses it, so the tests act on the menu the player actually has open. Setting slots through
 * the menu triggers the result preview. The tests check that preview along with input consumption,
 * shift-click and close behaviour, and the recipe stream codec.
 */
package com.lordavio.waytoomanyswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordavio.waytoomanyswords.inventory.SwordForgeMenu;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipeSerializer;
import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModItems;
import com.lordavio.waytoomanyswords.registry.ModRecipes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ForgeTest extends GameTest {

    private SwordForgeMenu openForge(Player player) {
        BlockPos pos = new BlockPos(1, 64, 1);
        // Flag 3 updates neighbours and notifies clients, as a normal placement would.
        level.setBlock(pos, ModBlocks.SWORD_FORGE.get().defaultBlockState(), 3);
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
        // The server-side use opens the menu, so containerMenu must now be a SwordForgeMenu; the
        // cast menu is returned.
        return assertInstanceOf(SwordForgeMenu.class, player.containerMenu);
    }

    private static void fill(SwordForgeMenu menu, ItemStack... inputs) {
        // Slots are filled in index order from 0, so fewer than four stacks leave the core slot as
        // it was.
        for (int slot = 0; slot < inputs.length; slot++) menu.getSlot(slot).set(inputs[slot]);
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    void throwingSwordRecipeShowsItsResultAndTakingItUsesTheCounts() {
        Player player = player(ItemStack.EMPTY);
        SwordForgeMenu menu = openForge(player);
        fill(menu, stack(Items.IRON_INGOT, 2), stack(Items.COBBLESTONE, 3), stack(Items.STICK, 1), stack(Items.ARROW, 4));
        // Counts of 2, 3, 1 and 4 cover the recipe's 1, 2, 1 and 3, so the preview shows the
        // throwing sword.
        assertTrue(menu.getSlot(SwordForgeMenu.RESULT_SLOT).getItem().is(ModItems.THROWING_SWORD.get()));

        ItemStack taken = menu.getSlot(SwordForgeMenu.RESULT_SLOT).safeTake(1, 1, player);
        assertTrue(taken.is(ModItems.THROWING_SWORD.get()));
        // Each input loses its recipe count: 2−1, 3−2, 1−1 and 4−3.
        assertEquals(List.of(1, 1, 0, 1), menu.slots.subList(0, 4).stream().map(slot -> slot.getItem().getCount()).toList());
        // With the stick gone the recipe no longer matches, so the preview clears.
        assertTrue(menu.getSlot(SwordForgeMenu.RESULT_SLOT).getItem().isEmpty());
    }

    @Test
    void shieldSwordRecipeNeedsAnEmptyCoreAndShortCountsShowNothing() {
        SwordForgeMenu menu = openForge(player(ItemStack.EMPTY));
        fill(menu, stack(Items.IRON_INGOT, 2), stack(Items.SHIELD, 1), stack(Items.STICK, 1));
        assertTrue(menu.getSlot(SwordForgeMenu.RESULT_SLOT).getItem().is(ModItems.SHIELD_SWORD.get()));
        menu.getSlot(SwordForgeMenu.CORE_SLOT).set(stack(Items.ARROW, 1));
        // An arrow in the core breaks the coreless shield sword match.
        assertTrue(menu.getSlot(SwordForgeMenu.RESULT_SLOT).getItem().isEmpty());

        fill(menu, stack(Items.IRON_INGOT, 1), stack(Items.COBBLESTONE, 1), stack(Items.STICK, 1), stack(Items.ARROW, 3));
        // One cobblestone is short of the two the throwing sword recipe needs.
        assertTrue(menu.getSlot(SwordForgeMenu.RESULT_SLOT).getItem().isEmpty());
    }

    @Test
    void shiftClickAndClosingGiveStacksBack() {
        Player player = player(stack(Items.DIAMOND, 5));
        SwordForgeMenu menu = openForge(player);
        // 4 + 1 + 27 = 32, the first hotbar slot, which holds the five diamonds the player was
        // given.
        int hotbarFirst = SwordForgeMenu.RESULT_SLOT + 1 + 27;
        menu.quickMoveStack(player, hotbarFirst);
        assertEquals(5, menu.getSlot(SwordForgeMenu.BLADE_SLOT).getItem().getCount());
        assertTrue(player.getInventory().getItem(0).isEmpty());

        // Closing returns the blade slot's stack to the inventory.
        player.closeContainer();
        assertEquals(5, player.getInventory().items.stream().filter(s -> s.is(Items.DIAMOND)).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void forgeRecipesSurviveTheStreamCodecWithAndWithoutACore() {
        List<RecipeHolder<SwordForgeRecipe>> recipes = level.getRecipeManager().getAllRecipesFor(ModRecipes.SWORD_FORGE_TYPE.get());
        assertEquals(4, recipes.size());
        assertTrue(recipes.stream().anyMatch(holder -> holder.value().core().isEmpty()));
        for (RecipeHolder<SwordForgeRecipe> holder : recipes) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(level.registryAccess());
            SwordForgeRecipeSerializer.STREAM_CODEC.encode(buffer, holder.value());
            SwordForgeRecipe received = SwordForgeRecipeSerializer.STREAM_CODEC.decode(buffer);
            // No bytes left over means decode read exactly what encode wrote.
            assertEquals(0, buffer.readableBytes());
            assertEquals(SwordForgeRecipeSerializer.CODEC.codec().encode(holder.value()), SwordForgeRecipeSerializer.CODEC.codec().encode(received));
        }
    }
}
