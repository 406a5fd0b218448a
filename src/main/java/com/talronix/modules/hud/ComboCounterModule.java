package com.talronix.modules.hud;

import com.talronix.modules.Module;
import com.talronix.util.RoundedDrawHelper;

import net.minecraft.class_332;

/**
 * Combo Counter — tracks consecutive hits on entities.
 * Resets after 3 seconds of no hits.
 */
public class ComboCounterModule extends Module {

    /**
     * Static so hit hooks can call registerHit without the module instance. It counts even while
     * the module is disabled.
     */
    public static int  combo    = 0;
    public static long lastHit  = 0;
    private static final long RESET_MS = 3000;

    public ComboCounterModule() {
        super("Combo Counter", "Tracks your hit combo on entities", Category.HUD);
    }

    /** Records a hit, starting a new combo if the previous one has expired. */
    public static void registerHit() {
        long now = System.currentTimeMillis();
        // A gap over 3000 ms starts afresh, so a hit 3.5 s after the last one gives a combo of 1.
        if (now - lastHit > RESET_MS) combo = 0;
        combo++;
        lastHit = now;
    }

    @Override
    public void onTick() {
        // Clears an expired combo so the pill hides without waiting for another hit.
        if (System.currentTimeMillis() - lastHit > RESET_MS && combo > 0) combo = 0;
    }

    @Override
    public void onRender(class_332 ctx, float delta) {
        if (mc.field_1724 == null || combo == 0) return;
        String text = combo + " §8combo";
        int w = mc.field_1772.method_1727(text) + 12;
        int sw = mc.method_22683().method_4486();
        int sh = mc.method_22683().method_4502();
        int x = sw / 2 + 60;
        int y = sh / 2 - 20;
        // 5 or more is yellow, 10 or more is orange, and 20 or more is red.
        int col = combo >= 20 ? 0xFFFF5555 : combo >= 10 ? 0xFFFFAA00 : combo >= 5 ? 0xFFFFFF55 : 0xFFFFFFFF;
        RoundedDrawHelper.drawGlassPill(ctx, x, y, w, 14, 5);
        ctx.method_25303(mc.field_1772, text, x + 6, y + 3, col);
    }
}
