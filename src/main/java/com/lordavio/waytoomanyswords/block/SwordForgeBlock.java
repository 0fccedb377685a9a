/*
 * Opens the Sword Forge menu when the block is used with an empty hand. On the server, a
 * SimpleMenuProvider's factory builds a SwordForgeMenu bound to this level and position through
 * ContainerLevelAccess. The menu later uses that access to check the player is still at the forge
 * and to hand inputs back on close.
 */
package com.lordavio.waytoomanyswords.block;

import com.lordavio.waytoomanyswords.inventory.SwordForgeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Workstation for the Sword Forge recipes. Right-click opens its menu.
 */
public class SwordForgeBlock extends Block {
    /**
     * Translatable title shown at the top of the forge screen.
     */
    private static final Component TITLE = Component.translatable("container.waytoomanyswords.sword_forge");

    public SwordForgeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The server opens the menu; the client only reports success.
        if (!level.isClientSide) {
            player.openMenu(new SimpleMenuProvider((windowId, inventory, p) ->
                    new SwordForgeMenu(windowId, inventory, ContainerLevelAccess.create(level, pos)), TITLE));
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
