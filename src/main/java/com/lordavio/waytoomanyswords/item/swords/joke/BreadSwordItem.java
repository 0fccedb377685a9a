package com.lordavio.waytoomanyswords.item.swords.joke;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * ════════════════════════════════════════════════════════════════════════════
 * BREAD SWORD — Drops wheat on hit. Also edible.
 *
 * HOW IT WORKS:
 *   ┌──────────────────────────────────────────────────────────────────────┐
 *   │ PASSIVE:                                                            │
 *   │   Hitting an entity has a chance to drop wheat at its feet.         │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │ SCALING (Enthusiasm) →                                              │
 *   │   10% base chance on hit, +5% per level.                            │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │ FOOD STATS:                                                         │
 *   │   Hold right-click to eat. Restores 5 hunger, 0.6 saturation        │
 *   │   modifier, and leaves a stick behind.                              │
 *   ├──────────────────────────────────────────────────────────────────────┤
 *   │ STATS: 23 durability, 3.0 base attack damage                       │
 *   └──────────────────────────────────────────────────────────────────────┘
 * ════════════════════════════════════════════════════════════════════════════
 */
public class BreadSwordItem extends UrgSwordItem {

    /**
     * Stats per the class header: 23 durability, 3.0 base attack damage. The food component makes
     * the sword edible and leaves a stick once eaten.
     */
    public BreadSwordItem() {
        super(23, 3.0f, -2.4f,
                new Item.Properties()
                        // Define the food components directly here.
                        // 5 Hunger points (2.5 shanks), 0.6 saturation modifier
                        // usingConvertsTo leaves a stick behind once eaten.
                        .food(new FoodProperties.Builder()
                                .nutrition(5)
                                .saturationModifier(0.6f)
                                .usingConvertsTo(Items.STICK)
                                .build()));
    }

    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs on the server only, so the wheat entity is spawned once and not also as a
        // client-side copy.
        if (attacker.level().isClientSide)
            return;

        int ench = getEnchantmentLevel(stack, attacker.level(), ModEnchantments.ENTHUSIASM);
        // 10% base + 5% per enthusiasm level
        int chancePercent = 10 + ench * 5;

        // nextInt(100) yields 0–99, so chancePercent is the number of winning values out of 100.
        // Level 0 gives 10%, level 3 gives 25%, and from level 18 every hit drops wheat.
        if (attacker.level().random.nextInt(100) < chancePercent) {
            // Drop a piece of wheat at the target's feet with a small random toss.
            ItemEntity drop = new ItemEntity(attacker.level(), target.getX(), target.getY(), target.getZ(),
                    new ItemStack(Items.WHEAT));
            // Each horizontal component lies in [-0.5, 0.5), with a fixed upward push of 0.25.
            drop.setDeltaMovement(
                    attacker.level().random.nextDouble() - 0.5,
                    0.25,
                    attacker.level().random.nextDouble() - 0.5);
            attacker.level().addFreshEntity(drop);
        }
    }

    @Override
    public void addSwordTooltips(ItemStack stack, Item.TooltipContext context,
            List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Must match the formula in onHitEntity, or the tooltip shows a chance the hit never uses.
        int ench = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        int chance = 10 + ench * 5;

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.bread_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.bread_sword.effect", chance));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.bread_sword.ability"));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 32 ticks is 1.6 seconds at 20 ticks per second.
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level,
            Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Passing false means a full hunger bar blocks eating, so a sated player gets a fail
        // result and no use animation.
        if (player.canEat(false)) {
            player.startUsingItem(hand);
            // Consume only starts the use; the food is eaten after the use duration completes.
            return InteractionResultHolder.consume(itemstack);
        } else {
            return InteractionResultHolder.fail(itemstack);
        }
    }
}
