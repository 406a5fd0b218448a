/*
 * Starts the game once in a temporary folder and keeps the log that Game.start returns, then
 * checks first-start defaults and log lines, the three screen keys, and how the config, module and
 * HUD files load. File tests write straight to Game.config paths and then call load(), so each
 * check reads only the file written just before it. Malformed or empty files must leave the
 * defaults or the current values in place.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talronix.config.StormConfig;
import com.talronix.hud.HudManager;
import com.talronix.modules.ModuleManager;
import com.talronix.modules.movement.FlightModule;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Start: config defaults, the three keys, the log; the config and HUD files read back. */
class StartTest {

    @TempDir static Path gameDir;
    static String log;

    @BeforeAll
    static void start() throws Exception {
        log = Game.start(gameDir);
    }

    @Test
    void firstStartWritesDefaultsAndLogsBothEntrypoints() throws Exception {
        String json = Game.read("talronix.json");
        // These matches need a space after each colon, so they depend on how the file is
        // formatted.
        assertTrue(json.contains("\"showFps\": true") && json.contains("\"maxEntityRenderDistance\": 128"), json);
        assertTrue(log.contains("[TalroNix] Config loaded.") && log.contains("[TalroNix] Client ready!"), log);
    }

    @Test
    void theThreeKeysOpenTheirScreens() {
        // The state text starts with the open screen's class name, or with "none" once all screens
        // are closed.
        assertTrue(Game.run("key F6", "tick", "state").startsWith("screen StormMenuScreen"));
        Game.run("key ESCAPE", "tick 20");
        assertTrue(Game.run("key F7", "tick", "state").startsWith("screen HudEditorScreen"));
        Game.run("key ESCAPE", "tick 20");
        assertTrue(Game.run("key RIGHT_SHIFT", "tick", "state").startsWith("screen ClickGUI"));
        Game.run("key ESCAPE", "tick 40");
        assertTrue(Game.run("state").startsWith("screen none"));
    }

    @Test
    void aChangedConfigFileIsReadBackAndAnEmptyOneGetsDefaults() throws Exception {
        Files.writeString(Game.config("talronix.json"), "{\"showFps\": false, \"maxEntityRenderDistance\": 32}");
        StormConfig changed = StormConfig.load();
        assertFalse(changed.showFps);
        assertEquals(32, changed.maxEntityRenderDistance);
        assertTrue(changed.showPing, "absent fields keep their defaults");

        Files.writeString(Game.config("talronix.json"), "");
        assertTrue(StormConfig.load().showFps);
        assertTrue(Game.read("talronix.json").contains("\"showFps\": true"), "defaults written over the empty file");
    }

    @Test
    void malformedFilesLeaveTheDefaults() throws Exception {
        // The file is cut off after "showFps": false, yet showFps stays true, so a broken file is
        // dropped whole rather than read up to the break.
        Files.writeString(Game.config("talronix.json"), "{\"showFps\": false, \"maxEnt");
        assertTrue(StormConfig.load().showFps);
        Files.writeString(Game.config("talronix_modules.json"), "{\"Flight\": {\"enabled\": tr");
        ModuleManager.load();
        assertFalse(ModuleManager.get(FlightModule.class).isEnabled());
        // Read before loading so the value can be compared afterwards.
        int x = HudManager.get("fps").x;
        // A number where an object belongs must leave fps's x as it was.
        Files.writeString(Game.config("talronix_hud.json"), "{\"fps\": 3}");
        HudManager.load();
        assertEquals(x, HudManager.get("fps").x);
    }

    @Test
    void hudPositionsAndVisibilityAreSavedAndLoadedBackSkippingUnknownIds() throws Exception {
        HudManager.get("fps").x = 99;
        HudManager.get("ping").visible = false;
        HudManager.save();
        // Changed after saving, so the load below must put back 99 and the hidden ping.
        HudManager.get("fps").x = 4;
        HudManager.get("ping").visible = true;
        HudManager.load();
        assertEquals(99, HudManager.get("fps").x);
        assertFalse(HudManager.get("ping").visible);

        Files.writeString(Game.config("talronix_hud.json"), "{\"nosuch\": {\"x\": 1}, \"time\": {\"y\": 7}}");
        HudManager.load();
        assertEquals(7, HudManager.get("time").y);
        // time's x was 4 before this load, and the file gives only y, so x stays 4.
        assertEquals(4, HudManager.get("time").x, "absent fields keep their value");
        // Unknown ids are skipped, not added.
        assertEquals(null, HudManager.get("nosuch"));
    }
}
