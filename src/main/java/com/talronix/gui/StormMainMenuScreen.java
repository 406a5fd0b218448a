/*
 * Custom title screen that draws a dark gradient, rising particles, layered waves, a glowing logo,
 * title text, a separator and five glass buttons, all faded in through a shared fadeAlpha.
 * method_25426 rebuilds the buttons from the current size and seeds particles once. method_25394
 * advances the fade and the wave phase, moves the particles, recomputes hover and draws back to
 * front. Button rectangles are stored in Btn records, so drawing and the click test in
 * method_25402 use the same geometry, and each record carries the Runnable run on click.
 */
package com.talronix.gui;

import com.talronix.util.RoundedDrawHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

/**
 * TalroNix main menu.
 *
 * Layout (top to bottom):
 *   - Gradient background
 *   - Floating particles
 *   - Glowing TalroNix logo
 *   - Decorative separator
 *   - Big glass buttons: Singleplayer, Multiplayer, Options, TalroNix, Quit
 *   - Footer: creator + version
 */
public class StormMainMenuScreen extends class_437 {

    // -----------------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------------

    private static final class_2960 LOGO_TEX =
        class_2960.method_60655("talronix", "textures/gui/logo.png");

    /**
     * On-screen edge of the logo in pixels; the logo, its glow rings and the title row below are
     * all placed from it.
     */
    private static final int LOGO_SIZE    = 80;
    private static final int LOGO_TEX_SIZE = 256; // raw PNG is 256x256

    /**
     * With these values the rows in method_25426 are BTN_H + BTN_GAP = 32 pixels apart.
     */
    private static final int BTN_W   = 200;
    private static final int BTN_H   = 24;
    private static final int BTN_RAD = 7;
    private static final int BTN_GAP = 8;

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    private float fadeAlpha  = 0f;
    /**
     * Phase for the wave sines, advanced by delta * 0.012 on each render.
     */
    private float waveTick   = 0f;
    /**
     * Half the editor's fade step, so a full fade-in here takes 25 frames.
     */
    private static final float FADE_SPEED = 0.04f;

    // Particle system
    private static class Particle {
        /**
         * Position, upward speed per delta unit, square edge in pixels, and base opacity from 0 to
         * 1.
         */
        float x, y, speed, size, alpha;
        Particle(float x, float y, float speed, float size, float alpha) {
            this.x=x; this.y=y; this.speed=speed; this.size=size; this.alpha=alpha;
        }
    }
    private final List<Particle> particles = new ArrayList<>();

    // Buttons
    private record Btn(int x, int y, int w, int h, String label, Runnable action) {}
    private final List<Btn> buttons = new ArrayList<>();
    /**
     * Index into buttons under the mouse, or -1; reset at the start of each hover pass in render.
     */
    private int hoveredBtn = -1;

    // Version string
    private String versionText = "";

    // -----------------------------------------------------------------------
    // Init
    // -----------------------------------------------------------------------

    public StormMainMenuScreen() {
        super(class_2561.method_43470("TalroNix"));
    }

    @Override
    protected void method_25426() {
        // Buttons are rebuilt on every init because their positions depend on the current screen
        // size; particles are kept.
        buttons.clear();

        // Seed particles
        if (particles.isEmpty()) {
            // Seeds particles only once per screen instance: 40 of them, with speed 0.2 to under
            // 0.7, size 1 to 3 and opacity 0.2 to under 0.7, spread over the size at that moment.
            Random rng = new Random();
            for (int i = 0; i < 40; i++) {
                particles.add(new Particle(
                    rng.nextFloat() * field_22789,
                    rng.nextFloat() * field_22790,
                    0.2f + rng.nextFloat() * 0.5f,
                    1 + rng.nextInt(3),
                    0.2f + rng.nextFloat() * 0.5f
                ));
            }
        }

        versionText = "Minecraft 1.21.4  §8|  §7TalroNix by §bdevuser";

        // Buttons start 10 px below the vertical centre, and cx is the left edge of a centred
        // BTN_W-wide button.
        int startY = field_22790 / 2 + 10;
        int cx     = field_22789 / 2 - BTN_W / 2;

        // Row 1 — Singleplayer + Multiplayer
        addBtn(cx, startY, BTN_W, BTN_H, "⚔  Singleplayer",
            () -> field_22787.method_1507(
                new class_526(this)));

        addBtn(cx, startY + BTN_H + BTN_GAP, BTN_W, BTN_H, "🌐  Multiplayer",
            () -> field_22787.method_1507(
                new class_500(this)));

        // Row 2 — Options + TalroNix side by side
        addBtn(cx - BTN_W / 2 - BTN_GAP / 2, startY + (BTN_H + BTN_GAP) * 2, BTN_W, BTN_H,
            "⚙  Options",
            () -> field_22787.method_1507(
                new class_429(this, field_22787.field_1690)));

        // Options shifts left and this button right by BTN_W/2 + BTN_GAP/2, leaving a BTN_GAP gap
        // between them that is centred on the screen's middle.
        addBtn(cx + BTN_W / 2 + BTN_GAP / 2, startY + (BTN_H + BTN_GAP) * 2, BTN_W, BTN_H,
            "✦  TalroNix",
            () -> field_22787.method_1507(new StormMenuScreen()));

        // Row 3 — Quit
        addBtn(cx, startY + (BTN_H + BTN_GAP) * 3 + BTN_GAP, BTN_W, BTN_H,
            "✕  Quit",
            () -> field_22787.method_1592());
    }

