// Stand-in for NeoForge's AddTableLootModifier: also rolls a loot table when its conditions pass.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Only writes JSON; unlike NeoForge's, it never adds the table's loot to any roll.
 */
public record AddTableLootModifier(LootItemCondition[] conditions, ResourceKey<LootTable> table) implements IGlobalLootModifier {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:add_table");
        JsonArray conditions = new JsonArray();
        for (LootItemCondition condition : this.conditions) conditions.add(condition.toJson());
        json.add("conditions", conditions);
        json.addProperty("table", table.location().toString());
        return json;
    }
}
