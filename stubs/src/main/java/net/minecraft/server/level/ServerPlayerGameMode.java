// Stand-in for Minecraft's ServerPlayerGameMode: a player's right-click with an item, as the server handles it.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayerGameMode {
    public InteractionResult useItem(Player player, Level level, ItemStack stack, InteractionHand hand) {
        // Skips Minecraft's spectator and creative-mode handling.
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        ItemStack left = result.getObject();
        if (left != stack || left.isEmpty()) player.setItemInHand(hand, left.isEmpty() ? ItemStack.EMPTY : left);
        return result.getResult();
    }
}
