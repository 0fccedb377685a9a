// Stand-in for Minecraft's Criterion: an advancement trigger and what it checks.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record Criterion<T>(ResourceLocation trigger, T triggerInstance) {
}
