/*
 * Holds the TalroNix settings as public mutable fields and stores them as pretty-printed JSON in
 * talronix.json under the Fabric config directory. load reads the file through Gson into a new
 * instance, or falls back to defaults that it writes back to disk. save overwrites the file with
 * the current field values. Because Gson builds the object through the no-argument constructor,
 * keys missing from the file keep the initial values declared here.
 */
package com.talronix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stores all TalroNix settings persisted to JSON in the Fabric config dir.
 */
public class StormConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so the path stays fixed for the session.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("talronix.json");

    // ── HUD ---------------------------------------------------------
    public boolean showFps       = true;
    public boolean showPing      = true;
    public boolean showCoords    = true;
    public boolean showBiome     = true;
    public boolean showDirection = true;
    public boolean showTime      = true;
    public boolean showSpeed     = false;
    public boolean showArmor     = true;
    public boolean showKeystrokes = true;
    /**
     * Written to JSON by constant name, for example "TOP_LEFT".
     */
    public HudPosition hudPosition = HudPosition.TOP_LEFT;
    public float hudScale        = 1.0f;
    /**
     * 0xFFFFFFFF overflows to -1 as an int, and -1 is the number written to the JSON.
     */
    public int   hudTextColor    = 0xFFFFFFFF;
    public boolean hudBackground = true;

    // ── Performance ---------------------------------------------------
    public boolean entityCulling      = true;
    public boolean smartAnimations    = true;
    public boolean fastRender         = true;
    public boolean disableEntityShadows = false;
    public int     maxEntityRenderDistance = 128;

    // ── Chunk Loader ________________________________________________
    public boolean optimizeChunkLoading = true;

    // ── Movement ____________________________________________________
    public boolean toggleSprint = false;
    public boolean toggleSneak  = false;

    // ── Cosmetics -----------------------------------------------------
    public boolean capeEnabled  = true;
    public String  capeTexture  = "default";
    public boolean wingsEnabled  = false;
    public String  wingsStyle    = "angel";
    public boolean hatEnabled    = false;
    public String  hatStyle      = "none";

    // ── Enums ------------------------------------------------------
    public enum HudPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    // ── Load / Save ------------------------------------------------
    public static StormConfig load() {
        if (CONFIG_PATH.toFile().exists()) {
            try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
                StormConfig cfg = GSON.fromJson(reader, StormConfig.class);
                // Gson returns null for an empty file, and that case falls through to the defaults
                // below.
                if (cfg != null) return cfg;
            } catch (IOException | JsonParseException e) {
                System.err.println("[TalroNix] Failed to read config: " + e.getMessage());
            }
        }
        // Reached when the file is missing, empty, unreadable or malformed, and the defaults are
        // written over whatever was there.
        StormConfig defaults = new StormConfig();
        defaults.save();
        return defaults;
    }

    public void save() {
        // FileWriter truncates the existing file before writing, and any IOException is only
        // logged, leaving the in-memory values unchanged.
        try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            System.err.println("[TalroNix] Failed to save config: " + e.getMessage());
        }
    }
}
