/*
 * Checks the combo counter HUD: hits on the targeted zombie count up, a click with no target
 * counts nothing, the count clears 3 s after the last hit, and the text colour steps with the
 * count. The tests move the static ComboCounterModule.lastHit back in time instead of waiting real
 * seconds.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talronix.modules.ModuleManager;
import com.talronix.modules.hud.ComboCounterModule;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The combo counter: hits through AttackEntityCallback, the 3 s reset, the colours. */
class ComboTest {

    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir);
        ModuleManager.get(ComboCounterModule.class).setEnabled(true);
        Game.run("entity zombie 2 64 0");
    }

    @BeforeEach
    void noCombo() {
        // Pushing the last hit 3001 ms into the past puts it just over the 3 s limit, so the tick
        // then clears any combo left by an earlier test.
        ComboCounterModule.lastHit -= 3001;
        Game.run("target zombie", "tick");
    }

    static String hits(int n) {
        // A click at 320 180, the centre of the 640x360 screen, attacks whatever is targeted.
        for (int i = 0; i < n; i++) Game.run("click 320 180");
        return Game.run("frame");
    }

    @Test
    void threeHitsOnTheTargetShowThreeCombo() {
        assertTrue(hits(3).contains(" FFFFFFFF \"3 §8combo\""));
    }

    @Test
    void aClickWithNoTargetCountsNothing() {
        Game.run("target none");
        assertFalse(hits(1).contains("combo"));
    }

    @Test
    void theComboClearsThreeSecondsAfterTheLastHitAndAHitThenStartsAtOne() {
        hits(2);
        ComboCounterModule.lastHit -= 2900;
        assertTrue(Game.run("tick", "frame").contains("\"2 §8combo\""), "not yet");
        // 2900 + 101 = 3001 ms is past the limit, and the next hit must count from 1 even though
        // no tick ran to clear the old combo.
        ComboCounterModule.lastHit -= 101;
        assertTrue(hits(1).contains("\"1 §8combo\""), "a late hit, with no tick between");
        ComboCounterModule.lastHit -= 3001;
        assertFalse(Game.run("tick", "frame").contains("combo"));
        assertTrue(hits(1).contains("\"1 §8combo\""));
    }

    @Test
    void theColourTurnsYellowAt5OrangeAt10RedAt20() {
        String[] colour = {"FFFFFFFF", "FFFFFF55", "FFFFAA00", "FFFF5555"};
        int[][] steps = {{4, 0}, {5, 1}, {9, 1}, {10, 2}, {19, 2}, {20, 3}};
        int done = 0;
        for (int[] step : steps) {
            // Each step adds only the hits still missing, e.g. from 4 to 5 a single hit, and the
            // step's second number picks the expected colour.
            String frame = hits(step[0] - done);
            done = step[0];
            assertTrue(frame.contains(" " + colour[step[1]] + " \"" + done + " §8combo\""), frame);
        }
    }
}
