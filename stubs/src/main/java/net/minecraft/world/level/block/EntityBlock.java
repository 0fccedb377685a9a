// Stand-in for Minecraft's EntityBlock: a block whose cells hold a block entity.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
