/*
 * Right-click ability that grants the wielder invisibility, lasting longer with Enthusiasm, and a
 * tooltip that reports that length in seconds. onUseAbility checks isOnCooldown first and applies
 * the effect, sound and particles only on the server. It then sets the cooldown on both sides.
 */
package com.lordavio.waytoomanyswords.item.swords.utility;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class InvisibleSwordItem extends UrgSwordItem {

    public InvisibleSwordItem() {
        super(404, 5.5F, -2.4F, new Item.Properties());
    }

    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker.level().isClientSide) {
            return;
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> onUseAbility(Level level, Player player, InteractionHand hand, ItemStack stack) {
        int enthusiasm = getEnchantmentLevel(stack, level, ModEnchantments.ENTHUSIASM);

        if (isOnCooldown(player)) {
            return InteractionResultHolder.pass(stack);
        }

        if (!level.isClientSide) {
            // Duration is 120 ticks plus 20 per level. The flags make the effect non-ambient and
            // hide its particles while keeping the HUD icon.
            player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 120 + (enthusiasm * 20), 0, false, false, true));
            playSound(level, player, SoundEvents.ILLUSIONER_MIRROR_MOVE, 1.0F, 1.5F);
            spawnParticleBurst(level, player, ParticleTypes.CLOUD, 15, 0.1);
        }

        // Set after the server-only work, on both sides, so client and server start the same
        // cooldown.
        setCooldown(player, 50.0f);

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // Integer division by 20 gives seconds and is exact because both terms are multiples of
        // 20: level 2 gives 160 / 20 = 8.
        int duration = (120 + (enthusiasm * 20)) / 20;

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.invisible_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.invisible_sword.ability", duration));
    }
}