    private void addBtn(int x, int y, int w, int h, String label, Runnable action) {
        buttons.add(new Btn(x, y, w, h, label, action));
    }

    // -----------------------------------------------------------------------
    // Render
    // -----------------------------------------------------------------------

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The fade and wave phase advance once per render call, so their pace follows frame rate
        // and delta.
        fadeAlpha = Math.min(1f, fadeAlpha + FADE_SPEED);
        waveTick += delta * 0.012f;
        int alpha = (int)(fadeAlpha * 255);

        // ---- Background gradient ----
        ctx.method_25296(0, 0, field_22789, field_22790,
            0xFF020408, 0xFF060C14);

        // ---- Particles ----
        tickAndDrawParticles(ctx, delta, alpha);

        // ---- Waves ----
        drawWaves(ctx, alpha);

        // ---- Logo glow ring ----
        int logoX = field_22789 / 2 - LOGO_SIZE / 2;
        // The logo sits LOGO_SIZE + 60 above the centre; at height 480 that puts the logo at 100,
        // the name at 188, the separator at 214 and the first button at 250.
        int logoY = field_22790 / 2 - LOGO_SIZE - 60;
        // Five rings, at r = 12, 9, 6, 3 and 0, drawn outermost first with alpha fadeAlpha * (20 -
        // r), giving 8 to 20 at full fade; the corner radius is half of each ring's side.
        for (int r = 12; r >= 0; r -= 3) {
            int glowA = (int)(fadeAlpha * (20 - r));
            RoundedDrawHelper.drawRoundedRect(ctx,
                logoX - r, logoY - r,
                LOGO_SIZE + r*2, LOGO_SIZE + r*2,
                (LOGO_SIZE + r*2) / 2,
                withAlpha(0x4C9BE8, glowA));
        }

        // ---- Logo ----
        ctx.method_25302(class_1921::method_62277, LOGO_TEX,
            logoX, logoY,
            0, 0,
            LOGO_SIZE, LOGO_SIZE,
            LOGO_TEX_SIZE, LOGO_TEX_SIZE,
            LOGO_TEX_SIZE, LOGO_TEX_SIZE);

        // ---- Title ----
        int nameY = logoY + LOGO_SIZE + 8;
        String name  = "§bStorm§fPRVT";
        String sub   = "§8by §7devuser";
        // The name is drawn twice: first one pixel down and right as a shadow, then in white on
        // top.
        ctx.method_27534(field_22793, class_2561.method_43470(name),
            field_22789 / 2 + 1, nameY + 1, withAlpha(0x224C9BE8, alpha));
        ctx.method_27534(field_22793, class_2561.method_43470(name),
            field_22789 / 2,     nameY,     withAlpha(0xFFFFFF, alpha));

        ctx.method_27534(field_22793, class_2561.method_43470(sub),
            field_22789 / 2, nameY + 12, withAlpha(0x888888, alpha));

        // ---- Separator ----
        int sepY = nameY + 26;
        int sepW = 160;
        // Two 1-px bars: a dim 160-px line, then a brighter 48-px segment centred over it.
        RoundedDrawHelper.drawRoundedRect(ctx,
            field_22789 / 2 - sepW/2, sepY, sepW, 1, 0,
            withAlpha(0x2A5080, alpha));
        RoundedDrawHelper.drawRoundedRect(ctx,
            field_22789 / 2 - 24, sepY, 48, 1, 0,
            withAlpha(0x4C9BE8, alpha));

