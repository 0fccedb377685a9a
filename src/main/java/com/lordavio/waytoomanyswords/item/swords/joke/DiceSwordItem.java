/*
 * Gives the rare Dice Sword its hit feedback and its tooltip. trigger receives an extra-damage
 * amount that its caller has already decided and only picks a sound and particle effect for it: 0
 * and 7 each get their own effect, and every other value gets the same quiet click.
 * addSwordTooltips reads the Enthusiasm level and reports a roll range whose lower end grows with
 * it.
 */
package com.lordavio.waytoomanyswords.item.swords.joke;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * ════════════════════════════════════════════════════════════════════════════
 * DICE SWORD — Rolls for extra damage.
 *
 * HOW IT WORKS:
 *   ┌──────────────────────────────────────────────────────────────────────────┐
 *   │ FEEDBACK (by extra damage rolled):                                      │
 *   │   0         → Disappointed villager sound, smoke on the target          │
 *   │   7         → Experience sound, crit particles on the target            │
 *   │   otherwise → Dispenser click at the target                             │
 *   ├──────────────────────────────────────────────────────────────────────────┤
 *   │ SCALING (Enthusiasm) →                                                  │
 *   │   Raises the minimum roll shown in the tooltip (2 + level).             │
 *   └──────────────────────────────────────────────────────────────────────────┘
 * ════════════════════════════════════════════════════════════════════════════
 */
public class DiceSwordItem extends UrgSwordItem {

    public DiceSwordItem() {
        // The shared sword base gets 438 durability, 2.0 base attack damage and -2.4 attack speed.
        super(438, 2.0f, -2.4f, new Item.Properties().rarity(Rarity.RARE));
    }

    /**
     * Nothing here changes damage, so the value passed in must already be the final extra damage.
     */
    public void trigger(LivingEntity attacker, LivingEntity target, int extraDamage) {
        Level level = attacker.level();
        if (extraDamage == 0) {
            // No extra damage
            playSound(level, attacker, SoundEvents.VILLAGER_NO, 1f, 0.8f);
            spawnParticleBurst(level, target, ParticleTypes.SMOKE, 12, 0.15);
        } else if (extraDamage == 7) {
            // Extra Damage
            playSound(level, attacker, SoundEvents.EXPERIENCE_ORB_PICKUP, 1f, 0.5f);
            spawnParticleBurst(level, target, ParticleTypes.CRIT, 15, 0.4);
        } else {
            // Every value other than 0 or 7 lands here, including negatives and values above 9.
            // This sound plays at the target rather than at the attacker.
            playSound(level, target, SoundEvents.DISPENSER_FAIL, 0.6f, 1.4f);
        }
    }

    @Override
    public void addSwordTooltips(
            ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // Scaling implementations
        int ench = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // For example, Enthusiasm 2 gives a minimum of 4, so the tooltip shows 4 up to the fixed
        // upper bound of 9.
        int minRoll = 2 + ench;

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.dice_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.dice_sword.effect", minRoll, 9));
    }
}
