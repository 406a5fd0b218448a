/*
 * Checks StormMenuScreen, opened with F6, and StormPauseScreen, opened with ESC in a world. Clicks
 * use fixed coordinates. The four tabs are at x = 183 + 93·tab on y 104, and toggles and buttons
 * sit below them. Each test starts from no screen because the AfterEach closes whatever is open.
 * Config values a test flips are set back before its assertions, so a failure does not leak into
 * later tests.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.*;

import com.talronix.hud.HudElement;
import com.talronix.hud.HudManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** StormMenuScreen (panel at 130,35, tabs at y 93) and StormPauseScreen (buttons from 230,120). */
class MenuTest {

    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir);
    }

    @AfterEach
    void closeTheScreen() {
        class_310.method_1551().method_1507(null);
    }

    static String screen() {
        // The state output begins with the screen line, e.g. "screen none".
        return Game.run("state").split("\n")[0];
    }

    static void open(String... clicks) {
        // Twenty ticks let the fade-in finish, so later clicks hit the buttons at their resting
        // positions.
        Game.run("key F6", "tick 20");
        assertEquals("screen StormMenuScreen", screen());
        Game.run(clicks);
    }

    @Test
    void eachTabShowsOnlyItsOwnContent() {
        open();
        String[] marks = {"§fFPS\"", "Entity Culling", "Apply Cape", "Reset All Positions"};
        // Tabs are clicked from the last down to the first, so each click moves to a different tab
        // than the one shown.
        for (int tab = 3; tab >= 0; tab--) {
            String frame = Game.run("click " + (183 + tab * 93) + " 104", "frame");
            for (int i = 0; i < 4; i++) assertEquals(i == tab, frame.contains(marks[i]), marks[i]);
        }
    }

    @Test
    void aToggleFlipsItsFieldOnEachClick() {
        open();
        Game.run("click 200 130");
        assertFalse(TalroNix.CONFIG.showFps);
        Game.run("click 200 130");
        assertTrue(TalroNix.CONFIG.showFps);
        // 276 104 opens the second tab, where the toggle at 400 160 is toggleSprint.
        Game.run("click 276 104", "click 400 160");
        assertTrue(TalroNix.CONFIG.toggleSprint);
        Game.run("click 400 160");
        assertFalse(TalroNix.CONFIG.toggleSprint);
    }

    @Test
    void saveAndCloseAndEscSaveBothFilesWhenTheFadeEnds() throws Exception {
        Path config = Game.config("talronix.json"), hud = Game.config("talronix_hud.json");
        for (String close : new String[] {"click 320 305", "key ESCAPE"}) {
            // Each round first flips showFps so there is something to save, then deletes both
            // files so the test can see when they are written again.
            open("click 200 130");
            Files.deleteIfExists(config);
            Files.deleteIfExists(hud);
            Game.run(close, "tick");
            // One tick after closing, the fade is still running and nothing is saved yet.
            assertFalse(Files.exists(config) || Files.exists(hud), close);
            Game.run("tick 20");
            assertTrue(Game.read("talronix.json").contains("\"showFps\": " + TalroNix.CONFIG.showFps));
            assertTrue(Files.exists(hud));
        }
    }

    @Test
    void aButtonTakesAClickWhereItIsDrawnWhileFadingIn() {
        Game.run("key F6", "tick", "frame", "click 200 136"); // 2 frames in: drawn 13 px low
        boolean flipped = !TalroNix.CONFIG.showFps;
        TalroNix.CONFIG.showFps = true;
        assertTrue(flipped);
    }

    @Test
    void editHudTogglesAndResetSaveAtOnceAndResetKeepsVisibility() throws Exception {
        HudElement time = HudManager.get("time");
        // 462 104 opens the fourth tab, where the toggle at 200 165 is the fps element's
        // visibility, and it saves at once.
        open("click 462 104", "click 200 165");
        assertFalse(Game.savedHud("fps").get("visible").getAsBoolean());
        Game.run("click 200 165");
        assertTrue(Game.savedHud("fps").get("visible").getAsBoolean());

        time.x = 77;
        time.visible = false;
        Game.run("click 400 278"); // right of the keystrokes toggle, which overlaps Reset
        boolean visible = time.visible;
        time.visible = true;
        // Reset moved time back to x 4 and saved it, but kept its hidden flag.
        assertEquals(4, time.x);
        assertFalse(visible);
        assertEquals(4, Game.savedHud("time").get("x").getAsInt());
    }

    @Test
    void applyCapeSetsTheTypedCapeButIgnoresAnEmptyField() {
        String before = TalroNix.CONFIG.capeTexture;
        open("click 369 104", "click 200 200");
        // One BACKSPACE per character of the current cape empties the text field, which Apply must
        // then ignore.
        Game.run("key BACKSPACE\n".repeat(before.length()).split("\n"));
        Game.run("click 320 230");
        assertEquals(before, TalroNix.CONFIG.capeTexture);
        Game.run("type feather", "click 320 230");
        String applied = TalroNix.CONFIG.capeTexture;
        // The original cape is put back before asserting, so later tests start from it.
        TalroNix.CONFIG.capeTexture = before;
        assertEquals("feather", applied);
    }

    @Test
    void modMenuOpensTheMenu() {
        Game.run("modmenu");
        assertEquals("screen StormMenuScreen", screen());
    }

    @Test
    void escInTheWorldShowsStormPauseScreenWhoseButtonsWork() {
        // The world and player are kept so finally can rejoin them after the last button leaves
        // the world.
        var client = class_310.method_1551();
        var world = client.field_1687;
        var player = client.field_1724;
        try {
            String frame = Game.run("key ESCAPE", "frame");
            assertEquals("screen StormPauseScreen", screen());
            // The background must come before the title in draw order, so the panel is not drawn
            // over.
            assertTrue(frame.indexOf("background") < frame.indexOf("\"TalroNix\""), "the glass panel is not covered");
            Game.run("click 320 130");
            assertEquals("screen none", screen());
            Game.run("key ESCAPE", "click 320 160");
            assertEquals("screen class_429", screen());
            Game.run("key ESCAPE", "click 320 190");
            assertEquals("screen StormMenuScreen", screen());
            client.method_1507(null);
            assertTrue(Game.run("key ESCAPE", "click 320 250", "state").contains("world none"));
        } finally {
            // Rejoining restores the world for the other tests, including when an assertion above
            // fails.
            client.joinWorld(world, player);
        }
    }
}
