/*
 * Five rarity tiers, each pairing a display name with a text style coloured by an RGB value.
 * UrgItem reads both for its tooltip line.
 */
package com.lordavio.waytoomanyswords.item;

import net.minecraft.network.chat.Style;

public enum UrgRarity {

    /**
     * Colours are given as 0xRRGGBB integers with no alpha.
     */
    COMMON("Common", Style.EMPTY.withColor(0xFFFFFF)),
    UNCOMMON("Uncommon", Style.EMPTY.withColor(0x55FF55)),
    RARE("Rare", Style.EMPTY.withColor(0x55FFFF)),
    EPIC("Epic", Style.EMPTY.withColor(0xAA00AA)),
    LEGENDARY("Legendary", Style.EMPTY.withColor(0xFFAA00));

    private final String name;
    private final Style style;

    UrgRarity(String name, Style style) {
        this.name = name;
        this.style = style;
    }

    public String getName() {
        return this.name;
    }

    public Style getStyle() {
        return this.style;
    }
}
