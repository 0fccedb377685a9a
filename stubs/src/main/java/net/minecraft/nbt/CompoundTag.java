// Stand-in for Minecraft's CompoundTag: named values of save data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public boolean contains(String key, int type) {
        Object value = values.get(key);
        return switch (type) {
            case TAG_INT -> value instanceof Integer;
            case TAG_STRING -> value instanceof String;
            case TAG_COMPOUND -> value instanceof CompoundTag;
            // Only int, string and compound are told apart; Minecraft's check also knows other
            // types and 99 for any number.
            default -> false;
        };
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }
}
