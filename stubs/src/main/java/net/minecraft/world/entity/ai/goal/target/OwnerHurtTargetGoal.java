// Stand-in for Minecraft's OwnerHurtTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    /**
     * This ignores its argument and has no behaviour.
     */
    public OwnerHurtTargetGoal(TamableAnimal tamable) {
    }
}
