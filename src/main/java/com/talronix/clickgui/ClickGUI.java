/*
 * Full-screen category GUI that fades in, lays out one CategoryPanel per category and forwards
 * mouse events to the panels. Pressing Escape starts a fade-out, and the screen closes itself only
 * once the fade reaches zero.
 */
package com.talronix.clickgui;

import com.talronix.modules.Module;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Click GUI organized by category, with fade animations.
 */
public class ClickGUI extends class_437 {

    private final List<CategoryPanel> panels = new ArrayList<>();
    private static final int FADE_SPEED = 1;
    private float fadeAlpha = 0f; // 0 -> 1
    private boolean closing = false;

    public ClickGUI() {
        super(class_2561.method_43470("ClickGUI"));
    }

    @Override
    protected void method_25426() {
        panels.clear();
        // Clearing first keeps repeated calls from stacking panels, which are placed 118 pixels
        // apart starting at x=10, y=20.
        int x = 10;
        for (Module.Category cat : Module.Category.values()) {
            panels.add(new CategoryPanel(cat, x, 20));
            x += CategoryPanel.WIDTH + 8;
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Fade in
        fadeAlpha = Math.min(1f, fadeAlpha + 0.07f);
        // The fade-in step still runs while closing, so the net change is -0.03 per frame: from
        // 1.0 it goes to 0.9, 0.87 and so on, reaching zero after about 31 frames.
        if (closing) {
            fadeAlpha = Math.max(0f, fadeAlpha - 0.1f);
            if (fadeAlpha <= 0f) { super.method_25419(); return; }
        }

        // Dark overlay
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, (int)(fadeAlpha * 0x88) << 24);

        // Panels
        for (CategoryPanel p : panels) {
            p.render(ctx, mouseX, mouseY, fadeAlpha);
        }

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mx, double my, int btn) {
        for (CategoryPanel p : panels) {
            // Panels are tried in list order, and the first one that handles the click stops the
            // rest.
            if (p.mouseClicked(mx, my, btn)) return true;
        }
        return super.method_25402(mx, my, btn);
    }

    @Override
    public boolean method_25406(double mx, double my, int btn) {
        // Every panel drops its drag on release, whichever one was dragging.
        for (CategoryPanel p : panels) p.mouseReleased();
        return super.method_25406(mx, my, btn);
    }

    @Override
    public boolean method_25403(double mx, double my, int btn, double dx, double dy) {
        for (CategoryPanel p : panels) if (p.mouseDragged(mx, my)) return true;
        return super.method_25403(mx, my, btn, dx, dy);
    }

    @Override
    public boolean method_25404(int key, int scan, int mods) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            // Closing is left to the fade in the render method rather than done here.
            closing = true;
            return true;
        }
        return super.method_25404(key, scan, mods);
    }

    @Override public void method_25420(class_332 ctx, int mx, int my, float d) {} // transparent
    @Override public boolean method_25421() { return false; }
    @Override public boolean method_25422() { return false; }
}
