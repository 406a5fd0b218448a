/*
 * Builds and draws a centred settings menu that flips boolean fields on TalroNix.CONFIG, shows or
 * hides each HudManager element, sets a cape texture, and saves when it closes. method_25426 works
 * out the panel origin, clears glassBtns, then adds the tab row, the active tab's controls and the
 * save button, in that order. Each button is a GlassBtn record holding its own Runnable.
 * method_25394 draws every button shifted by the slide offset, and method_25402 tests clicks
 * against the same shifted rectangles before running the matching action. fadeAlpha drives both
 * the opening and the closing fade. The closing flag and afterClose are set by startClose, and the
 * next frame that fades to zero runs the callback and then closes.
 */
package com.talronix.gui;

import com.talronix.TalroNix;
import com.talronix.config.StormConfig;
import com.talronix.cosmetics.CosmeticsManager;
import com.talronix.hud.HudElement;
import com.talronix.hud.HudManager;
import com.talronix.util.RoundedDrawHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * TalroNix main config menu — liquid glass aesthetic.
 *
 * Features:
 *  - Liquid glass panel
 *  - Animated water waves in the background
 *  - TalroNix logo centred at top
 *  - Full open/close animation (fade + slide)
 */
public class StormMenuScreen extends class_437 {

    // ── Layout constants ──────────────────────────────────────────────────────
    private static final int WIN_W    = 380;
    /**
     * Fixed panel size in pixels; every layout position below is an offset from the centred origin
     * (ox, oy).
     */
    private static final int WIN_H    = 290;
    private static final int RADIUS   = 10;
    private static final int BTN_H    = 22;
    private static final int BTN_RAD  = 6;

    private static final int TAB_H   = 22;
    /**
     * Tab row position; content starts at oy + 58 + 22 + 8 = oy + 88, just below this row.
     */
    private static final int TAB_Y   = 58;   // tabs start 58px below panel top

    // ── Animation state ───────────────────────────────────────────────────────
    private int   ox, oy;
    /**
     * Runs from 0 to 1 while opening and back to 0 while closing; it scales every alpha and the
     * slide offset.
     */
    private float fadeAlpha    = 0f;
    private boolean closing    = false;
    /**
     * Set only by startClose and run once, just before super.method_25419 when the fade reaches
     * zero.
     */
    private Runnable afterClose = null;
    /**
     * Change per frame. Opening goes 0, 0.07, … 0.98, then 1.05 clamped to 1, so a full fade takes
     * about fifteen frames each way.
     */
    private static final float FADE_SPEED = 0.07f;
    private float waveTick     = 0f;

    // ── Active tab ────────────────────────────────────────────────────────────
    private enum Tab { HUD, PERFORMANCE, COSMETICS, EDIT_HUD }
    private Tab activeTab = Tab.HUD;

    // ── Button registry ───────────────────────────────────────────────────────
    private record GlassBtn(int x, int y, int w, int h, String label, Runnable action) {}
    private final List<GlassBtn> glassBtns   = new ArrayList<>();
    /**
     * Index into glassBtns of the first button under the mouse in the last frame, or -1; drawing
     * uses it only to highlight.
     */
    private int                  hoveredBtn  = -1;

    // ── Text field ────────────────────────────────────────────────────────────
    private class_342 capeUrlField;

    public StormMenuScreen() {
        super(class_2561.method_43470("TalroNix"));
    }

