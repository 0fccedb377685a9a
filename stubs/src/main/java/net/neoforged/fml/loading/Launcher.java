// Stand-in for FML's mod loading and the game's start: loads the mods as FML does, then runs a world, a client or a data run.
package net.neoforged.fml.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger(Launcher.class);
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([a-z0-9_]+)\"");

    public final Dist dist;
    public final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final List<Path> roots = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    public MinecraftServer server;
    public JeiRuntime jei;

    private Launcher(Dist dist) {
        this.dist = dist;
    }

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        if (mode.equals("data")) {
            runData(Path.of(args[1]));
            return;
        }
        start(mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            registry.holders().stream().map(holder -> holder.key().location()).filter(id -> !id.getNamespace().equals("minecraft"))
                    .forEach(id -> LOGGER.info("Registered {} {}", registry.key().location().getPath(), id));
        }
    }

    public ModContainer mod(String modId) {
        return mods.get(modId);
    }

    public ServerLevel level() {
        return server.overworld();
    }

    /** Loads the mods as FML does: constructs them, subscribes their handlers and fires the loading events. */
    public static Launcher load(Dist dist) throws Exception {
        Bootstrap.bootStrap();
        Launcher launcher = new Launcher(dist);
        launcher.scan();
        launcher.construct();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) launcher.postModBus(new RegisterEvent(registry));
        launcher.postModBus(new FMLCommonSetupEvent());
        launcher.postModBus(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) {
            FMLClientSetupEvent clientSetup = launcher.postModBus(new FMLClientSetupEvent());
            clientSetup.runEnqueuedWork();
            launcher.postModBus(new RegisterMenuScreensEvent());
            launcher.postModBus(new EntityRenderersEvent.RegisterRenderers());
        }
        return launcher;
    }

    /** Loads the mods, then starts a server world from the mods' data and, on a client, joins it. */
    public static Launcher start(Dist dist) throws Exception {
        Launcher launcher = load(dist);
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        launcher.readFiles("data", "enchantment", (id, json) -> enchantments.register(id, Enchantment.DIRECT_CODEC.decode(json)));
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES);
        registries.add(enchantments);
        RegistryAccess access = new RegistryAccess(registries);
        RecipeManager recipes = new RecipeManager();
        launcher.readFiles("data", "recipe", recipes::load);
        launcher.server = new MinecraftServer(access, recipes);
        if (dist == Dist.CLIENT) {
            Map<String, String> translations = new HashMap<>();
            launcher.readFiles("assets", "lang", (id, json) -> {
                if (id.getPath().equals("en_us")) json.entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
            });
            Language.inject(translations);
            Minecraft.getInstance().level = new ClientLevel(access, launcher.syncRecipes(recipes, access), new DimensionType(false));
            List<IModPlugin> plugins = new ArrayList<>();
            for (Class<?> type : launcher.classes) {
                if (type.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) type.getConstructor().newInstance());
            }
            launcher.jei = JeiRuntime.load(plugins);
        }
        return launcher;
    }

    /** The data run: loads the mods and writes what their GatherDataEvent providers generate. */
    public static void runData(Path output) throws Exception {
        Launcher launcher = load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(output);
        launcher.postModBus(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.completedFuture(new RegistryAccess(BuiltInRegistries.REGISTRIES)), true, true));
        generator.run();
    }

    private RecipeManager syncRecipes(RecipeManager serverRecipes, RegistryAccess access) {
        RecipeManager clientRecipes = new RecipeManager();
        for (RecipeHolder<?> holder : serverRecipes.getRecipes()) {
            clientRecipes.add(new RecipeHolder<>(holder.id(), send(holder.value(), access)));
        }
        return clientRecipes;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> T send(T recipe, RegistryAccess access) {
        RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.getSerializer();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(access);
        serializer.streamCodec().encode(buffer, recipe);
        return serializer.streamCodec().decode(buffer);
    }

    private <E extends Event & IModBusEvent> E postModBus(E event) {
        mods.values().forEach(mod -> mod.getEventBus().post(event));
        return event;
    }

    private void scan() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            roots.add(root);
            Matcher matcher = MOD_ID.matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
            while (matcher.find()) mods.put(matcher.group(1), new ModContainer(matcher.group(1)));
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.toString().endsWith("module-info.class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, loader));
                }
            }
        }
    }

    private boolean forThisDist(Dist[] dists) {
        return Arrays.asList(dists).contains(dist);
    }

    private void construct() throws Exception {
        List<Class<?>> entryPoints = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && forThisDist(c.getAnnotation(Mod.class).dist()))
                .sorted(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length)).toList();
        for (Class<?> type : entryPoints) {
            ModContainer container = mods.get(type.getAnnotation(Mod.class).value());
            if (container == null) throw new IllegalStateException("@Mod " + type.getName() + " has no entry in neoforge.mods.toml");
            // FML requires a mod class to have exactly one public constructor and fails otherwise;
            // this stub takes whichever comes first from getConstructors(), whose order Java
            // leaves unspecified.
            Constructor<?> constructor = type.getConstructors()[0];
            // A parameter type other than IEventBus, ModContainer or Dist gets null here, where
            // FML refuses the constructor as having an unsupported argument.
            Object[] args = Arrays.stream(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? container.getEventBus()
                    : p == ModContainer.class ? container : p == Dist.class ? dist : null).toArray();
            constructor.newInstance(args);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !forThisDist(subscriber.value())) continue;
            // The annotation's bus() is ignored here. A class goes wholly to its mod's bus if any
            // static @SubscribeEvent method takes a mod-bus event, and otherwise to
            // NeoForge.EVENT_BUS. FML registers it on the bus the annotation names.
            boolean modBus = Arrays.stream(type.getDeclaredMethods())
                    .filter(m -> m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()))
                    .anyMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
            // With no modid, this stub uses the first mod listed in the first neoforge.mods.toml
            // scanned; FML uses the mod that owns the class.
            String modId = subscriber.modid().isEmpty() ? mods.keySet().iterator().next() : subscriber.modid();
            (modBus ? mods.get(modId).getEventBus() : NeoForge.EVENT_BUS).register(type);
        }
    }

    /** Reads every <top>/<namespace>/<kind>/<path>.json of the mods, as namespace:path. */
    private void readFiles(String top, String kind, BiConsumer<ResourceLocation, JsonObject> reader) throws IOException {
        for (Path root : roots) {
            Path base = root.resolve(top);
            if (!Files.isDirectory(base)) continue;
            try (Stream<Path> files = Files.walk(base)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                    Path relative = base.relativize(file);
                    if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals(kind)) continue;
                    String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/').replaceAll("\\.json$", "");
                    try (Reader in = Files.newBufferedReader(file)) {
                        reader.accept(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path),
                                JsonParser.parseReader(in).getAsJsonObject());
                    }
                }
            }
        }
    }
}
