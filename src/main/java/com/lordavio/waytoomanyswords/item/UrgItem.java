/*
 * An item that shows its UrgRarity as a coloured tooltip line. The rarity is fixed for each item
 * instance when it is constructed.
 */
package com.lordavio.waytoomanyswords.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class UrgItem extends Item {

    private final UrgRarity urgRarity;

    public UrgItem(Properties properties, UrgRarity urgRarity) {
        super(properties);
        this.urgRarity = urgRarity;
    }

    public UrgRarity getUrgRarity() {
        return this.urgRarity;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Added before super's lines, so the rarity name appears above any lines the parent class
        // adds.
        tooltipComponents.add(Component.literal(this.urgRarity.getName()).setStyle(this.urgRarity.getStyle()));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
