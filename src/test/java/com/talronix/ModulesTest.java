/*
 * Checks module key bindings, saved module states and each module's effect in the running game.
 * The game starts from a saved talronix_modules.json in which Speed is enabled and X-Ray is bound
 * to key 88. firstTick keeps the state printed by the very first tick, so the loaded Speed effect
 * can be checked later. Most tests switch a module on through set(), read the frame or state, and
 * switch it off again so later tests start clean.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.*;

import com.talronix.modules.Module;
import com.talronix.modules.ModuleManager;
import com.talronix.modules.hud.*;
import com.talronix.modules.movement.*;
import com.talronix.modules.pvp.HitboxModule;
import com.talronix.modules.world.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Module keys and saved states, then each module's job in the running game. */
class ModulesTest {

    @TempDir static Path gameDir;
    static String firstTick;

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir, "talronix_modules.json",
                "{\"Speed\": {\"enabled\": true}, \"Ghost\": {\"enabled\": true}, \"X-Ray\": {\"key\": 88}}");
        // Captured once right after start, before any test can change module states.
        firstTick = Game.run("tick", "state");
    }

    static Module set(Class<? extends Module> type, boolean on) {
        Module m = ModuleManager.get(type);
        m.setEnabled(on);
        return m;
    }

    static class_1657 player() { return class_310.method_1551().field_1724; }

    /**
     * The frame output ends with "fills N", so the number after the last occurrence is the count
     * of filled rectangles drawn.
     */
    static int fills(String frame) { return Integer.parseInt(frame.substring(frame.lastIndexOf("fills ") + 6).trim()); }

    @Test
    void keysToggleTheirModuleAtTheNextTickAndSave() throws Exception {
        Module flight = set(FlightModule.class, false), hitboxes = set(HitboxModule.class, false);
        // Key presses are only queued here; the assertion below shows nothing is toggled until the
        // next tick.
        Game.run("key F", "key H");
        assertFalse(flight.isEnabled() || hitboxes.isEnabled());
        assertTrue(Game.run("tick", "state").contains("hitboxes on"));
        assertTrue(flight.isEnabled());
        String json = Game.read("talronix_modules.json").replaceAll("\\s", "");
        // Whitespace is stripped first, so the match does not depend on the JSON's formatting. 70
        // and 72 are the GLFW codes of F and H.
        assertTrue(json.contains("\"Flight\":{\"enabled\":true,\"key\":70}") && json.contains("\"Hitboxes\":{\"enabled\":true,\"key\":72}"), json);
        assertTrue(Game.run("key F", "key H", "tick", "state").contains("hitboxes off"));
        assertFalse(flight.isEnabled());
    }

    @Test
    void theSavedStateComesBackAtStart() {
        // Speed was enabled by the saved file, so the first tick already gave a speed effect of
        // 200 ticks at amplifier 1.
        assertTrue(firstTick.contains("effect speed 200 1"));
        Module xray = set(XRayModule.class, false);
        Game.run("key X", "tick");
        assertTrue(xray.isEnabled());
        xray.setEnabled(false);
    }

    @Test
    void loadNeverSwitchesAModuleOffAndRebindsItsKey() throws Exception {
        Module flight = set(FlightModule.class, true);
        // The saved entry turns Flight off and binds it to G (71). load must keep Flight on but
        // take the new key, so F no longer toggles it and G does.
        Files.writeString(Game.config("talronix_modules.json"), "{\"Flight\": {\"enabled\": false, \"key\": 71}}");
        ModuleManager.load();
        Game.run("key F", "tick");
        assertTrue(flight.isEnabled());
        Game.run("key G", "tick");
        assertFalse(flight.isEnabled());
        // Binds F again for the other tests.
        flight.setKeyCode(70);
    }

    @Test
    void armorBarDrawsEachPieceAndABarForDamageableOnes() {
        set(ArmorBarModule.class, true);
        int bare = fills(Game.run("frame"));
        String f = Game.run("equip head carved_pumpkin 0 0", "equip feet diamond_boots 100 400", "frame");
        // Pieces are drawn along y 300, the helmet at x 6 and the boots at x 60. Only the boots
        // are damageable, and they add exactly two filled rectangles.
        assertTrue(f.contains("item carved_pumpkin 6 300") && f.contains("item diamond_boots 60 300"), f);
        assertEquals(bare + 2, fills(f));
        Game.run("equip head none", "equip feet none");
        set(ArmorBarModule.class, false);
    }

    @Test
    void potionStatusShowsShortNamesLevelsFromTwoAndTimeLeft() {
        set(PotionStatusModule.class, true);
        String f = Game.run("effect regeneration 2450 1", "effect poison 100 0", "effect glowing -1 0", "frame");
        // 2450 ticks are 122.5 s, shown as 2:02. Amplifier 1 shows level 2 and amplifier 0 shows
        // no level. Duration −1 shows ∞. Regeneration's name is shortened to "Regenerat.".
        assertTrue(f.contains("FF55FFAA \"§fRegenerat. 2 §82:02\"") && f.contains("FFFF5555 \"§fPoison §80:05\"")
                && f.contains("\"§fGlowing §8∞\""), f);
        set(PotionStatusModule.class, false);
    }

    @Test
    void cpsCounterShowsNoClicksWithoutAMouse() {
        set(CPSCounterModule.class, true);
        assertTrue(Game.run("tick", "frame").contains("§aL:0  §eR:0"));
        set(CPSCounterModule.class, false);
    }

    @Test
    void reachDisplayShowsTheDistanceToAnEntityTargetOnly() {
        set(ReachDisplayModule.class, true);
        // The player at x 0 and the zombie at x 3 on the same y and z are 3.00 m apart.
        assertTrue(Game.run("pos 0 64 0", "entity zombie 3 64 0", "target zombie", "frame").contains("§f3.00 §8m"));
        assertFalse(Game.run("target none", "frame").contains("Reach"));
        set(ReachDisplayModule.class, false);
    }

    static List<String> rows(String frame) {
        // Keeps only lines with white text and strips each to the text after §f, leaving the
        // scoreboard's player names in draw order.
        return frame.lines().filter(l -> l.contains("\"§f")).map(l -> l.replaceAll(".*\"§f(.*)\"", "$1")).toList();
    }

    @Test
    void scoreboardShowsItsTitleAndTheTop15HighestFirst() {
        set(CustomScoreboardModule.class, true);
        // Since 7 and 16 share no factor, i·7 mod 16 gives the 16 players p0..p15 the distinct
        // scores 0..15.
        String[] lines = IntStream.range(0, 16).mapToObj(i -> "score Kills p" + i + " " + i * 7 % 16).toArray(String[]::new);
        String f = Game.run(lines) + Game.run("frame");
        assertTrue(f.contains("\"§bKills\""), f);
        // The player with score s is p(7s mod 16). Scores 15 down to 1 therefore give p9, p2, p11
        // and so on, and p0 with score 0 is the one left out of the top 15.
        assertEquals(IntStream.rangeClosed(1, 15).mapToObj(i -> "p" + (16 - i) * 7 % 16).toList(), rows(f));
        set(CustomScoreboardModule.class, false);
    }

    @Test
    void flightAllowsFlyingAndRevokesItOnlyOutsideCreative() {
        Module flight = set(FlightModule.class, true);
        player().method_31549().field_7478 = false;
        assertTrue(Game.run("tick", "state").contains("allowFlying true flying true"));
        flight.setEnabled(false);
        assertTrue(Game.run("state").contains("allowFlying false flying false"));
        Game.run("creative on");
        // With creative on, disabling Flight must leave flying allowed.
        flight.setEnabled(true);
        flight.setEnabled(false);
        assertTrue(Game.run("state").contains("allowFlying true flying true"));
        Game.run("creative off");
    }

    @Test
    void speedAndNoFallKeepTheirEffectAbove40TicksAndRemoveItWhenOff() {
        set(SpeedModule.class, false);
        player().field_6017 = 5;
        set(NoFallModule.class, true);
        set(SpeedModule.class, true);
        // Both effects start at 200 ticks. After 160 ticks 40 are left, and the fall distance set
        // before enabling is already cleared.
        String s = Game.run("tick 160", "state");
        assertTrue(s.contains("fall 0.00") && s.contains("effect speed 40 1") && s.contains("effect slow_falling 40 0"), s);
        player().field_6017 = 5;
        // One more tick at 40 ticks left renews both effects to 200.
        s = Game.run("tick", "state");
        assertTrue(s.contains("fall 0.00") && s.contains("effect speed 200 1") && s.contains("effect slow_falling 200 0"), s);
        set(SpeedModule.class, false);
        set(NoFallModule.class, false);
        // With both modules off, no speed or slow_falling effect line remains.
        assertFalse(Game.run("state").contains("effect s"));
    }

    @Test
    void stepLiftsAPlayerPushingAWallOverABlockUnlessABlockIsAbove() {
        set(StepModule.class, true);
        // The block at y 66 above the player stops the step, so the position stays at 64.
        String blocked = Game.run("pos 10 64 0", "block 10 66 0", "ground on", "collide on", "tick", "state");
        Game.run("pos 20 64 0", "tick");
        double y = player().method_23318();
        Game.run("collide off", "pos 0 64 0");
        set(StepModule.class, false);
        assertTrue(blocked.contains("pos 10.00 64.00 0.00"));
        // Without that block, pushing into a wall while on the ground lifts the player exactly one
        // block, to y 65.
        assertEquals(65, y, 1e-9, "lifted onto the block");
    }

    @Test
    void fullbrightSetsGammaToItsMaximumAndRestoresIt() {
        set(FullbrightModule.class, true);
        assertTrue(Game.run("state").contains("gamma 1.0 "));
        set(FullbrightModule.class, false);
        // Turning Fullbright off restores the gamma from before, 0.5.
        assertTrue(Game.run("state").contains("gamma 0.5 "));
    }

    @Test
    void noWeatherHidesTheRain() {
        // The frame prints a line that is exactly "rain" while rain is drawn.
        assertTrue(Game.run("rain on", "frame").lines().anyMatch("rain"::equals));
        set(NoWeatherModule.class, true);
        assertFalse(Game.run("frame").lines().anyMatch("rain"::equals));
        set(NoWeatherModule.class, false);
        Game.run("rain off");
    }

    @Test
    void zoomNarrowsTheFovToItsMinimumWhileCIsHeld() {
        Module zoom = set(ZoomModule.class, true);
        assertTrue(Game.run("hold C", "tick", "state").contains("fov 30 "));
        assertTrue(Game.run("release C", "tick", "state").contains("fov 70 "));
        Game.run("hold C", "tick");
        zoom.setEnabled(false);
        // Disabling Zoom while C is still held restores the fov at once, without a tick.
        assertTrue(Game.run("release C", "state").contains("fov 70 "));
    }

    @Test
    void xrayReloadsTheWorldOnEnableAndDisable() {
        // Pulls the number after "reloads" out of the state, so the two toggles below can be
        // checked to add exactly two.
        String before = Game.run("state").replaceAll("(?s).*reloads (\\d+).*", "$1");
        set(XRayModule.class, true);
        set(XRayModule.class, false);
        assertTrue(Game.run("state").contains("reloads " + (Integer.parseInt(before) + 2)));
    }
}
