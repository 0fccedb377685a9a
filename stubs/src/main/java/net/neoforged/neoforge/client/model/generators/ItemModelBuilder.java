// Stand-in for NeoForge's ItemModelBuilder: an item model with overrides.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation, existingFileHelper);
    }

    public OverrideBuilder override() {
        if (!json.has("overrides")) json.add("overrides", new JsonArray());
        JsonObject override = new JsonObject();
        json.getAsJsonArray("overrides").add(override);
        return new OverrideBuilder(override);
    }

    public class OverrideBuilder {
        private final JsonObject override;

        OverrideBuilder(JsonObject override) {
            this.override = override;
        }

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            child(override, "predicate").addProperty(key.toString(), value);
            return this;
        }

        public OverrideBuilder model(ModelFile model) {
            // Unlike NeoForge, which checks that the model file exists when it is set here, this
            // stub writes its location without any check.
            override.addProperty("model", model.getLocation().toString());
            return this;
        }

        public ItemModelBuilder end() {
            return ItemModelBuilder.this;
        }
    }
}
