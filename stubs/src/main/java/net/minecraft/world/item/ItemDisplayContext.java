// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    /**
     * Holds only three of Minecraft's contexts.
     */
    GROUND("ground"), FIRST_PERSON_RIGHT_HAND("firstperson_righthand"), FIRST_PERSON_LEFT_HAND("firstperson_lefthand");

    private final String name;

    ItemDisplayContext(String name) {
        this.name = name;
    }

    public String getSerializedName() {
        return name;
    }
}
