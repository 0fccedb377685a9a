// Stand-in for NeoForge's ModelBuilder: builds a model's JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final JsonObject json = new JsonObject();

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * NeoForge checks here that an existing parent model is present; this stub does not.
     */
    public T parent(ModelFile parent) {
        json.addProperty("parent", parent.getLocation().toString());
        return self();
    }

    /**
     * The texture is added unchecked, whereas NeoForge throws when the existing-file helper cannot
     * find it.
     */
    public T texture(String key, ResourceLocation texture) {
        child(json, "textures").addProperty(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        json.addProperty("render_type", ResourceLocation.parse(renderType).toString());
        return self();
    }

    public TransformsBuilder transforms() {
        return new TransformsBuilder();
    }

    public JsonObject toJson() {
        return json;
    }

    static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key)) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    public class TransformsBuilder {
        public TransformVecBuilder transform(ItemDisplayContext type) {
            return new TransformVecBuilder(child(child(json, "display"), type.getSerializedName()));
        }

        public T end() {
            return self();
        }

        public class TransformVecBuilder {
            private final JsonObject transform;

            TransformVecBuilder(JsonObject transform) {
                this.transform = transform;
            }

            public TransformVecBuilder rotation(float x, float y, float z) {
                return vector("rotation", x, y, z);
            }

            public TransformVecBuilder translation(float x, float y, float z) {
                return vector("translation", x, y, z);
            }

            public TransformVecBuilder scale(float x, float y, float z) {
                return vector("scale", x, y, z);
            }

            public TransformsBuilder end() {
                return TransformsBuilder.this;
            }

            private TransformVecBuilder vector(String key, float x, float y, float z) {
                JsonArray vector = new JsonArray();
                vector.add(x);
                vector.add(y);
                vector.add(z);
                transform.add(key, vector);
                return this;
            }
        }
    }
}
