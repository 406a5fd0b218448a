/*
 * Full-screen editor that lets the user drag visible HUD elements from HudManager.ELEMENTS,
 * drawing each as a glass box sized to a sample string. Each render advances a fade alpha and a
 * wave phase, then draws a dim overlay, waves, a hint bar and the boxes. A mouse press picks the
 * first visible element under the cursor and stores the grab offset, dragging moves it with
 * clamping, and release clears it. ESC, F7 and close requests only set closing; render then fades
 * out, and once alpha reaches zero doClose saves through HudManager and closes.
 */
package com.talronix.gui;

import com.talronix.hud.HudElement;
import com.talronix.hud.HudManager;
import com.talronix.util.RoundedDrawHelper;

import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class HudEditorScreen extends class_437 {

    /**
     * Element grabbed from press to release; null means no drag is in progress.
     */
    private HudElement dragging = null;
    /**
     * Cursor position inside the grabbed box, kept so the box does not jump its corner to the
     * cursor.
     */
    private int dragOffX        = 0, dragOffY = 0;

    private static final int RADIUS   = 6;
    private static final int PADDING  = 5;

    /**
     * Fade level from 0 to 1; stepping by FADE_SPEED per rendered frame, a full fade-in takes 13
     * frames (1 / 0.08 = 12.5, rounded up).
     */
    private float fadeAlpha  = 0f;
    private boolean closing  = false;
    private static final float FADE_SPEED = 0.08f;

    private float waveTick = 0f;

    public HudEditorScreen() {
        super(class_2561.method_43470("HUD Editor"));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        if (!closing) {
            fadeAlpha = Math.min(1f, fadeAlpha + FADE_SPEED);
        } else {
            fadeAlpha = Math.max(0f, fadeAlpha - FADE_SPEED);
            // Return right after doClose so nothing more is drawn on a screen that has just
            // closed.
            if (fadeAlpha <= 0f) { doClose(); return; }
        }
        waveTick += delta * 0.015f;
        int alpha = (int)(fadeAlpha * 255);

        // Overlay alpha scales up to 0x99 (153); at fadeAlpha 0.5 it is 76, shifted into the top
        // byte over black RGB.
        ctx.method_25294(0, 0, field_22789, field_22790,
                (int)(fadeAlpha * 0x99) << 24);
        drawWaves(ctx, fadeAlpha);

        RoundedDrawHelper.drawGlassPanel(ctx,
                field_22789 / 2 - 180, 4, 360, 20, 5);
        String hint = "§b⚡ §7Drag to move  §8|  §bESC §7to save & close  §8|  §bF7 §7to toggle";
        ctx.method_27534(field_22793, class_2561.method_43470(hint),
                field_22789 / 2, 9, withAlpha(0xFFFFFF, alpha));
        class_310 mc = class_310.method_1551();
        for (Map.Entry<String, HudElement> entry : HudManager.ELEMENTS.entrySet()) {
            HudElement el = entry.getValue();
            if (!el.visible) continue;

            String sample = getSample(el.id);
            // Box width is the sample width plus padding on both sides plus 4 pixels; method_25402
            // repeats this formula, so the drawn box and the hit test must change together.
            int w = mc.field_1772.method_1727(sample) + PADDING * 2 + 4;
            int h = mc.field_1772.field_2000 + PADDING * 2;

            // Bounds are inclusive, so the right and bottom edges still count as hovered.
            boolean hov = mouseX >= el.x && mouseX <= el.x + w
                       && mouseY >= el.y && mouseY <= el.y + h;
            boolean drg = dragging == el;

            // The dragging style takes precedence over the hover style.
            if (drg) {
                RoundedDrawHelper.drawGlassButton(ctx, el.x, el.y, w, h, RADIUS, false, true);
            } else if (hov) {
                RoundedDrawHelper.drawGlassButton(ctx, el.x, el.y, w, h, RADIUS, true, false);
            } else {
                RoundedDrawHelper.drawGlassPill(ctx, el.x, el.y, w, h, RADIUS);
            }

            ctx.method_25303(mc.field_1772, sample,
                    el.x + PADDING + 2, el.y + PADDING, withAlpha(0xFFFFFF, alpha));

            if (hov || drg) {
                String lbl = "§b" + el.id;
                int lw = mc.field_1772.method_1727(lbl);
                // Centres the element id 11 pixels above its box while hovered or dragged.
                ctx.method_25303(mc.field_1772, lbl,
                        el.x + w / 2 - lw / 2, el.y - 11, withAlpha(0xFFFFFF, alpha));
            }
        }

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    private void drawWaves(class_332 ctx, float fa) {
        int alpha = (int)(fa * 255);
        // Each row holds amplitude, speed factor and baseline y; the baselines at 84% and 89% of
        // the height keep the waves near the bottom.
        float[][] waves = {
            {12f, 0.9f, field_22790 * 0.84f},
            {8f,  1.4f, field_22790 * 0.89f},
        };
        int[] colors = { withAlpha(0x14182840, alpha), withAlpha(0x0E101E30, alpha) };
        for (int wi = 0; wi < waves.length; wi++) {
            float amp  = waves[wi][0];
            float spd  = waves[wi][1];
            float yOff = waves[wi][2];
            int   col  = colors[wi];
            for (int xi = 0; xi < field_22789; xi += 2) {
                // Sum of two sines with 2 and 3.5 periods across the width, the second at 0.3 of
                // the amplitude and 0.6 of the speed; with amp 12 the line swings up to 15.6 px
                // around its baseline.
                float waveY = yOff
                    + (float)(Math.sin((float)xi / field_22789 * Math.PI * 4 + waveTick * spd) * amp)
                    + (float)(Math.sin((float)xi / field_22789 * Math.PI * 7 + waveTick * spd * 0.6f) * amp * 0.3f);
                // Fills a 2-px column from the wave line to the bottom edge, so the area under the
                // curve is solid.
                ctx.method_25294(xi, (int)waveY, xi + 2, field_22790, col);
            }
        }
    }

    @Override
    public boolean method_25402(double mx, double my, int btn) {
        // Only button 0 can start a drag; other buttons go straight to the superclass.
        if (btn != 0) return super.method_25402(mx, my, btn);
        class_310 mc = class_310.method_1551();
        for (HudElement el : HudManager.ELEMENTS.values()) {
            if (!el.visible) continue;
            String s = getSample(el.id);
            int w = mc.field_1772.method_1727(s) + PADDING * 2 + 4;
            int h = mc.field_1772.field_2000 + PADDING * 2;
            if (mx >= el.x && mx <= el.x + w && my >= el.y && my <= el.y + h) {
                dragging = el; dragOffX = (int)mx - el.x; dragOffY = (int)my - el.y;
                return true;
            }
        }
        return super.method_25402(mx, my, btn);
    }

    @Override
    public boolean method_25403(double mx, double my, int btn, double dx, double dy) {
        if (dragging != null) {
            // Clamps the corner to x 0..width-60 and y 0..height-20; for example, mx 5 with
            // dragOffX 20 gives -15, which is stored as 0.
            dragging.x = (int) Math.max(0, Math.min(field_22789 - 60, mx - dragOffX));
            dragging.y = (int) Math.max(0, Math.min(field_22790 - 20, my - dragOffY));
            return true;
        }
        return super.method_25403(mx, my, btn, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int btn) {
        // Release of any button ends the drag, whichever button started it.
        dragging = null;
        return super.method_25406(mx, my, btn);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int mods) {
        // ESC and F7 both start the fade-out instead of closing at once.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_F7) { startClose(); return true; }
        return super.method_25404(keyCode, scanCode, mods);
    }

    private void startClose() { closing = true; }
    /**
     * Close requests from elsewhere go through the same fade instead of closing at once.
     */
    @Override public void method_25419() { startClose(); }
    /**
     * Saving happens only here, after the fade-out, so positions are written once per close.
     */
    private void doClose() { HudManager.save(); super.method_25419(); }

    @Override public boolean method_25421() { return false; }
    @Override public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {}

    /**
     * The top byte of color is always replaced, never blended; alpha is shifted unmasked, so it
     * must stay within 0..255, as every caller here keeps it.
     */
    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Gives preview text with formatting codes for known ids; any other id shows as its own name
     * in white, so new elements still get a measurable box.
     */
    private String getSample(String id) {
        return switch (id) {
            case "fps"        -> "§aFPS  §f120";
            case "ping"       -> "§aPing  §f12 ms";
            case "coords"     -> "§bXYZ  §f-128  64  256";
            case "biome"      -> "§dBiome  §fFlower Forest";
            case "direction"  -> "§7Dir  §aNorth";
            case "time"       -> "§eTime  §f14:30";
            case "speed"      -> "§6Speed  §f5.4 b/s";
            case "armor"      -> "§7Armor  §f20";
            case "keystrokes" -> "§fKeystrokes";
            default           -> "§f" + id;
        };
    }
}
