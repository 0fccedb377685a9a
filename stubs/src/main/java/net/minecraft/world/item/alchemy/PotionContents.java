// Stand-in for Minecraft's PotionContents: which potion a bottle holds.
package net.minecraft.world.item.alchemy;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;

/**
 * Holds one potion; Minecraft adds custom color and effects.
 */
public record PotionContents(Holder<Potion> potion) {
    public static final Codec<PotionContents> CODEC = Codec.of(contents -> {
        JsonObject json = new JsonObject();
        json.addProperty("potion", "minecraft:" + contents.potion().value().name());
        return json;
    }, json -> new PotionContents(Potions.BY_ID.get(json.getAsJsonObject().get("potion").getAsString())));
}
