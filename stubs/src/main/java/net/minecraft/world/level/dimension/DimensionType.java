// Stand-in for Minecraft's DimensionType: here only whether the dimension is ultra-warm.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean ultraWarm) {
}
