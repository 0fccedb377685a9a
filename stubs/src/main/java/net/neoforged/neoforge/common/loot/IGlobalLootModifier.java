// Stand-in for NeoForge's IGlobalLootModifier: a change to loot rolls.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonObject;

public interface IGlobalLootModifier {
    JsonObject toJson();
}
