/*
 * A thrown sword projectile that carries a copy of the thrown item stack in synced entity data, so
 * client and server see the same stack. The shooter constructor stores that copy. A hit on a
 * living target deals fixed damage, knocks it back and wears the carried stack, and the entity is
 * removed if the stack breaks. Pickup hands back a copy of the carried stack, and save and load
 * round-trip it under one key.
 */
package com.lordavio.waytoomanyswords.entity.projectile;

import com.lordavio.waytoomanyswords.registry.ModEntities;
import com.lordavio.waytoomanyswords.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ThrowingSwordEntity extends AbstractArrow {

    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK =
            SynchedEntityData.defineId(ThrowingSwordEntity.class, EntityDataSerializers.ITEM_STACK);

    /**
     * Counts client ticks spent in flight. It stops rising once the sword lodges in a block, and
     * nothing here resets it.
     */
    public int clientSideRotationTicks;

    public ThrowingSwordEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public ThrowingSwordEntity(Level level, LivingEntity shooter, ItemStack weaponStack) {
        super(ModEntities.THROWING_SWORD.get(), shooter, level, weaponStack, null);
        // Stores a copy so that later changes to the caller's stack do not reach the carried one.
        this.setWeaponItem(weaponStack.copy());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Default stack for entities built by the type constructor, as on load, until
        // readAdditionalSaveData replaces it.
        builder.define(DATA_ITEM_STACK, new ItemStack(ModItems.THROWING_SWORD.get()));
    }

    public ItemStack getWeaponItem() {
        return this.getEntityData().get(DATA_ITEM_STACK);
    }

    public void setWeaponItem(ItemStack stack) {
        this.getEntityData().set(DATA_ITEM_STACK, stack);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // Hands out a copy, so it does not share the synced stack.
        return this.getWeaponItem().copy();
    }

    @Override
    protected ItemStack getPickupItem() {
        // The game's pickup takes this, so the player gets the carried sword back with its wear.
        return getDefaultPickupItem();
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide && !this.inGround) {
            this.clientSideRotationTicks++;
        }

    }

    public boolean isInGround(){
        return this.inGround;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (!this.level().isClientSide) {
            if (result.getEntity() instanceof LivingEntity target) {
                Entity shooter = this.getOwner();
                // With no living owner, the damage source has no attacker entity.
                DamageSource damageSource = this.damageSources().mobAttack(shooter instanceof LivingEntity ? (LivingEntity) shooter : null);

                // Fixed 6.5 damage, independent of the carried stack. Knockback, sound and wear
                // apply only when hurt returns true.
                if (target.hurt(damageSource, 6.5F)) {
                    // The velocity components are negated before being passed, so the push follows
                    // the sword's horizontal travel.
                    target.knockback(0.4F, -this.getDeltaMovement().x(), -this.getDeltaMovement().z());
                    playSound(SoundEvents.TRIDENT_HIT, 1.0F, 1.2F);

                    ItemStack stack = this.getWeaponItem();

                    if (shooter instanceof LivingEntity living) {
                        // Wears the carried synced stack by one against the thrower's used-hand
                        // slot. Once it breaks, the stack is empty and the entity is discarded, so
                        // nothing remains to pick up.
                        stack.hurtAndBreak(1, living, LivingEntity.getSlotForHand(living.getUsedItemHand()));
                        if (stack.isEmpty()) {
                            this.discard();
                            return;
                        }
                    }
                }
            }

            // Reverses velocity and shrinks it tenfold so the sword bounces back; for example, (2,
            // 0, 1) becomes (-0.2, 0, -0.1). This also runs when the target is not living or the
            // hurt call failed.
            this.setDeltaMovement(this.getDeltaMovement().multiply(-0.1, -0.1, -0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        super.onHitBlock(hitResult);
        playSound(SoundEvents.TRIDENT_HIT_GROUND, 0.8F, 1.2F);
    }



    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);

        // A save without this key keeps the default stack.
        if (compound.contains("WeaponItem", Tag.TAG_COMPOUND)) {
            this.setWeaponItem(ItemStack.parseOptional(this.registryAccess(), compound.getCompound("WeaponItem")));
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // This key must match the one checked in readAdditionalSaveData.
        compound.put("WeaponItem", this.getWeaponItem().save(this.registryAccess()));
    }
}
