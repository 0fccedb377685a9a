// Stand-in for Minecraft's LootTable: named here only by its key.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
