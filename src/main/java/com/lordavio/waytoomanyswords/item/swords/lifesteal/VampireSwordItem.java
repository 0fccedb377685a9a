package com.lordavio.waytoomanyswords.item.swords.lifesteal;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

/**
 * ════════════════════════════════════════════════════════════════════════════
 * VAMPIRE SWORD — Lifesteal Blade.
 *
 * Features:
 *   - Heals a player wielder on every melee hit, scaled by attack charge
 *     (at least 0.5 HP).
 *   - Plays a sound and renders heart particles on the target.
 *
 * SCALING (Enthusiasm):
 *   - Heals more HP per-hit. (Base: 2 HP. @ +1: 3 HP. @ +2: 4 HP)
 *
 * STATS: 320 durability.
 * ════════════════════════════════════════════════════════════════════════════
 */
public class VampireSwordItem extends UrgSwordItem {

    public VampireSwordItem() {
        // 320 durability, 6.0 base attack damage, rare rarity.
        super(320, 6.0f, -2.4f, new Item.Properties().rarity(Rarity.RARE));
    }

    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int ench = getEnchantmentLevel(stack, attacker.level(), ModEnchantments.ENTHUSIASM);

        // Base 2.0f + 1.0f per Enthusiasm level
        float baseMaxHeal = 2.0f + (ench * 1.0f);
        // Stays 0 for non-player attackers: no heal and no hearts, though the sound below still
        // plays.
        float healAmount = 0f;

        // Scale by the player's attack charge
        if (attacker instanceof Player) {
            // Charge is 0 to 1.
            // Floor of 0.5 HP. At level 0 and charge 0.1, 2 × 0.1 = 0.2 is raised to 0.5; at full
            // charge and level 1, the heal is 3.
            healAmount = Math.max(0.5f, baseMaxHeal * attackCharge);
            attacker.heal(healAmount);
        }

        // Round half up: 0.5 spawns 1 heart, 2.4 spawns 2.
        int heartsToSpawn = Math.round(healAmount);

        // Feedback ─────────────────────────────────────────────────────────
        // Minimal sound effect for subtlety
        playSound(attacker.level(), attacker, SoundEvents.GENERIC_DRINK, 0.5f, 1.4f);

        // Draw hearts directly on the victim (the "steal")
        spawnParticleBurst(attacker.level(), target, ParticleTypes.HEART, heartsToSpawn, 0.1);
    }

    @Override
    public void addSwordTooltips(
            ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {

        int ench = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // Full-charge heal, using the same 2 + level formula as onHitEntity.
        int maxHealReward = 2 + ench;

        tooltipComponents
                .add(Component.translatable("tooltip.waytoomanyswords.vampire_sword.flavor"));
        tooltipComponents.add(Component
                .translatable("tooltip.waytoomanyswords.vampire_sword.effect", maxHealReward));
    }
}
