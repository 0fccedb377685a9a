// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before mods load.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

import java.util.Objects;

public class Bootstrap {
    public static void bootStrap() {
        // Only loads these classes; Minecraft also fills and freezes every built-in registry.
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(Items.AIR);
        Objects.requireNonNull(EntityType.PLAYER);
        Objects.requireNonNull(RecipeType.CRAFTING);
        Objects.requireNonNull(RecipeSerializer.SHAPED_RECIPE);
    }
}
