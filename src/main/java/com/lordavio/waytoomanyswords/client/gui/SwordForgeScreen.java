/*
 * Draws the forge menu. renderBg blits the forge texture at the GUI origin. renderLabels adds the
 * default title and inventory labels, plus four part names beside the input slots. render draws
 * the hovered slot's tooltip after everything else. Label coordinates are relative to the GUI's
 * top-left corner and line up with the slot positions set in SwordForgeMenu.
 */
package com.lordavio.waytoomanyswords.client.gui;

import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.inventory.SwordForgeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The forge's screen: the GUI texture, the title and a label beside each input slot.
 */
public class SwordForgeScreen extends AbstractContainerScreen<SwordForgeMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(WayTooManySwords.MODID,
            "textures/gui/container/sword_forge.png");
    /**
     * Dark gray text, drawn without a shadow.
     */
    private static final int LABEL_COLOR = 0x404040;

    public SwordForgeScreen(SwordForgeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so the tooltip sits above the slots and items.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the top-left imageWidth by imageHeight region of the texture.
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
        // Each part label sits at x 46, just right of its 18-pixel slot at x 26, and a few pixels
        // below that slot's top (12, 30 and 48).
        guiGraphics.drawString(font, Component.translatable("gui.waytoomanyswords.sword_forge.blade"), 46, 16, LABEL_COLOR, false);
        guiGraphics.drawString(font, Component.translatable("gui.waytoomanyswords.sword_forge.guard"), 46, 34, LABEL_COLOR, false);
        guiGraphics.drawString(font, Component.translatable("gui.waytoomanyswords.sword_forge.hilt"), 46, 52, LABEL_COLOR, false);
        // The core label sits above the core slot at (8, 30).
        guiGraphics.drawString(font, Component.translatable("gui.waytoomanyswords.sword_forge.core"), 8, 20, LABEL_COLOR, false);
    }
}
