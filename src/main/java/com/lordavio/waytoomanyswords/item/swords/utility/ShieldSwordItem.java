package com.lordavio.waytoomanyswords.item.swords.utility;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Shield Sword — a version of the shield in sword form
 */
public class ShieldSwordItem extends UrgSwordItem {

    public ShieldSwordItem() {
        // Arguments go to UrgSwordItem in the same order for every sword; this one gets 500
        // against the Snow Sword's 120.
        super(500, 5f, -2.4f, new Item.Properties());
    }

    /**
     * 72000 ticks is one hour at 20 ticks per second, long enough to count as unlimited.
     */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Blocking lasts until the use key is released or something interrupts it
        return 72000;
    }

    @Override public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Use time counts from here, so the parry window in defend is measured from this moment.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(itemstack);
    }

    /**
     * Only attacks by a living entity, hitting the front, outside the recent-hit window, are
     * handled. Anything else goes through unchanged, with no durability cost.
     */
    @Override
    public void defend(LivingIncomingDamageEvent event, LivingEntity defender, ItemStack activeItem) {

        DamageSource source = event.getSource();
        if (!(source.getEntity() instanceof LivingEntity attacker)) {
            return;
        }

        // Check if the attack is coming from the front
        if (!isFacingDamageSource(defender, source)) {
           return;
        }

        // Skip while the defender is still invulnerable from a recent hit
        if (defender.invulnerableTime > 10) {
            return;
        }

        // Timing and power are influenced by Enthusiasm
        int useTicks = defender.getTicksUsingItem();
        int enthusiasm = getEnchantmentLevel(activeItem, defender.level(), ModEnchantments.ENTHUSIASM);
        // Enthusiasm 2 gives 5 ticks, a 0.25 second parry.
        int parryWindow = 3 + enthusiasm; // ticks allowed for a parry. Base 3 ticks (~0.15s), +1 tick per Enthusiasm level.

        // Scale durability loss based on damage
        float incomingDamage = event.getAmount();
        // Melee 7.5 damage costs 1 + 7 = 8 durability. Anything under 3 costs 1.
        int durabilityLoss = (source.getDirectEntity() instanceof Projectile)
                ? 1  // Projectiles lose 1 durability for blocked damage
                : incomingDamage >= 3 ? 1 + (int)incomingDamage : 1; // Melee attacks scale with damage

        // --- PARRY --- reflect damage and negate projectiles if attack is blocked at the beginning
        if (useTicks <= parryWindow) {
            // Cancelling drops the hit completely, so a parry takes no damage at all.
            event.setCanceled(true);

            // if the attack is from a projectile, redirect it directly
            if (event.getSource().getDirectEntity() instanceof Projectile projectile) {
                Vec3 lookVec = defender.getLookAngle();
                // Taking ownership makes the projectile count as the defender's. Its new velocity
                // is the look direction at speed 1.5.
                projectile.setOwner(defender);
                projectile.setDeltaMovement(lookVec.scale(1.5D));
                // Flags the velocity change so clients pick up the new heading.
                projectile.hasImpulse = true;
            }

            // Reflect a % of the incoming damage back at the attacker, reflection is influenced by Enthusiasm
            float reflectMultiplier = 0.3f + (enthusiasm * 0.125f); // min 30% at level 0, up to 105% at level 6 Enthusiasm
            // 10 damage at Enthusiasm 2 is 10 * 0.55 = 5.5 reflected.
            float reflectedDamage = incomingDamage * reflectMultiplier;

            // If the attacker is too far, they won't take damage
            if (attacker.distanceTo(defender) < 4.0f) {
                // A redirected projectile still flies back, but a shooter 4 or more blocks away
                // takes no reflected damage.
                attacker.hurt(defender.damageSources().thorns(defender), reflectedDamage);
                // Direction runs from attacker to defender, which pushes the attacker away from
                // the defender.
                attacker.knockback(0.4f, defender.getX() - attacker.getX(), defender.getZ() - attacker.getZ());
            }

            // Durability loss is halved for perfect shield parries
            activeItem.hurtAndBreak(Math.max(1, durabilityLoss / 2), defender,
                    LivingEntity.getSlotForHand(defender.getUsedItemHand()));

            // --- impact effects ---
            Level level = defender.level();
            playSound(level, defender, SoundEvents.ZOMBIE_ATTACK_IRON_DOOR, 0.6f, 1.8f); // thunk
            playSound(level, defender, SoundEvents.SHIELD_BLOCK, 1f, 1.2f);
            spawnParticleBurst(level, defender, ParticleTypes.CRIT, 15, 0.3); // sparkles
            spawnParticleBurst(level, defender, ParticleTypes.FLASH, 1, 0); // additional pop

        } else {
            // --- BLOCK --- reduce damage based on Enthusiasm level
            float mitigation = 0.3F + (enthusiasm * 0.1f);
            // Enthusiasm 2 gives 50% mitigation, so 10 damage becomes 5.
            event.setAmount(event.getAmount() * (1f - mitigation));

            // Durability loss scales with damage (Projectiles: 1 dura blocked, melee scales up)
            activeItem.hurtAndBreak(durabilityLoss, defender,
                    LivingEntity.getSlotForHand(defender.getUsedItemHand()));

            playSound(defender.level(), defender, SoundEvents.SHIELD_BLOCK, 0.8f, 0.9f);

        }
    }

    /**
     * Uses the direct entity, such as the arrow itself, so the angle comes from where the
     * projectile is, not the shooter.
     */
    public boolean isFacingDamageSource(LivingEntity defender, DamageSource damageSource) {
        Entity sourceEntity = damageSource.getDirectEntity();
        if (sourceEntity == null) {sourceEntity = damageSource.getEntity();} // fallback

        if (sourceEntity != null) {
            Vec3 sourcePos = sourceEntity.position();
            Vec3 defenderLook = defender.getViewVector(1.0F);

            // Direction from attacker to defender and defender's look, both horizontal (ignore vertical tilt)
            Vec3 damageVector = sourcePos.vectorTo(defender.position()).normalize();
            damageVector = new Vec3(damageVector.x, 0, damageVector.z).normalize();
            defenderLook = new Vec3(defenderLook.x, 0, defenderLook.z).normalize();

            // Front check: the attacker is in front when the two vectors point against each other
            return damageVector.dot(defenderLook) < 0.0;
        }
        return false;
    }

    @Override 
    public void addSwordTooltips(ItemStack stack, Item.TooltipContext context, 
                                 java.util.List<Component> tooltipComponents, 
                                 net.minecraft.world.item.TooltipFlag tooltipFlag) {

        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // These formulas mirror defend and must change together with it.
        int blockPercent = 30 + enthusiasm * 10; // block damage by 30% up to 90%
        int parryWindow = 3 + enthusiasm;
        // Ticks over 20 ticks per second, so 5 ticks shows as 0.25.
        float pw = parryWindow / 20f; // use seconds cause more user friendly
        // Enthusiasm 1 shows 42, since 42.5 is cut down by the int cast.
        int reflectPercent = (int) (30 + (enthusiasm * 12.5f)); // reflect damage by 30% up to 105%

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.shield_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.shield_sword.ability", blockPercent, pw, reflectPercent));
    }
}
