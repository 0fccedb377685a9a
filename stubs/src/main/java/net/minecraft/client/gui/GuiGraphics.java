// Stand-in for Minecraft's GuiGraphics; nothing is drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Draws nothing, unlike Minecraft, which renders the texture region.
     */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return x + font.width(text);
    }
}
