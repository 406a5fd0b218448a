/*
 * Checks the HUD editor opened with F7. Dragging a pill moves it by the grab offset, drags are
 * clamped to the 640x360 screen, and closing with ESC or F7 saves talronix_hud.json only once the
 * fade ends. A layout saved before start is loaded, with time at 200,150 and armor hidden. Pill
 * text is drawn at the element's x + 7, y + 5, which turns expected text positions into saved
 * coordinates.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** F7's HUD editor: dragging pills, the clamp, closing with ESC or F7 and saving; the saved layout loaded. */
class HudEditorTest {

    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir, "talronix_hud.json",
                "{\"time\": {\"x\": 200, \"y\": 150}, \"armor\": {\"visible\": false}}");
    }

    static boolean open() {
        return Game.run("state").startsWith("screen HudEditorScreen");
    }

    @Test
    void draggingAPillMovesItByTheGrabOffsetAndEscSavesOnceTheFadeEnds() throws Exception {
        Game.run("key F7", "tick 13", "drag 10 10 110 60");
        // The drag moves the pill by (100, 50), from 4,4 to 104,54, so its text moves from 11,9 to
        // 111,59.
        assertTrue(Game.run("frame").contains("text 111 59 FFFFFFFF \"§aFPS  §f120\""));

        Game.run("key ESCAPE", "tick 12");
        assertTrue(open());
        // Twelve ticks after ESC the screen is still fading and the file still lacks the new x;
        // the next tick closes it and saves.
        assertFalse(Game.savedHud("fps").toString().contains("104"), "not saved before the fade ends");
        Game.run("tick");
        assertFalse(open());
        assertEquals("{\"x\":104,\"y\":54,\"visible\":true}", Game.savedHud("fps").toString());
        assertTrue(Game.run("frame").contains("text 111 59 FFFFFFFF \"§aFPS  §f60\""));
    }

    @Test
    void dragsAreClampedToTheScreen() {
        Game.run("key F7", "tick 13", "drag 8 30 700 400");
        // The clamp keeps x at most 640 − 60 = 580 and y at most 360 − 20 = 340, so the text lands
        // at 587, 345.
        assertTrue(Game.run("frame").contains("text 587 345 FFFFFFFF \"§aPing  §f12 ms\""), "x <= 640-60, y <= 360-20");
        Game.run("drag 590 350 -50 -50");
        assertTrue(Game.run("frame").contains("text 7 5 FFFFFFFF \"§aPing  §f12 ms\""), "x, y >= 0");
        Game.run("key ESCAPE", "tick 13");
    }

    @Test
    void f7InsideTheEditorClosesAndSavesButADoesNot() throws Exception {
        // Deleting the file first makes its later existence proof that F7 saved it, and that A did
        // not.
        Files.deleteIfExists(Game.config("talronix_hud.json"));
        Game.run("key F7", "tick 13", "key A", "tick 20");
        assertTrue(open());
        assertFalse(Files.exists(Game.config("talronix_hud.json")));
        Game.run("key F7", "tick 13");
        assertFalse(open());
        assertTrue(Files.exists(Game.config("talronix_hud.json")));
    }

    @Test
    void theLayoutSavedByAPreviousGameIsLoaded() {
        String hud = Game.run("frame");
        // The saved time element at 200,150 puts its text at 207,155, and the saved hidden flag
        // keeps Armor out of the frame.
        assertTrue(hud.contains("text 207 155 FFFFFFFF \"§eTime"), hud);
        assertFalse(hud.contains("Armor"), hud);
    }
}
