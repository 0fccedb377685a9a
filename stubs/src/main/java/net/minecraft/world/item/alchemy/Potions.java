// Stand-in for Minecraft's Potions: the potions the mod names, by id.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

import java.util.HashMap;
import java.util.Map;

public class Potions {
    public static final Map<String, Holder<Potion>> BY_ID = new HashMap<>();
    public static final Holder<Potion> INVISIBILITY = register("invisibility");

    private static Holder<Potion> register(String name) {
        Holder<Potion> holder = Holder.direct(new Potion(name));
        BY_ID.put("minecraft:" + name, holder);
        return holder;
    }
}
