// Stand-in for Minecraft's TamableAnimal: an animal a player can tame and own.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void tame(Player player) {
        this.owner = player;
    }

    public boolean isTame() {
        return owner != null;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity == owner;
    }



    @Override
    public boolean isAlliedTo(Entity other) {
        // An untamed animal gives false here, where Minecraft falls back to the team check.
        return isTame() && (other == owner || owner.isAlliedTo(other));
    }
}
