/*
 * Drives the ClickGUI opened by Right Shift through typed key, click, drag and tick commands, then
 * reads back the drawn text lines and the game state. Every test opens the GUI with open() and
 * closes it with ESC plus 40 ticks, so the next test starts with no screen. Coordinates follow the
 * drawn layout. Panel headers sit on y 24, and the first row's text sits on y 41, so clicks at y
 * 28 and 45 land inside them.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Right Shift's ClickGUI: module rows toggle and save, headers collapse and drag, ESC fades out. */
class ClickGuiTest {

    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir);
    }

    static String open(String... commands) {
        // Fifteen ticks pass before the commands so the screen has opened and takes input.
        Game.run("key RIGHT_SHIFT", "tick 15");
        return Game.run(commands);
    }

    static boolean flightSaved() throws Exception {
        // Reads Flight's saved enabled flag straight from talronix_modules.json, proving a toggle
        // was written to disk and not only changed in memory.
        return JsonParser.parseString(Game.read("talronix_modules.json")).getAsJsonObject()
                .getAsJsonObject("Flight").get("enabled").getAsBoolean();
    }

    @Test
    void rightShiftOpensTheFourPanelsWithKeyHints() {
        String gui = open("frame");
        assertTrue(gui.contains("text 15 24 FFFFFFFF \"▼ HUD\"") && gui.contains("text 369 24 FFFFFFFF \"▼ WORLD\""), gui);
        assertTrue(gui.contains("text 216 41 FF555555 \"§8[H]\"") && gui.contains("text 334 41 FF555555 \"§8[F]\""), gui);
        // Splitting on the "§8[" marker yields three pieces exactly when two key hints are drawn.
        assertTrue(gui.split("§8\\[").length == 3, "only Hitboxes and Flight have a key");
        Game.run("key ESCAPE", "tick 40");
    }

    @Test
    void leftClickOnARowTogglesTheModuleAndSavesButRightClickDoesNot() throws Exception {
        String gui = open("click 260 45", "frame", "state");
        assertTrue(gui.contains("text 253 41 FFFFFFFF \"Flight\"") && gui.contains("allowFlying true flying true"), gui);
        assertTrue(flightSaved());

        // A right click then a left click on the same row add up to exactly one toggle, so Flight
        // goes from on to off only if the right click did nothing.
        gui = Game.run("click 260 45 right", "click 260 45", "frame", "state");
        assertTrue(gui.contains("text 253 41 FF888888 \"Flight\"") && gui.contains("allowFlying false"), gui);
        assertFalse(flightSaved());
        Game.run("key ESCAPE", "tick 40");
    }

    @Test
    void rightClickOnAHeaderCollapsesThePanelAndItsRowsStopTakingClicks() {
        // After the right click collapses PVP, the left click at 150 45 falls where Hitboxes was
        // drawn, and must leave it off.
        String gui = open("click 180 28 right", "click 150 45", "frame", "state");
        assertTrue(gui.contains("\"▶ PVP\"") && !gui.contains("Hitboxes") && gui.contains("hitboxes off"), gui);

        gui = Game.run("click 180 28 right", "frame");
        assertTrue(gui.contains("\"▼ PVP\"") && gui.contains("text 135 41 FF888888 \"Hitboxes\""), gui);
        Game.run("key ESCAPE", "tick 40");
    }

    @Test
    void draggingAHeaderMovesThePanelAndItsRows() {
        // The drag moves the header by (50, 100), so WORLD's title goes from 369,24 to 419,124,
        // and its rows move the same way.
        String gui = open("drag 370 25 420 125", "frame");
        assertTrue(gui.contains("text 419 124 FFFFFFFF \"▼ WORLD\"") && gui.contains("text 421 141 FF888888 \"Fullbright\""), gui);
        assertTrue(Game.run("click 430 145", "state").contains("gamma 1.0"), "a click on the moved row");
        // The second click turns Fullbright back off before the GUI closes.
        Game.run("click 430 145", "key ESCAPE", "tick 40");
    }

    @Test
    void escFadesOutBeforeClosing() {
        // 25 ticks after ESC the screen is still fading, and only 10 ticks later is it gone.
        open("key ESCAPE", "tick 25");
        assertTrue(Game.run("state").startsWith("screen ClickGUI"));
        assertTrue(Game.run("tick 10", "state").startsWith("screen none"));
    }
}