    // ── Screen init ───────────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        // The origin is the top-left corner of the centred panel. For a screen 854 wide, ox = (854
        // - 380) / 2 = 237.
        ox = (this.field_22789  - WIN_W) / 2;
        oy = (this.field_22790 - WIN_H) / 2;
        // Clearing first means each pass adds a fresh set of buttons rather than stacking
        // duplicates on the old ones.
        glassBtns.clear();
        buildTabBar();
        buildContent();
        // Added after the tab content, so it is the last entry in glassBtns. It sits at ox + 125,
        // the panel's horizontal centre (190) minus half its 130 width, and 30 px above the
        // bottom.
        addGlassBtn(ox + WIN_W/2 - 65, oy + WIN_H - 30, 130, BTN_H,
            "✦  Save & Close", () -> startClose(() -> {
                TalroNix.CONFIG.save();
                HudManager.save();
            }));
    }

    private void buildTabBar() {
        // (380 - 16) / 4 = 91 px per tab. With a 2 px step between tabs, tab 3 starts at ox + 287
        // and ends at ox + 378.
        int tabW = (WIN_W - 16) / 4;
        String[] labels = {"HUD", "Performance", "Cosmetics", "Edit HUD"};
        // The labels line up with Tab.values() by index, so the enum order must match the labels
        // array.
        Tab[]    tabs   = Tab.values();

        for (int i = 0; i < labels.length; i++) {
            final int idx = i;
            int tx = ox + 8 + i * (tabW + 2);
            int ty = oy + TAB_Y;
            addGlassBtn(tx, ty, tabW, BTN_H, labels[i], () -> {
                // This changes only which tab's content is chosen; buildContent reads activeTab
                // the next time the buttons are built.
                activeTab = tabs[idx];
                this.method_41843();
            });
        }
    }

    private void buildContent() {
        int y = oy + TAB_Y + BTN_H + 8;
        StormConfig cfg = TalroNix.CONFIG;

        switch (activeTab) {
            case HUD          -> buildHudTab(y, cfg);
            case PERFORMANCE  -> buildPerfTab(y, cfg);
            case COSMETICS    -> buildCosmeticsTab(y, cfg);
            case EDIT_HUD     -> buildEditHudTab(y);
        }
    }

    private void buildHudTab(int y, StormConfig cfg) {
        // Two columns. Toggles are 170 wide, so column one spans ox + 14 to ox + 184 and column
        // two spans ox + 196 to ox + 366. Rows are 28 apart with 22-tall buttons, leaving a 6 px
        // gap.
        int c1 = ox + 14, c2 = ox + WIN_W/2 + 6;
        addToggle(c1, y,       "FPS",          cfg.showFps,        v -> cfg.showFps = v);
        addToggle(c1, y + 28,  "Ping",         cfg.showPing,       v -> cfg.showPing = v);
        addToggle(c1, y + 56,  "Coords",       cfg.showCoords,     v -> cfg.showCoords = v);
        addToggle(c1, y + 84,  "Biome",        cfg.showBiome,      v -> cfg.showBiome = v);
        addToggle(c1, y + 112, "Direction",    cfg.showDirection,  v -> cfg.showDirection = v);
        addToggle(c2, y,       "Time",         cfg.showTime,       v -> cfg.showTime = v);
        addToggle(c2, y + 28,  "Speed",        cfg.showSpeed,      v -> cfg.showSpeed = v);
        addToggle(c2, y + 56,  "Armor",        cfg.showArmor,      v -> cfg.showArmor = v);
        addToggle(c2, y + 84,  "Keystrokes",   cfg.showKeystrokes, v -> cfg.showKeystrokes = v);
        addToggle(c2, y + 112, "HUD BG",       cfg.hudBackground,  v -> cfg.hudBackground = v);
    }

    private void buildPerfTab(int y, StormConfig cfg) {
        int c1 = ox + 14, c2 = ox + WIN_W/2 + 6;
        addToggle(c1, y,       "Entity Culling",    cfg.entityCulling,        v -> cfg.entityCulling = v);
        addToggle(c1, y + 28,  "Smart Anims",       cfg.smartAnimations,      v -> cfg.smartAnimations = v);
        addToggle(c1, y + 56,  "Fast Render",        cfg.fastRender,           v -> cfg.fastRender = v);
        addToggle(c1, y + 84,  "No Shadows",         cfg.disableEntityShadows, v -> cfg.disableEntityShadows = v);
        addToggle(c2, y,       "Chunk Optimise",     cfg.optimizeChunkLoading, v -> cfg.optimizeChunkLoading = v);
        addToggle(c2, y + 28,  "Toggle Sprint",      cfg.toggleSprint,         v -> cfg.toggleSprint = v);
        addToggle(c2, y + 56,  "Toggle Sneak",       cfg.toggleSneak,          v -> cfg.toggleSneak = v);
    }

    private void buildCosmeticsTab(int y, StormConfig cfg) {
        int c1 = ox + 14, c2 = ox + WIN_W/2 + 6;
        addToggle(c1, y,       "Cape",    cfg.capeEnabled,  v -> cfg.capeEnabled = v);
        addToggle(c2, y,       "Wings",   cfg.wingsEnabled, v -> cfg.wingsEnabled = v);
        addToggle(c1, y + 28,  "Hat",     cfg.hatEnabled,   v -> cfg.hatEnabled = v);

        capeUrlField = new class_342(
            class_310.method_1551().field_1772,
            ox + 14, y + 68, WIN_W - 28, 20,
            class_2561.method_43470("Cape URL"));
        capeUrlField.method_1880(512);
        capeUrlField.method_1852(cfg.capeTexture);
        capeUrlField.method_47404(class_2561.method_43470("§8https://... or preset: default / feather"));
        this.method_37063(capeUrlField);

        addGlassBtn(ox + 14, y + 96, WIN_W - 28, BTN_H, "⬆  Apply Cape", () -> {
            String url = capeUrlField.method_1882().trim();
            // The text is trimmed, and a blank field is ignored, so applying an empty field leaves
            // the stored capeTexture and the loaded cape unchanged.
            if (!url.isEmpty()) { cfg.capeTexture = url; CosmeticsManager.loadCape(url); }
        });
    }

    private void buildEditHudTab(int y) {
        // Informational only — does nothing when clicked
        addGlassBtn(ox + 14, y, WIN_W - 28, BTN_H,
            "Close menu then press F7 to drag elements", () -> {});

        int c1 = ox + 14, c2 = ox + WIN_W/2 + 6;
        int i = 0;
        // Elements fill two columns in the map's iteration order: index 0 goes left at y + 32,
        // index 1 right, index 3 right at y + 60.
        for (var el : HudManager.ELEMENTS.values()) {
            int bx = (i % 2 == 0) ? c1 : c2;
            int by = y + 32 + (i / 2) * 28;
            final var e = el;
            // Unlike the config toggles, this saves HudManager right away instead of waiting for
            // the menu to close.
            addToggle(bx, by, el.id, el.visible, v -> { e.visible = v; HudManager.save(); });
            i++;
        }

        // Anchored to the panel bottom at oy + 232, just above the save button, rather than
        // following the element list.
        addGlassBtn(ox + 14, oy + WIN_H - 58, WIN_W - 28, BTN_H,
            "↺  Reset All Positions", () -> {
                HudManager.ELEMENTS.values().forEach(HudElement::reset);
                HudManager.save();
            });
    }

    // ── Button helpers ────────────────────────────────────────────────────────

    private void addGlassBtn(int x, int y, int w, int h, String label, Runnable action) {
        glassBtns.add(new GlassBtn(x, y, w, h, label, action));
    }

    /**
     * The ✔ or ✘ label and the new value both come from val as it was when this button was built.
     */
    private void addToggle(int x, int y, String label, boolean val, Consumer<Boolean> set) {
        String txt = (val ? "§a✔ " : "§c✘ ") + "§f" + label;
        addGlassBtn(x, y, WIN_W/2 - 20, BTN_H, txt, () -> {
            // Each click sets the opposite of that captured val. The label and the next click
            // reflect the change only once the buttons are built again, which is why method_41843
            // follows.
            set.accept(!val);
            this.method_41843();
        });
    }

    // ── Close animation ───────────────────────────────────────────────────────

    private void startClose(Runnable callback) {
        // Only records the request; the fade-out and the callback happen across later frames in
        // method_25394.
        closing      = true;
        // A second call before the fade ends replaces the pending callback rather than adding to
        // it.
        afterClose   = callback;
    }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // ── Open / close animation ────────────────────────────────────────────
        if (!closing) {
            fadeAlpha = Math.min(1f, fadeAlpha + FADE_SPEED);
        } else {
            // Once closing, the fade keeps falling each frame; nothing resets closing back to
            // false.
            fadeAlpha = Math.max(0f, fadeAlpha - FADE_SPEED);
            if (fadeAlpha <= 0f) {
                if (afterClose != null) afterClose.run();
                // The callback runs first, so config and HUD saving finish before the screen
                // closes. Returning skips all drawing on this last frame.
                super.method_25419();
                return;
            }
        }

        waveTick += delta * 0.018f;
        // Integer form of the fade for colour bytes, 0 to 255; at fadeAlpha 0.5 it is 127.
        int alpha = (int)(fadeAlpha * 255);

        // ── Background overlay ────────────────────────────────────────────────
        // Dark tint over the world
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, withAlpha(0x000000, (int)(fadeAlpha * 0xBB)));

        // ── Animated water waves across full screen ───────────────────────────
        drawWaves(ctx, alpha);

        // ── Liquid glass main panel ──────────────────────────────────────────
        // Apply slide-up animation: panel starts 16px lower and eases into place
        int slideY = (int)((1f - fadeAlpha) * 16);
        // The slide offset is 16 px when the panel is fully faded and 0 when fully shown; at
        // fadeAlpha 0.5 the panel sits 8 px low.
        int panelOy = oy + slideY;

        RoundedDrawHelper.drawGlassPanel(ctx, ox, panelOy, WIN_W, WIN_H, RADIUS);

        // ── Logo ─────────────────────────────────────────────────────────────
        drawLogo(ctx, panelOy + 6, alpha);

        // ── Active tab underline ──────────────────────────────────────────────
        int tabW = (WIN_W - 16) / 4;
        int lx   = ox + 8 + activeTab.ordinal() * (tabW + 2);
        // Uses the same tabW and spacing as buildTabBar, so the 2 px bar sits at panel top + 81,
        // right under the active tab.
        int ly   = panelOy + TAB_Y + BTN_H + 1;
        RoundedDrawHelper.drawRoundedRect(ctx, lx, ly, tabW, 2, 1, withAlpha(0xFF4C9BE8, alpha));

        // ── Buttons ───────────────────────────────────────────────────────────
        hoveredBtn = -1;
        // Hover is tested against the slid positions, matching where the buttons are drawn; the
        // break keeps the earliest button in the list.
        for (int i = 0; i < glassBtns.size(); i++) {
            GlassBtn b = glassBtns.get(i);
            int by = b.y() + slideY;
            if (mouseX >= b.x() && mouseX <= b.x()+b.w()
            &&  mouseY >= by     && mouseY <= by+b.h()) { hoveredBtn = i; break; }
        }
        for (int i = 0; i < glassBtns.size(); i++) {
            GlassBtn b = glassBtns.get(i);
            int by = b.y() + slideY;
            boolean hov = (i == hoveredBtn);
            RoundedDrawHelper.drawGlassButton(ctx, b.x(), by, b.w(), b.h(), BTN_RAD, hov, false);
            // The label is centred by its measured width and the font line height. Colour codes
            // inside toggle labels override the white passed here.
            int tx = b.x() + (b.w() - field_22793.method_1727(b.label())) / 2;
            int ty = by    + (b.h() - field_22793.field_2000) / 2;
            ctx.method_25303(field_22793, b.label(), tx, ty, withAlpha(0xFFFFFF, alpha));
        }

        // Called after the custom drawing, so whatever the superclass draws lands on top of the
        // panel and buttons.
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    // ── Water wave animation ──────────────────────────────────────────────────

    /**
     * Three layers of sine waves that move horizontally at different speeds.
     * Rendered in screen-space so they appear behind the glass panel.
     */
    private void drawWaves(class_332 ctx, int alpha) {
        // Wave layers: {amplitude, speed, base y}
        float[][] waves = {
            { 14f, 0.8f, this.field_22790 * 0.82f },
            { 10f, 1.2f, this.field_22790 * 0.87f },
            {  7f, 1.6f, this.field_22790 * 0.91f },
        };
        // withAlpha replaces the top byte, so the alpha written in these literals is dropped and
        // each layer takes the fade alpha instead.
        int[] colors = {
            withAlpha(0x18204060, alpha),  // deep ocean
            withAlpha(0x12183050, alpha),  // mid wave
            withAlpha(0x0C102040, alpha),  // sea floor
        };

        // Layers are drawn in order, so the lower, later layers paint over the earlier ones where
        // they overlap.
        for (int wi = 0; wi < waves.length; wi++) {
            float amp   = waves[wi][0];
            float spd   = waves[wi][1];
            float baseY = waves[wi][2];
            int   col   = colors[wi];

            // Draw wave as a filled strip under the sine curve
            for (int x = 0; x < this.field_22789; x += 2) {
                // Across the screen width, the first term makes 2 full sine periods and the second
                // 3.5 periods at 0.3 of the amplitude. On a screen 480 tall, layer one is centred
                // near y 393.6 and swings about ±18.
                float waveY = baseY
                        + (float)(Math.sin((float)x / this.field_22789 * Math.PI * 4.0 + waveTick * spd) * amp)
                        + (float)(Math.sin((float)x / this.field_22789 * Math.PI * 7.0 + waveTick * spd * 0.6f)
                        * amp * 0.3f);
                // Each 2 px column is filled from the curve down to the screen bottom, which
                // builds a solid band under the wave.
                ctx.method_25294(x, (int)waveY, x + 2, this.field_22790, col);
            }
        }
    }

    // ── Logo rendering ────────────────────────────────────────────────────────

    private static final class_2960 LOGO_TEX      = class_2960.method_60655("talronix", "textures/gui/logo.png");
    /**
     * The 256 px source image is drawn scaled down into a 32 px square.
     */
    private static final int         LOGO_SIZE     = 32;   // rendered size in HUD pixels
    private static final int         LOGO_TEX_SIZE = 256;  // PNG resolution

    /**
     * Draws the TalroNix logo image + brand text centred at the top of the panel.
     *
     * Layout (left to right, all centred as a group):
     *   [logo image 32×32] [gap] [Storm + PRVT] on two lines
     */
    private void drawLogo(class_332 ctx, int panelOy, int alpha) {
        String topLine = "§bStorm§fPRVT";
        String subLine = "§8by §7sample-dev  §8•  §71.21.4";

        // Only the top line's width sets the group width; a longer sub-line would extend past the
        // centred group.
        int textW  = field_22793.method_1727(topLine);
        int gap    = 6;
        int totalW = LOGO_SIZE + gap + textW;
        // Centred on the screen rather than the panel. The panel is centred too, so the two agree
        // within a pixel of rounding.
        int iconX  = this.field_22789 / 2 - totalW / 2;
        // The caller already passes panel top + 6, so the icon sits at panel top + 10.
        int iconY  = panelOy + 4;
        int textX  = iconX + LOGO_SIZE + gap;
        int textTopY = iconY + 2;
        int textSubY = textTopY + field_22793.field_2000 + 3;

        // Glow halo behind icon
        RoundedDrawHelper.drawRoundedRect(ctx,
            iconX - 3, iconY - 3, LOGO_SIZE + 6, LOGO_SIZE + 6, 6,
            withAlpha(0x334C9BE8, alpha));

        // Logo PNG — drawTexture(Function, id, x, y, u, v, w, h, regionW, regionH, texW, texH)
        ctx.method_25302(class_1921::method_62277, LOGO_TEX,
            iconX, iconY,       // destX, destY on screen
            0f, 0f,             // u, v — start of region inside the PNG
            LOGO_SIZE, LOGO_SIZE, // destW, destH (how big to draw it)
            LOGO_TEX_SIZE, LOGO_TEX_SIZE, // regionW, regionH — size of region to copy from PNG
            LOGO_TEX_SIZE, LOGO_TEX_SIZE); // total PNG pixel dimensions

        // Glow outline around brand text
        for (int sx = -1; sx <= 1; sx++)
            for (int sy = -1; sy <= 1; sy++)
                if (sx != 0 || sy != 0)
                    ctx.method_27535(field_22793, class_2561.method_43470(topLine), textX + sx, textTopY + sy, withAlpha(0x224C9BE8, alpha));

        // Drawn after the eight offset copies, so the outline shows only around the edges of the
        // letters.
        ctx.method_27535(field_22793, class_2561.method_43470(topLine), textX, textTopY, withAlpha(0xFFFFFFFF, alpha));
        ctx.method_27535(field_22793, class_2561.method_43470(subLine), textX, textSubY, withAlpha(0xFFAAAAAA, alpha));

        // Thin accent divider under logo
        int ruleY = panelOy + LOGO_SIZE + 10;
        int ruleW = WIN_W - 40;
        int ruleX = ox + 20;
        RoundedDrawHelper.drawRoundedRect(ctx, ruleX, ruleY, ruleW, 1, 0, withAlpha(0x334C9BE8, alpha));
        // A 60 px bright segment from ox + 160 to ox + 220, centred on the panel's midline at ox +
        // 190.
        RoundedDrawHelper.drawRoundedRect(ctx, ruleX + ruleW/2 - 30, ruleY, 60, 1, 0, withAlpha(0xFF4C9BE8, alpha));
    }

    /** Applies an alpha value to an ARGB int color. */
    private static int withAlpha(int color, int alpha) {
        // Only the low 8 bits of alpha are meant to go in. For alpha 128 and 0x4C9BE8 the result
        // is 0x804C9BE8; with 255 the int is negative, as normal for ARGB.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    // ── Input ─────────────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Uses the same slide offset as drawing, so clicks hit buttons where they currently
        // appear.
        float slideY = (1f - fadeAlpha) * 16;
        // The first button in the list whose inclusive rectangle holds the point runs its action
        // and consumes the click.
        for (GlassBtn b : glassBtns) {
            int by = b.y() + (int)slideY;
            if (mx >= b.x() && mx <= b.x()+b.w()
            &&  my >= by     && my <= by+b.h()) { b.action().run(); return true; }
        }
        // Clicks outside every button fall through to the superclass.
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Returning true consumes the escape key so the fade and save still run.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Same callback as the save button, so Escape and Save & Close both save config and
            // HUD layout after the fade.
            startClose(() -> { TalroNix.CONFIG.save(); HudManager.save(); });
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override public boolean method_25421()                                        { return false; }
    @Override public boolean method_25422()                                        { return false; }
    /**
     * The empty body means the superclass version of this method is not run; the dim tint and
     * waves come from method_25394 instead.
     */
    @Override public void    method_25420(class_332 ctx, int mx, int my, float d) {}
}
