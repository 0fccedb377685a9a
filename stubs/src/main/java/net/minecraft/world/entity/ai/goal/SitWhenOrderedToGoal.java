// Stand-in for Minecraft's SitWhenOrderedToGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    /**
     * This ignores its arguments and does nothing.
     */
    public SitWhenOrderedToGoal(TamableAnimal mob) {
    }
}
