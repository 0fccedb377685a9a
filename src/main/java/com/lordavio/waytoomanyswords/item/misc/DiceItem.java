package com.lordavio.waytoomanyswords.item.misc;

import com.lordavio.waytoomanyswords.item.UrgItem;
import com.lordavio.waytoomanyswords.item.UrgRarity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A six-sided die. Right-click rolls it on the server and tells the player the result.
 */
public class DiceItem extends UrgItem {

    public DiceItem() {
        super(new Item.Properties(), UrgRarity.UNCOMMON);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            // nextInt(6) yields 0 to 5, so the roll runs from 1 to 6.
            int roll = level.random.nextInt(6) + 1;
            player.sendSystemMessage(Component.translatable("message.waytoomanyswords.dice_roll", roll));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The rarity line comes first, then the dice lines.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.dice"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.dice.roll"));
    }
}