        // ---- Buttons ----
        hoveredBtn = -1;
        // The hover pass runs before drawing; if rectangles overlapped, the last matching index
        // would win.
        for (int i = 0; i < buttons.size(); i++) {
            Btn b = buttons.get(i);
            if (mouseX >= b.x() && mouseX <= b.x() + b.w()
             && mouseY >= b.y() && mouseY <= b.y() + b.h()) {
                hoveredBtn = i;
            }
        }

        for (int i = 0; i < buttons.size(); i++) {
            Btn b = buttons.get(i);
            boolean hov = (i == hoveredBtn);

            RoundedDrawHelper.drawGlassButton(
                ctx, b.x(), b.y(), b.w(), b.h(), BTN_RAD, hov, false);

            // Centres the label using the font's string width and line height.
            int tx = b.x() + (b.w() - field_22793.method_1727(b.label())) / 2;
            int ty = b.y() + (b.h() - field_22793.field_2000) / 2;
            ctx.method_25303(field_22793, b.label(),
                tx, ty, withAlpha(0xFFFFFF, alpha));
        }

        // ---- Footer ----
        ctx.method_27535(field_22793,
            class_2561.method_43470(versionText),
            4, field_22790 - 10, withAlpha(0x555555, alpha));

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    // -----------------------------------------------------------------------
    // Particles
    // -----------------------------------------------------------------------

    private void tickAndDrawParticles(class_332 ctx, float delta, int alpha) {
        // Particles rise by speed * delta; once above -4 they wrap to 4 px below the bottom with a
        // new random x, so the count stays fixed.
        for (Particle p : particles) {
            p.y -= p.speed * delta;
            if (p.y < -4) {
                p.y = field_22790 + 4;
                p.x = (float)(Math.random() * field_22789);
            }
            // Base opacity times the fade; for example, 0.5 * 0.5 * 255 gives 63.
            int pa = (int)(p.alpha * fadeAlpha * 255);
            int col = withAlpha(0x4C9BE8, pa);
            ctx.method_25294(
                (int)p.x, (int)p.y,
                (int)p.x + (int)p.size,
                (int)p.y + (int)p.size,
                col);
        }
    }

    // -----------------------------------------------------------------------
    // Waves
    // -----------------------------------------------------------------------

    private void drawWaves(class_332 ctx, int alpha) {
        // Three rows of amplitude, speed factor and baseline y, lower rows being smaller and
        // faster.
        float[][] waves = {
            {18f, 0.7f, field_22790 * 0.80f},
            {12f, 1.1f, field_22790 * 0.86f},
            {8f,  1.5f, field_22790 * 0.91f},
        };
        int[] colors = { 0x0A1830, 0x081428, 0x060F20 };

        for (int wi = 0; wi < waves.length; wi++) {
            float amp  = waves[wi][0];
            float spd  = waves[wi][1];
            float yOff = waves[wi][2];
            // Alpha is divided by wi + 3, so at full fade the rows get 85, 63 and 51, the lowest
            // being faintest.
            int   col  = withAlpha(colors[wi], alpha / (wi+3));

            for (int xi = 0; xi < field_22789; xi += 2) {
                float waveY = yOff
                    + (float)(Math.sin((float)xi / field_22789 * Math.PI * 4 + waveTick * spd) * amp)
                    + (float)(Math.sin((float)xi / field_22789 * Math.PI * 7 + waveTick * spd * 0.6f) * amp * 0.3f);
                ctx.method_25294(xi, (int)waveY, xi + 2, field_22790, col);
            }
        }
    }

    // -----------------------------------------------------------------------
    // Input
    // -----------------------------------------------------------------------

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Any mouse button runs the first button whose inclusive rectangle contains the click;
        // screen-switching actions pass this screen to constructors that take a parent.
        for (Btn b : buttons) {
            if (mx >= b.x() && mx <= b.x() + b.w()
             && my >= b.y() && my <= b.y() + b.h()) {
                b.action().run();
                return true;
            }
        }
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int mods) {
        return super.method_25404(keyCode, scanCode, mods);
    }

    @Override public boolean method_25422() { return false; }
    @Override public boolean method_25421()  { return false; }
    @Override public void method_25420(class_332 ctx, int mx, int my, float delta) {}

    private static int withAlpha(int rgb, int alpha) {
        // alpha is masked to its low byte, so a value of 256 becomes 0 instead of spilling into
        // other bits.
        return (alpha & 0xFF) << 24 | (rgb & 0x00FFFFFF);
    }
}
