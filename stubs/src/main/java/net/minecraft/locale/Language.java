// Stand-in for Minecraft's Language: the loaded translations, key to text.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Adds to the loaded entries; Minecraft's inject swaps in a whole new Language.
     */
    public static void inject(Map<String, String> translations) {
        INSTANCE.entries.putAll(translations);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }
}
