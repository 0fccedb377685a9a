// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.Optional;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, Optional<ItemStack> usingConvertsTo) {
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private ItemStack usingConvertsTo;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder usingConvertsTo(ItemLike item) {
            this.usingConvertsTo = new ItemStack(item);
            return this;
        }

        public FoodProperties build() {
            // canAlwaysEat is always false here; Minecraft's builder can set it and adds eat time
            // and effects.
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, false, Optional.ofNullable(usingConvertsTo));
        }
    }
}
