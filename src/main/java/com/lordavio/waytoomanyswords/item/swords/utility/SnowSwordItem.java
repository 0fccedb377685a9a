package com.lordavio.waytoomanyswords.item.swords.utility;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;
import com.lordavio.waytoomanyswords.util.TaskScheduler;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Snow Sword — throws snowballs, heals and empowers snow golems it hits and traps other mobs in powder snow
 */
public class SnowSwordItem extends UrgSwordItem {

    public SnowSwordItem() {
        super(120, 4f, -2.4f, new Properties());
    }

    // Hitting a snow golem heals it and gives it a short Speed boost
    // Hitting any other mob has a chance to replace the block beneath them with temporary Powder Snow.
    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        Level level = attacker.level();
        // Block changes and the scheduled revert only happen on the server.
        if (level.isClientSide()) {return;}

        // If the snow sword is used in a warm biome it will receive extra use damage when used.
        inWarmBiome(stack, attacker, level);

        // A golem hit gets the heal, never a powder snow trap.
        if (target instanceof SnowGolem golem) {
            // Full heal and Speed II for 10s
            golem.setHealth(golem.getMaxHealth());
            golem.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1));
            playSound(level, attacker, SoundEvents.SNOW_GOLEM_AMBIENT, 1f, 1.2f);

        } else {

            int enthusiasm = getEnchantmentLevel(stack, level, ModEnchantments.ENTHUSIASM);

            // 20% Base trigger chance, +5% each Enthusiasm level (caps at 50% at level 6)
            double trapChance = 0.2d + (enthusiasm * 0.05d);

            // RNG chance to create a trap
            if (level.random.nextDouble() < trapChance) {

                // get the position of the block beneath the target's feet
                BlockPos posUnder = target.blockPosition().below();
                // Captured before replacement so the scheduled task can put the same state back.
                BlockState originalState = level.getBlockState(posUnder);

                // Do not override air, bedrock or block entities!
                if (originalState.is(net.minecraft.world.level.block.Blocks.BEDROCK)
                        || originalState.hasBlockEntity()
                        || originalState.is(net.minecraft.world.level.block.Blocks.AIR)) {return;}

                // Place temporary powder snow
                level.setBlock(posUnder, net.minecraft.world.level.block.Blocks.POWDER_SNOW.defaultBlockState(), 3);

                // Revert to its original state after some time
                // Base of 2s, +0.5 sec for each level of Enthusiasm (max 5s at lvl 6 Enthusiasm)
                int durationTicks = Math.round((2.0f + (enthusiasm * 0.5f)) * 20);

                // TaskScheduler reverts the block after the given time.
                TaskScheduler.schedule(level, durationTicks, () -> {
                    // Only reverts if the block is still powder snow, so anything placed there
                    // meanwhile is kept.
                    if (level.getBlockState(posUnder).is(net.minecraft.world.level.block.Blocks.POWDER_SNOW)) {
                        level.setBlock(posUnder, originalState, 3);
                    }
                });
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> onUseAbility(Level level, Player player,
                                                           InteractionHand hand, ItemStack stack) {
        // Snowball, durability loss and the warm biome penalty are all applied only server-side.
        // The client only gets the result.
        if (!level.isClientSide()) {

            // If the snow sword is used in a warm biome it will receive extra use damage when used.
            inWarmBiome(stack, player, level);

            // Fire a snowball with modest velocity & slight inaccuracy
            Snowball snowball = new Snowball(level, player);
            // The arguments are zero roll offset, speed 2.2 and inaccuracy 1.0.
            snowball.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.2F, 1.0F);
            level.addFreshEntity(snowball);
            playSound(level, player, SoundEvents.SNOWBALL_THROW, 0.6f, 1.2f);

            // Lightly damages the sword each time an ability is used.
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }

        // Success on the client, consume on the server
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Utility method for wielders of the Snow Sword who dare use their cursed item in a warm biome, as they shall
     * be rewarded with just a little extra sword damage. How thoughtful.
     * @param stack    The active item
     * @param entity   The owner of the snow sword
     * @param level    The Level
     */
    private void inWarmBiome(ItemStack stack, LivingEntity entity, Level level) {
        // Biome is sampled at the wielder's block position, not the target's.
        Holder<Biome> biome = level.getBiome(entity.blockPosition());

        // Any ultra-warm dimension counts, or a biome with base temperature above 0.95. Each use
        // there costs 2 more durability on top of normal wear.
        if (level.dimensionType().ultraWarm() || biome.value().getBaseTemperature() > 0.95f) {
            // Extra durability hurt for using a snow sword in a warm place... shame on you
            stack.hurtAndBreak(2, entity, LivingEntity.getSlotForHand(entity.getMainHandItem() == stack ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND));
        }
    }

    @Override 
    public void addSwordTooltips(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);

        // Mirrors the chance and duration used in onHitEntity, so keep both in step.
        double trapChancePercent = (0.2 + (enthusiasm * 0.05)) * 100;
        double trapDuration = 2.0 + (enthusiasm * 0.5);

        // At most one decimal place, so 25.0 prints as "25" and 2.5 as "2.5". This also hides
        // floating-point tails like 35.000001.
        DecimalFormat fmt = new DecimalFormat("#.#");
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.snow_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.snow_sword.effect", 
                fmt.format(trapChancePercent), fmt.format(trapDuration)));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.snow_sword.effect_2"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.snow_sword.ability"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.snow_sword.weakness"));
    }
}
