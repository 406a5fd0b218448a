/*
 * Draws a second HUD layer that shows six movement keys as buttons, which light up while held. On
 * each draw, render reads six key bindings from field_1690 and lays the buttons out on a grid
 * anchored at the keystrokes HudElement's x and y. It skips the draw when showKeystrokes is off or
 * the element is hidden. drawKeyW draws each button and centers its label.
 */
package com.talronix.hud;

import com.talronix.TalroNix;
import com.talronix.util.RoundedDrawHelper;

import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class KeystrokeRenderer {

    public static final class_2960 KEYSTROKE_LAYER =
            class_2960.method_60655("talronix", "keystroke_layer");

    // key button size
    private static final int KEY = 20;
    /**
     * Buttons sit on a 23px step (KEY + GAP). W sits alone in the middle column and A, S and D
     * form row two. Row three holds a 43px SPC spanning the first two columns, next to SH, so the
     * whole block is 66px square.
     */
    private static final int GAP = 3;
    // corner radius for keys
    private static final int RAD = 5;

    public static void register() {
        HudLayerRegistrationCallback.EVENT.register(layeredDraw ->
                layeredDraw.addLayer(IdentifiedLayer.of(KEYSTROKE_LAYER,
                        KeystrokeRenderer::render)));
    }

    private static void render(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;
        if (!TalroNix.CONFIG.showKeystrokes) return;

        HudElement el = HudManager.get("keystrokes");
        if (el == null || !el.visible) return;

        int bx = el.x;
        int by = el.y;

        boolean w  = mc.field_1690.field_1894.method_1434();
        boolean s  = mc.field_1690.field_1881.method_1434();
        boolean a  = mc.field_1690.field_1913.method_1434();
        boolean d  = mc.field_1690.field_1849.method_1434();
        boolean sp = mc.field_1690.field_1903.method_1434();
        boolean sh = mc.field_1690.field_1832.method_1434();

        // W
        drawKey(ctx, mc, bx + KEY + GAP, by, "W", w);
        // A
        drawKey(ctx, mc, bx, by + KEY + GAP, "A", a);
        // S
        drawKey(ctx, mc, bx + KEY + GAP, by + KEY + GAP, "S", s);
        // D
        drawKey(ctx, mc, bx + (KEY + GAP) * 2, by + KEY + GAP, "D", d);
        // SPACE — wide button
        drawKeyW(ctx, mc, bx, by + (KEY + GAP) * 2, KEY * 2 + GAP, KEY, "SPC", sp);
        // SNEAK
        drawKey(ctx, mc, bx + (KEY + GAP) * 2, by + (KEY + GAP) * 2, "SH", sh);
    }

    private static void drawKey(class_332 ctx, class_310 mc,
                                int x, int y, String label, boolean pressed) {
        drawKeyW(ctx, mc, x, y, KEY, KEY, label, pressed);
    }

    private static void drawKeyW(class_332 ctx, class_310 mc,
                                 int x, int y, int w, int h, String label, boolean pressed) {
        // The button is drawn before the label so the label lands on top of it.
        RoundedDrawHelper.drawGlassButton(ctx, x, y, w, h, RAD, false, pressed);
        // Integer division centers the label, so a 6px-wide label on a 20px key starts 7px in.
        int tx = x + (w - mc.field_1772.method_1727(label)) / 2;
        int ty = y + (h - mc.field_1772.field_2000) / 2;
        // white when pressed, light gray when not
        int col = pressed ? 0xFFFFFFFF : 0xFFAAAAAA;
        ctx.method_25303(mc.field_1772, label, tx, ty, col);
    }
}
