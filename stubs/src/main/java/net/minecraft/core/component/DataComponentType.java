// Stand-in for Minecraft's DataComponentType: a named kind of item data, with its codec.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public record DataComponentType<T>(String id, Codec<T> codec) {
    @Override
    public String toString() {
        return id;
    }
}
