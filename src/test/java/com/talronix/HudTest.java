/*
 * Checks the info pills and the keystrokes display as drawn in each frame. Commands set the game
 * state, such as fps, ping, position, yaw and time, and the frame is searched for the exact text
 * line each pill should draw. pill() builds that line from the element's current position, so
 * tests keep passing wherever the layout puts an element. Tests that change config flags or
 * visibility put them back in finally, because every test shares one game.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.*;

import com.talronix.config.StormConfig;
import com.talronix.hud.HudElement;
import com.talronix.hud.HudManager;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The info HUD pills and the keystrokes, drawn each frame. */
class HudTest {

    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir);
    }

    /** A pill's text line: at its element's x + 7, y + 5. */
    static String pill(String id, String text) {
        HudElement el = HudManager.get(id);
        // Text is drawn white at the element's x + 7, y + 5.
        return "text " + (el.x + 7) + " " + (el.y + 5) + " FFFFFFFF \"" + text + "\"";
    }

    static void assertShows(String frame, String... lines) {
        for (String line : lines) assertTrue(frame.contains(line), line + " in\n" + frame);
    }

    static void assertPill(String command, String id, String text) {
        assertShows(Game.run(command, "frame"), pill(id, text));
    }

    @Test
    void pillsShowTheGameStateAtTheirElements() {
        // Coordinates are floored (−3.2 becomes −4). Yaw 180 is North. Time 6500 shows 12:30,
        // which fits hour = (ticks / 1000 + 6) mod 24.
        assertShows(Game.run("fps 144", "ping 42", "pos 10.5 70 -3.2", "biome dark_forest", "yaw 180", "time 6500",
                        "armor 7", "tick", "frame"),
                pill("fps", "§aFPS  §f144"), pill("ping", "§aPing  §f42 ms"), pill("coords", "§bXYZ  §f10  70  -4"),
                pill("biome", "§dBiome  §fDark forest"), pill("direction", "§7Dir  §cNorth"),
                pill("time", "§eTime  §f12:30"), pill("armor", "§7Armor  §f7"));
    }

    @Test
    void pingIsNaWithoutAnEntryAndColouredByItsValue() {
        assertPill("ping none", "ping", "§aPing  §fN/A");
        assertPill("ping 80", "ping", "§ePing  §f80 ms");
        assertPill("ping 150", "ping", "§cPing  §f150 ms");
    }

    @Test
    void timeWrapsAtMidnightAndEachDayAndEachFacingHasItsColour() {
        // 18000 gives (18 + 6) mod 24 = 0, so 00:00, and 30000 gives 36 mod 24 = 12, so 12:00.
        assertPill("time 18000", "time", "§eTime  §f00:00");
        assertPill("time 30000", "time", "§eTime  §f12:00");
        assertPill("yaw 0", "direction", "§7Dir  §aSouth");
        assertPill("yaw 90", "direction", "§7Dir  §9West");
        assertPill("yaw 270", "direction", "§7Dir  §6East");
    }

    @Test
    void speedIsTheHorizontalMoveSinceTheLastTick() {
        HudElement speed = HudManager.get("speed");
        TalroNix.CONFIG.showSpeed = speed.visible = true;
        try {
            // A move of (0.12, 0.16) in one tick is 0.2 blocks horizontally, and 0.2 × 20 ticks
            // per second is 4.0 b/s. The one-block rise in y does not count.
            assertShows(Game.run("pos 0 64 0", "tick", "pos 0.12 65 0.16", "frame"), pill("speed", "§6Speed  §f4.0 b/s"));
            assertPill("tick", "speed", "§6Speed  §f0.0 b/s");
        } finally {
            TalroNix.CONFIG.showSpeed = speed.visible = false;
        }
    }

    @Test
    void eachPartNeedsItsFlagAndItsElementVisible() throws Exception {
        String[][] parts = {{"fps", "FPS  "}, {"ping", "Ping  "}, {"coords", "XYZ  "}, {"biome", "Biome  "},
                {"direction", "Dir  "}, {"time", "Time  "}, {"speed", "Speed  "}, {"armor", "Armor  "}, {"keystrokes", "\"SPC\""}};
        for (String[] part : parts) {
            String id = part[0];
            // The config flag is found by name, e.g. "time" gives showTime, so each id must match
            // a public boolean field of StormConfig.
            var flag = StormConfig.class.getField("show" + Character.toUpperCase(id.charAt(0)) + id.substring(1));
            HudElement el = HudManager.get(id);
            boolean wasOn = flag.getBoolean(TalroNix.CONFIG), wasVisible = el.visible;
            try {
                for (int step = 0; step < 3; step++) { // both on, then the flag off, then the element hidden
                    flag.setBoolean(TalroNix.CONFIG, step != 1);
                    el.visible = step != 2;
                    // Only step 0, with the flag on and the element visible, may draw the part.
                    assertEquals(step == 0, Game.run("frame").contains(part[1]), id + " " + step);
                }
            } finally {
                flag.setBoolean(TalroNix.CONFIG, wasOn);
                el.visible = wasVisible;
            }
        }
    }

    @Test
    void f1HidesTheWholeHud() {
        String hidden = Game.run("key F1", "frame");
        // F1 is pressed again before the assertions, so a failure cannot leave the HUD hidden for
        // later tests.
        Game.run("key F1");
        assertFalse(hidden.contains("text "), hidden);
        assertTrue(Game.run("frame").contains("FPS  "));
    }

    @Test
    void eachHeldKeyLightsOnlyItsOwnKeystroke() {
        HudElement el = HudManager.get("keystrokes");
        // An idle key draws grey (FFAAAAAA), and W's letter sits at the element's x + 30, y + 5.
        assertShows(Game.run("frame"), "text " + (el.x + 30) + " " + (el.y + 5) + " FFAAAAAA \"W\"");
        String[][] keys = {{"W", "W"}, {"A", "A"}, {"S", "S"}, {"D", "D"}, {"SPACE", "SPC"}, {"LEFT_SHIFT", "SH"}};
        for (String[] key : keys) {
            String frame = Game.run("hold " + key[0], "frame", "release " + key[0]);
            for (String[] other : keys)
                assertEquals(other == key, frame.contains("FFFFFFFF \"" + other[1] + "\""), key[0]);
        }
    }
}
