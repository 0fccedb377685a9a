/*
 * Makes the Noob Sword summon tamed Mini Noob entities for the player who wields it. A hit rolls a
 * chance, raised by Enthusiasm, to spawn a plain Mini Noob at the player's feet. On the server,
 * the right-click ability spawns one that is larger, carries a weakened copy of the held sword and
 * has health and damage scaled by Enthusiasm; it then puts the sword on cooldown and costs
 * durability. Both paths create, place and tame the entity before adding it to the level, and both
 * play the same sound and particles. The tooltip computes the hit chance with the same formula,
 * shown as a whole percentage.
 */
package com.lordavio.waytoomanyswords.item.swords.joke;

import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;
import com.lordavio.waytoomanyswords.registry.ModEntities;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * ════════════════════════════════════════════════════════════════════════════
 * NOOB SWORD — Hit things, summon Mini Noobs.
 *
 * HOW IT WORKS:
 *   ┌──────────────────────────────────────────────────────────────────────┐
 *   │ PASSIVE:                                                            │
 *   │   A player hitting an entity has a chance to spawn a tamed          │
 *   │   Mini Noob that fights for them.                                   │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │ SCALING (Enthusiasm) →                                              │
 *   │   15% base chance on hit, +5% per level.                            │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │ ACTIVE →                                                            │
 *   │   Right-click to spawn a large (scale 1.5) Mini Noob holding a      │
 *   │   weakened, unenchanted copy of the sword. Its health and attack    │
 *   │   damage scale with Enthusiasm. Costs 3 durability.                 │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │ STATS: 53 durability, 4.0 base attack damage                       │
 *   └──────────────────────────────────────────────────────────────────────┘
 * ════════════════════════════════════════════════════════════════════════════
 */
public class NoobSwordItem extends UrgSwordItem {

    public NoobSwordItem() {
        super(53, 4.0f, -2.4f, new Item.Properties());
    }

    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.level();
        int ench = getEnchantmentLevel(stack, level, ModEnchantments.ENTHUSIASM);

        // 15% base + 5% per enthusiasm level
        float chance = 0.15f + ench * 0.05f;

        // The roll happens for any attacker, but only players get a summon. With Enthusiasm 2 the
        // chance is 0.15 + 0.10 = 0.25, so a nextFloat below 0.25 succeeds.
        if (level.random.nextFloat() < chance) {
            if (attacker instanceof Player player) {
                // create can return null; then the hit passes with no summon, sound or particles.
                MiniNoobEntity mini = ModEntities.MINI_NOOB.get().create(level);
                if (mini != null) {
                    // The summon is placed on the player with the player's yaw and zero pitch, and
                    // it is tamed before being added, so it joins the level already owned.
                    mini.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), 0.0f);
                    mini.tame(player);
                    level.addFreshEntity(mini);

                    playSound(level, player, SoundEvents.PLAYER_LEVELUP, 0.7f, 1.8f);
                    spawnParticleBurst(level, mini, ParticleTypes.HAPPY_VILLAGER, 15, 0.2);
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> onUseAbility(Level level, Player player, InteractionHand hand,
            ItemStack stack) {
        // Only the server builds and spawns the entity; the client falls through to the same pass
        // result.
        if (!level.isClientSide()) {
            int ench = getEnchantmentLevel(stack, level, ModEnchantments.ENTHUSIASM);

            MiniNoobEntity mini = ModEntities.MINI_NOOB.get().create(level);
            if (mini != null) {
                // Working on a copy leaves the held stack untouched, so stripping components below
                // only affects the summon's weapon.
                ItemStack noobSwordCopy = stack.copy();

                // Setting this component replaces the copy's whole modifier list, leaving just
                // +1.0 attack damage in the main hand.
                ItemAttributeModifiers weakNoobBonus = ItemAttributeModifiers.builder().add(
                                Attributes.ATTACK_DAMAGE,
                                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("waytoomanyswords", "weak_noob_sword"), 1.0, AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.MAINHAND)
                                .build();

                // Replace the sword's modifiers with a small flat bonus
                noobSwordCopy.set(DataComponents.ATTRIBUTE_MODIFIERS, weakNoobBonus);

                // Clear out enchantments so the copy doesn't carry the player's enchantments
                noobSwordCopy.remove(DataComponents.ENCHANTMENTS);

                mini.setItemInHand(InteractionHand.MAIN_HAND, noobSwordCopy);
                // The copied sword drops when the summon dies with a 0.1 chance.
                mini.setDropChance(EquipmentSlot.MAINHAND, 0.1f);

                // Each attribute is null-checked, so an entity type that lacks one simply skips
                // that buff.
                AttributeInstance scaleAttr = mini.getAttribute(Attributes.SCALE);
                AttributeInstance healthAttr = mini.getAttribute(Attributes.MAX_HEALTH);
                AttributeInstance damageAttr = mini.getAttribute(Attributes.ATTACK_DAMAGE);

                // Buff
                if (scaleAttr != null)
                    scaleAttr.setBaseValue(1.5);
                if (healthAttr != null) {
                    // With Enthusiasm 2, max health is 16 + 16 × 2 × 0.15 = 20.8; at level 0 it
                    // stays 16.
                    double finalHealth = 16 + 16 * ench * 0.15;
                    healthAttr.setBaseValue(finalHealth);
                    // Health is set after the maximum is raised, so the summon spawns at full
                    // health.
                    mini.setHealth((float) finalHealth);
                }
                // Damage follows the same pattern: Enthusiasm 2 gives 3.0 + 3 × 2 × 0.2 = 4.2.
                if (damageAttr != null)
                    damageAttr.setBaseValue(3.0 + 3 * ench * 0.2);

                mini.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), 0.0f);
                mini.tame(player);
                level.addFreshEntity(mini);

                playSound(level, player, SoundEvents.PLAYER_LEVELUP, 0.7f, 1.8f);
                spawnParticleBurst(level, mini, ParticleTypes.HAPPY_VILLAGER, 15, 0.2);

                // The cooldown and the 3-point durability cost apply only when a summon was
                // actually created; a null create costs nothing.
                setCooldown(player, 15.0f);
                stack.hurtAndBreak(3, player, LivingEntity.getSlotForHand(hand));
            }
        }
        // Pass is returned in every case, including a successful summon.
        return InteractionResultHolder.pass(stack);
    }

    @Override
    public void addSwordTooltips(
            ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        int ench = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // This uses the same scaling as the hit roll, as a whole percentage: Enthusiasm 1 gives
        // 20.
        int chance = 15 + ench * 5;

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.noob_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.noob_sword.effect", chance));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.noob_sword.ability"));
    }
}
