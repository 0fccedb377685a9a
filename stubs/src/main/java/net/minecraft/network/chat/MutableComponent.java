// Stand-in for Minecraft's MutableComponent: a translation key with its arguments, or literal text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.Locale;

public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        Object[] shown = args.clone();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] instanceof Component component) shown[i] = component.getString();
        }
        // String.format can throw here, while Minecraft parses only %s, %n$s and %% and shows the
        // raw text on bad patterns.
        return String.format(Locale.ROOT, Language.getInstance().getOrDefault(key), shown);
    }

    @Override
    public String toString() {
        return getString();
    }
}
