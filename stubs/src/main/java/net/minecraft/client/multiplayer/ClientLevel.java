// Stand-in for Minecraft's ClientLevel: the client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess, RecipeManager recipeManager, DimensionType dimensionType) {
        super(true, registryAccess, recipeManager, dimensionType);
    }
}
