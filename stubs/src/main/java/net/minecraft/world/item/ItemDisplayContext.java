// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GROUND, FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND;

    public String getSerializedName() {
        return name().toLowerCase();
    }
}
