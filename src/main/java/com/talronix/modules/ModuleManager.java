package com.talronix.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.talronix.modules.hud.ArmorBarModule;
import com.talronix.modules.hud.CPSCounterModule;
import com.talronix.modules.hud.ComboCounterModule;
import com.talronix.modules.hud.CustomScoreboardModule;
import com.talronix.modules.hud.PotionStatusModule;
import com.talronix.modules.hud.ReachDisplayModule;
import com.talronix.modules.movement.FlightModule;
import com.talronix.modules.movement.NoFallModule;
import com.talronix.modules.movement.SpeedModule;
import com.talronix.modules.movement.StepModule;
import com.talronix.modules.pvp.HitColourModule;
import com.talronix.modules.pvp.HitboxModule;
import com.talronix.modules.world.FullbrightModule;
import com.talronix.modules.world.NoWeatherModule;
import com.talronix.modules.world.XRayModule;
import com.talronix.modules.world.ZoomModule;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_332;

/**
 * Central module registry.
 * - {@link #init()} registers all modules and loads saved state.
 * - {@link #onTick()} handles keybind toggles and ticks enabled modules.
 * - {@link #onRender(class_332, float)} renders enabled modules.
 * - {@link #save()} / {@link #load()} persist toggle + keybind state.
 */
public class ModuleManager {

    /**
     * Saved state lives in the Fabric config directory as one JSON object per module, keyed by
     * module name.
     */
    private static final Path SAVE_PATH   = FabricLoader.getInstance().getConfigDir().resolve("talronix_modules.json");
    private static final Gson  GSON       = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Registration order is the order modules tick and render in, so later modules draw over
     * earlier ones.
     */
    private static final List<Module> MODULES = new ArrayList<>();

    // ── Registration ──────────────────────────────────────────────────────

    public static void init() {
        // HUD modules
        register(new ArmorBarModule());
        register(new PotionStatusModule());
        register(new CPSCounterModule());
        register(new ComboCounterModule());
        register(new ReachDisplayModule());
        register(new CustomScoreboardModule());
        // PvP modules
        register(new HitboxModule());
        register(new HitColourModule());
        // Movement modules
        register(new FlightModule());
        register(new SpeedModule());
        register(new NoFallModule());
        register(new StepModule());
        // World modules
        register(new FullbrightModule());
        register(new NoWeatherModule());
        register(new ZoomModule());
        register(new XRayModule());

        // Must run after every register call, because load only restores state for modules already
        // in the list. Saved entries for unregistered names are ignored.
        load();
    }

    private static void register(Module module) {
        MODULES.add(module);
    }

    // ── Accessors ─────────────────────────────────────────────────────────

    public static List<Module> getAll() {
        // This is the live registry list, not a copy, so callers that change it change what ticks
        // and renders.
        return MODULES;
    }

    /**
     * Builds a new list on each call, in registration order.
     */
    public static List<Module> getByCategory(Module.Category c) {
        return MODULES.stream().filter(m -> m.getCategory() == c).collect(Collectors.toList());
    }

    /**
     * Matches the exact class only, not subclasses, and returns null when no module of that class
     * is registered.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Module> T get(Class<T> clazz) {
        return (T) MODULES.stream()
                .filter(m -> m.getClass() == clazz)
                .findFirst()
                .orElse(null);
    }

    // ── Tick / render ─────────────────────────────────────────────────────

    public static void onTick() {
        for (Module m : MODULES) {
            // A null keybind means the module cannot be toggled from the keyboard. Each toggle
            // saves at once, so the file always reflects the latest key toggle.
            if (m.getKeybind() != null && m.getKeybind().method_1436()) {
                m.toggle();
                save();
            }
            // Checked after the toggle, so a module switched on this tick also ticks now, and one
            // switched off does not.
            if (m.isEnabled()) m.onTick();
        }
    }

    public static void onRender(class_332 ctx, float delta) {
        for (Module m : MODULES) {
            if (m.isEnabled()) m.onRender(ctx, delta);
        }
    }

    // ── Persistence ───────────────────────────────────────────────────────

    public static void save() {
        JsonObject root = new JsonObject();
        for (Module m : MODULES) {
            JsonObject obj = new JsonObject();
            obj.addProperty("enabled", m.isEnabled());
            obj.addProperty("key",     m.getKeyCode());
            // Modules sharing a name share one key, and the later module's values replace the
            // earlier ones.
            root.add(m.getName(), obj);
        }
        try (Writer w = new FileWriter(SAVE_PATH.toFile())) {
            GSON.toJson(root, w);
        } catch (IOException e) {
            // Write errors are only logged, so the in-memory state stays as it was.
            System.err.println("[TalroNix] Failed to save modules: " + e.getMessage());
        }
    }

    public static void load() {
        // With no file, every module keeps its constructor defaults.
        if (!SAVE_PATH.toFile().exists()) return;
        try (Reader r = new FileReader(SAVE_PATH.toFile())) {
            JsonObject root = GSON.fromJson(r, JsonObject.class);
            // Gson yields null for an empty file, which is treated like no file.
            if (root == null) return;
            for (Module m : MODULES) {
                if (!root.has(m.getName())) continue;
                JsonObject obj = root.getAsJsonObject(m.getName());
                // A saved true switches a module on, but a saved false never switches one off.
                // A malformed file or entry stops the load here and is only logged.
                if (obj.has("enabled") && obj.get("enabled").getAsBoolean()) m.setEnabled(true);
                if (obj.has("key"))     m.setKeyCode(obj.get("key").getAsInt());
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("[TalroNix] Failed to load modules: " + e.getMessage());
        }
    }
}
