/*
 * Server and client menu for the forge, holding four input slots, a one-slot result container and
 * the 36 player inventory slots. Their index order is 0 to 3 for inputs, 4 for the result and 5 to
 * 40 for the inventory. Any change to the inputs calls slotsChanged, which looks up a matching
 * forge recipe and shows its assembled output in the result slot, or empties it. Taking the
 * result, by click or shift-click, runs consumeInputs. Closing the menu returns the inputs to the
 * player.
 */
package com.lordavio.waytoomanyswords.inventory;

import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipe;
import com.lordavio.waytoomanyswords.recipe.SwordForgeRecipeInput;
import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModMenuTypes;
import com.lordavio.waytoomanyswords.registry.ModRecipes;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

/**
 * Four inputs (blade, guard, hilt, core) and a result slot, laid out where the JEI category draws
 * them, followed by the player's inventory.
 */
public class SwordForgeMenu extends AbstractContainerMenu {
    public static final int BLADE_SLOT = 0;
    public static final int GUARD_SLOT = 1;
    public static final int HILT_SLOT = 2;
    public static final int CORE_SLOT = 3;
    public static final int RESULT_SLOT = 4;
    private static final int INVENTORY_START = 5;
    /**
     * Exclusive end for moveItemStackTo: 5 + 36 = 41, so the range covers slots 5 to 40.
     */
    private static final int INVENTORY_END = INVENTORY_START + 36;

    private final ContainerLevelAccess access;
    private final Player player;
    private final Container result = new SimpleContainer(1);
    /**
     * Overriding setChanged makes every insert, removal or Slot.set on the inputs refresh the
     * result preview.
     */
    private final Container inputs = new SimpleContainer(4) {
        @Override
        public void setChanged() {
            super.setChanged();
            SwordForgeMenu.this.slotsChanged(this);
        }
    };

    public SwordForgeMenu(int windowId, Inventory inv, ContainerLevelAccess access) {
        super(ModMenuTypes.SWORD_FORGE.get(), windowId);
        this.access = access;
        this.player = inv.player;

        addSlot(new Slot(inputs, BLADE_SLOT, 26, 12));
        addSlot(new Slot(inputs, GUARD_SLOT, 26, 30));
        addSlot(new Slot(inputs, HILT_SLOT, 26, 48));
        addSlot(new Slot(inputs, CORE_SLOT, 8, 30));
        // onTake consumes inputs before the base take logic. The inputs still hold what produced
        // the stack, so consumeInputs finds the same recipe.
        addSlot(new Slot(result, 0, 134, 30) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player taker, ItemStack stack) {
                consumeInputs();
                super.onTake(taker, stack);
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices 9 to 35 form three rows of nine at 18-pixel spacing from
                // y 84; the hotbar, indices 0 to 8, follows at y 142.
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    private SwordForgeRecipeInput currentInput() {
        return new SwordForgeRecipeInput(inputs.getItem(BLADE_SLOT), inputs.getItem(GUARD_SLOT),
                inputs.getItem(HILT_SLOT), inputs.getItem(CORE_SLOT));
    }

    private Optional<RecipeHolder<SwordForgeRecipe>> findRecipe(SwordForgeRecipeInput input) {
        Level level = player.level();
        return level.getRecipeManager().getRecipeFor(ModRecipes.SWORD_FORGE_TYPE.get(), input, level);
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        if (container == inputs) {
            SwordForgeRecipeInput input = currentInput();
            result.setItem(0, findRecipe(input)
                    .map(holder -> holder.value().assemble(input, player.level().registryAccess()))
                    .orElse(ItemStack.EMPTY));
        }
    }

    /**
     * Uses up, from each input slot, the count its part of the recipe asks for. The core is only
     * used when the recipe has one.
     */
    private void consumeInputs() {
        // The recipe is looked up again from the current inputs; if none matches, nothing is
        // removed. Example: with 2 iron, 3 cobblestone, 1 stick and 4 arrows, and a recipe asking
        // for 1, 2, 1 and 3, the slots keep 1, 1, 0 and 1.
        findRecipe(currentInput()).ifPresent(holder -> {
            SwordForgeRecipe recipe = holder.value();
            inputs.removeItem(BLADE_SLOT, recipe.blade().count());
            inputs.removeItem(GUARD_SLOT, recipe.guard().count());
            inputs.removeItem(HILT_SLOT, recipe.hilt().count());
            recipe.core().ifPresent(core -> inputs.removeItem(CORE_SLOT, core.count()));
        });
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        // Forge slots empty into the inventory; inventory stacks go into the first input that fits.
        boolean fromForge = index < INVENTORY_START;
        // With true, the inventory range is filled from its end, so the hotbar is tried before the
        // main rows. The inventory range stops before RESULT_SLOT, so it only reaches the four
        // inputs. A false return means nothing moved, and the method ends there.
        if (!(fromForge ? moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, true)
                : moveItemStackTo(stack, BLADE_SLOT, RESULT_SLOT, false))) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        if (index == RESULT_SLOT) {
            // A shift-click moves the result without the normal take path, so onTake is called
            // here to consume the inputs.
            slot.onTake(player, moved);
        }
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        // Fails once the block at the access position is no longer the forge, or the player is out
        // of reach.
        return stillValid(access, player, ModBlocks.SWORD_FORGE.get());
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Inputs go back to the player; the result is only a preview and is dropped.
        access.execute((level, pos) -> clearContainer(player, inputs));
    }
}
