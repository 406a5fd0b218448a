/*
 * Checks in one running game that entity culling hides far entities every ten ticks, sparing
 * glowing and already invisible ones, and that toggle sprint and toggle sneak latch their keys.
 * Tests send text commands through Game.run, search the text that "state" returns, and share the
 * game and TalroNix.CONFIG, so each resets what it changed.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Entity culling, toggle sprint and toggle sneak. */
class PerformanceTest {

    @TempDir static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir);
    }

    static String state() { return Game.run("state"); }

    static class_746 player() { return class_310.method_1551().field_1724; }

    static class_1297 entity(String name) {
        for (class_1297 e : class_310.method_1551().field_1687.method_18112()) if (e.method_5820().equals(name)) return e;
        throw new AssertionError(name);
    }

    @Test
    void cullingEveryTenTicksHidesEntitiesBeyondTheDistanceButNeverGlowingOnes() {
        // The player is at the origin, so the distances are the x values: far (200) must be culled
        // and near (100) not.
        Game.run("pos 0 64 0", "entity far 200 64 0", "entity near 100 64 0", "entity lit 300 64 0 glowing", "entity ghost 10 64 0");
        // Hidden by hand while within range, so culling must not show an entity it did not hide.
        entity("ghost").method_5648(true);
        // The pass must come in under ten ticks whatever the counter's phase, and the loop stops
        // on the tick that ran it.
        for (int ticks = 0; !state().contains("far 200.00 64.00 0.00 invisible true"); ticks++) {
            assertTrue(ticks < 10);
            Game.run("tick");
        }
        String s = state();
        assertTrue(s.contains("near 100.00 64.00 0.00 invisible false") && s.contains("lit 300.00 64.00 0.00 invisible false"), s);
        assertTrue(s.contains("ghost 10.00 64.00 0.00 invisible true"), "an invisible entity stays invisible");
        // Far is now 50 away, but the next pass comes ten ticks after the one that hid it: nine
        // ticks keep it hidden and the tenth shows it.
        assertTrue(Game.run("pos 150 64 0", "tick 9", "state").contains("far 200.00 64.00 0.00 invisible true"));
        assertTrue(Game.run("tick", "state").contains("far 200.00 64.00 0.00 invisible false"));
        Game.run("pos 0 64 0");
    }

    @Test
    void withCullingOffNoEntityIsHiddenAndTheCulledOnesShowAgain() {
        assertTrue(Game.run("pos 0 64 0", "entity away 500 64 0", "tick 10", "state").contains("away 500.00 64.00 0.00 invisible true"));
        TalroNix.CONFIG.entityCulling = false;
        // Both must be shown after a full period, so turning culling off also undoes earlier
        // hiding.
        String s = Game.run("tick", "entity gone 600 64 0", "tick 10", "state");
        TalroNix.CONFIG.entityCulling = true;
        assertTrue(s.contains("away 500.00 64.00 0.00 invisible false") && s.contains("gone 600.00 64.00 0.00 invisible false"), s);
    }

    @Test
    void toggleSprintSprintsWhileMovingForwardWithFoodAboveSix() {
        TalroNix.CONFIG.toggleSprint = true;
        player().method_5728(false);
        // With food at 6 the toggle must not sprint; raising food must then start sprinting
        // without another control press.
        Game.run("food 6", "hold W", "hold LEFT_CONTROL", "tick", "release LEFT_CONTROL", "tick");
        assertTrue(state().contains("sprinting false"));
        assertTrue(Game.run("food 20", "tick", "state").contains("sprinting true"));
        Game.run("release W", "tick");
        player().method_5728(false); // the game stops sprinting with the player
        assertTrue(Game.run("hold W", "tick 3", "state").contains("sprinting false"));
        Game.run("release W", "tick");
        TalroNix.CONFIG.toggleSprint = false;
    }

    @Test
    void toggleSneakHoldsSneakFromOnePressToTheNext() {
        TalroNix.CONFIG.toggleSneak = true;
        String once = Game.run("hold LEFT_SHIFT", "tick", "release LEFT_SHIFT", "tick 5", "state");
        String twice = Game.run("hold LEFT_SHIFT", "tick", "release LEFT_SHIFT", "tick 5", "state");
        // Reset before asserting, so a failing assertion cannot leave the toggle on.
        TalroNix.CONFIG.toggleSneak = false;
        assertTrue(once.contains(" key.sneak") && !twice.contains(" key.sneak"));
    }
}
