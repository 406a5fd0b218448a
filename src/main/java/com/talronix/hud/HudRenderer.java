/*
 * Draws the text HUD. register adds a layer whose callback, render, builds one label per info item
 * on each draw and passes it to renderPill. Each item is gated by its StormConfig flag and by the
 * visible flag of the HudElement that HudManager stores under the same id. The pill is drawn at
 * that element's stored x and y, and items are drawn in a fixed order from FPS to armor.
 */
package com.talronix.hud;

import com.talronix.TalroNix;
import com.talronix.config.StormConfig;
import com.talronix.util.RoundedDrawHelper;

import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class HudRenderer {

    public static final class_2960 HUD_LAYER =
            class_2960.method_60655("talronix", "hud_layer");

    /** Pill padding — 5px inside the glass box */
    private static final int PADDING = 5;
    /** Corner radius for the pill */
    private static final int RADIUS  = 6;

    public static void register() {
        HudLayerRegistrationCallback.EVENT.register(layeredDraw ->
                layeredDraw.addLayer(IdentifiedLayer.of(HUD_LAYER, HudRenderer::render)));
    }

    public static void render(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        // Skips the draw while field_1724 or field_1687 is null, because the position, biome and
        // time lookups below read from both.
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        if (mc.field_1690.field_1842) return;

        StormConfig cfg = TalroNix.CONFIG;
        class_746 player = mc.field_1724;

        // ── FPS ──────────────────────────────────────────────────
        renderPill(ctx, mc, "fps", cfg.showFps,
                "§aFPS  §f" + mc.method_47599());

        // ── PING ─────────────────────────────────────────────────
        if (cfg.showPing && mc.method_1562() != null) {
            class_640 entry = mc.method_1562()
                    .method_2871(player.method_5667());
            // A null entry from method_2871 gives -1, which prints as N/A. Since -1 is below 80,
            // that label still takes the §a color, as 45 would; 120 gets §e and 150 or more gets
            // §c.
            int ping = entry != null ? entry.method_2959() : -1;
            String col = ping < 80 ? "§a" : ping < 150 ? "§e" : "§c";
            renderPill(ctx, mc, "ping", true,
                    col + "Ping  §f" + (ping >= 0 ? ping + " ms" : "N/A"));
        }

        // ── XYZ ──────────────────────────────────────────────────
        class_2338 pos = player.method_24515();
        renderPill(ctx, mc, "coords", cfg.showCoords,
                "§bXYZ  §f" + pos.method_10263() + "  " + pos.method_10264() + "  " + pos.method_10260());

        // ── Biome ─────────────────────────────────────────────────
        if (cfg.showBiome) {
            class_6880<class_1959> biome = mc.field_1687.method_23753(pos);
            String bName = biome.method_40230()
                    .map(k -> {
                        // Builds the name from the key's path by uppercasing the first character
                        // and turning underscores into spaces, so dark_forest shows as Dark
                        // forest. A biome without a key shows Unknown.
                        String p = k.method_29177().method_12832();
                        return Character.toUpperCase(p.charAt(0)) +
                               p.substring(1).replace('_', ' ');
                    })
                    .orElse("Unknown");
            renderPill(ctx, mc, "biome", true, "§dBiome  §f" + bName);
        }

        // ── Direction ─────────────────────────────────────────────
        if (cfg.showDirection) {
            class_2350 facing = player.method_5735();
            String dir = switch (facing) {
                case field_11043 -> "§cNorth";
                case field_11035 -> "§aSouth";
                case field_11034 -> "§6East";
                case field_11039 -> "§9West";
                // Any other value uses method_10151's string with no color code of its own, so it
                // keeps the §7 set by the Dir prefix.
                default          -> facing.method_10151();
            };
            renderPill(ctx, mc, "direction", true, "§7Dir  " + dir);
        }

        // ── Time ──────────────────────────────────────────────────
        if (cfg.showTime) {
            // Wraps the world time into one 24000-tick cycle. Each 1000 ticks counts as an hour,
            // offset by 6 so that tick 0 reads 06:00.
            long t = mc.field_1687.method_8532() % 24000;
            int h  = (int) ((t / 1000 + 6) % 24);
            // With t = 13500, h = (13 + 6) % 24 = 19 and m = 500 * 60 / 1000 = 30, which shows as
            // 19:30; t = 18000 wraps to 00:00.
            int m  = (int) (t % 1000 * 60 / 1000);
            renderPill(ctx, mc, "time", true,
                    "§eTime  §f" + String.format("%02d:%02d", h, m));
        }

        // ── Speed ─────────────────────────────────────────────────
        if (cfg.showSpeed) {
            // Measures horizontal speed only: the change in x and z against field_6014 and
            // field_5969, times 20 to match the b/s label. A step of dx = 0.2 with dz = 0 shows
            // 4.0 b/s.
            double dx = player.method_23317() - player.field_6014;
            double dz = player.method_23321() - player.field_5969;
            double spd = Math.sqrt(dx * dx + dz * dz) * 20;
            renderPill(ctx, mc, "speed", true,
                    "§6Speed  §f" + String.format("%.1f", spd) + " b/s");
        }

        // ── Armor ─────────────────────────────────────────────────
        renderPill(ctx, mc, "armor", cfg.showArmor,
                "§7Armor  §f" + player.method_6096());
    }

    /**
     * Renders a single glass pill for the given element ID.
     * Does nothing if {@code enabled} is false or the element is not visible.
     */
    public static void renderPill(class_332 ctx, class_310 mc,
                                  String elementId, boolean enabled, String text) {
        // The caller's config flag is checked first, then the stored element, which is absent for
        // an unknown id or may be hidden by its visible flag.
        if (!enabled) return;
        HudElement el = HudManager.get(elementId);
        if (el == null || !el.visible) return;

        // The width is the text width plus 5px of padding on each side and 4px more. With the text
        // at x + 7, 40px of text gives a 54px pill with 7px of margin on both sides.
        int w = mc.field_1772.method_1727(text) + PADDING * 2 + 4;
        int h = mc.field_1772.field_2000 + PADDING * 2; // 9 + 10 = 19px

        // glassmorphism pill
        RoundedDrawHelper.drawGlassPill(ctx, el.x, el.y, w, h, RADIUS);

        // text — 1 scale = 9px font, fits perfectly in 19px pill
        ctx.method_25303(mc.field_1772, text,
                el.x + PADDING + 2, el.y + PADDING,
                TalroNix.CONFIG.hudTextColor);
    }
}
