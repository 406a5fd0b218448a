package com.talronix.hud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Owns all HUD element positions. Loads/saves to config/talronix_hud.json.
 * All HUD renderers reference this for their current position.
 *
 * Default layout: stacked vertically on the left side of the screen with a small margin.
 */
public class HudManager {

    private static final Path POSITIONS_FILE =
            FabricLoader.getInstance().getConfigDir().resolve("talronix_hud.json");

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** ordered map, keeps registration order */
    public static final Map<String, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        // default stacked layout — pill height = font(9)+10 = 19px, step = 20px
        register(new HudElement("fps",       4,   4, true));
        // Each entry steps y by 20 from the one above; "speed" starts hidden.
        register(new HudElement("ping",      4,  24, true));
        register(new HudElement("coords",    4,  44, true));
        register(new HudElement("biome",     4,  64, true));
        register(new HudElement("direction", 4,  84, true));
        register(new HudElement("time",      4, 104, true));
        register(new HudElement("speed",     4, 124, false));
        register(new HudElement("armor",     4, 144, true));
        // keystrokes sits below the stacked info
        register(new HudElement("keystrokes", 4, 200, true));
    }

    /**
     * Keyed by id; a duplicate id replaces the earlier element but keeps its original place in the
     * map order.
     */
    private static void register(HudElement el) {
        ELEMENTS.put(el.id, el);
    }

    /**
     * Returns null for an unregistered id; every caller shown checks for that.
     */
    public static HudElement get(String id) {
        return ELEMENTS.get(id);
    }

    /**
     * A missing or empty file leaves the defaults; unknown ids are skipped and absent fields keep
     * the current value.
     */
    public static void load() {
        if (!POSITIONS_FILE.toFile().exists()) return;
        // Malformed JSON or a non-object entry stops the load there and is only logged.
        try (Reader reader = new FileReader(POSITIONS_FILE.toFile())) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            if (root == null) return;

            for (var entry : root.entrySet()) {
                HudElement el = ELEMENTS.get(entry.getKey());
                if (el == null) continue;
                JsonObject obj = entry.getValue().getAsJsonObject();
                el.x       = obj.has("x")       ? obj.get("x").getAsInt()      : el.x;
                el.y       = obj.has("y")       ? obj.get("y").getAsInt()      : el.y;
                el.visible = obj.has("visible") ? obj.get("visible").getAsBoolean() : el.visible;
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("[TalroNix] Failed to load HUD positions: " + e.getMessage());
        }
    }

    /**
     * Writes every registered element in registration order, replacing the whole file; a write
     * failure is only logged.
     */
    public static void save() {
        JsonObject root = new JsonObject();
        for (HudElement el : ELEMENTS.values()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("x",       el.x);
            obj.addProperty("y",       el.y);
            obj.addProperty("visible", el.visible);
            root.add(el.id, obj);
        }
        try (Writer writer = new FileWriter(POSITIONS_FILE.toFile())) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            System.err.println("[TalroNix] Failed to save HUD positions: " + e.getMessage());
        }
    }
}
