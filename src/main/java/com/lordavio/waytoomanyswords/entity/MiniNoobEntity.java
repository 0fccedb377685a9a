/*
 * Defines a tamable mob with fixed base attributes and a goal set. Goals with lower priority
 * numbers win when they conflict, so an ordered sit stops attacking, following, wandering and
 * looking. Among the target goals, whoever hurt the owner is chosen before whoever the owner
 * attacked. No item counts as food, and the breeding hook returns no offspring.
 */
package com.lordavio.waytoomanyswords.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A small tamable fighter. Once tamed it follows its owner and attacks what the owner fights or
 * what hurts the owner. It never breeds.
 */
public class MiniNoobEntity extends TamableAnimal {

    public MiniNoobEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * 16 health and 3.0 attack damage are the bases that NoobSwordItem scales with Enthusiasm.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        // Chases at 1.2 times base speed; true keeps it chasing a target that is out of sight.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2, true));
        // Walks to the owner at normal speed once farther than 10 blocks away and stops within 2.
        this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // Turns to look at players within 8 blocks when nothing with higher priority is running.
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Returning false means no stack can be used to feed or breed it.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }
}
