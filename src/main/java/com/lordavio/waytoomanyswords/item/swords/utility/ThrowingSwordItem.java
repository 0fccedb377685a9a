package com.lordavio.waytoomanyswords.item.swords.utility;

import com.lordavio.waytoomanyswords.entity.projectile.ThrowingSwordEntity;
import com.lordavio.waytoomanyswords.item.UrgSwordItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Right-click throws the sword where the player looks. The thrown entity carries the stack and
 * gives it back on pickup.
 */
public class ThrowingSwordItem extends UrgSwordItem {

    public ThrowingSwordItem() {
        super(200, 5.0F, -2.4F, new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> onUseAbility(Level level, Player player, InteractionHand hand, ItemStack stack) {
        ThrowingSwordEntity sword = new ThrowingSwordEntity(level, player, stack);
        // Speed 2.0 with a little inaccuracy, along the player's look.
        sword.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.0F, 1.0F);
        level.addFreshEntity(sword);
        playSound(level, player, SoundEvents.TRIDENT_THROW);

        // In creative mode the player keeps the sword as well.
        if (!player.getAbilities().instabuild) {
            player.getInventory().removeItem(stack);
        }
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.throwing_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.throwing_sword.ability"));
    }
}
