package com.talronix.modules.hud;

import com.talronix.modules.Module;
import com.talronix.util.RoundedDrawHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_332;

/**
 * Potion Status — shows active status effects in the top-right corner.
 */
public class PotionStatusModule extends Module {

    public PotionStatusModule() {
        super("Potion Status", "Shows active potion effects", Category.HUD);
    }

    @Override
    public void onRender(class_332 ctx, float delta) {
        if (mc.field_1724 == null) return;
        // Copied so the loop works on a snapshot of the effects.
        List<class_1293> effects = new ArrayList<>(mc.field_1724.method_6026());
        if (effects.isEmpty()) return;

        int x = mc.method_22683().method_4486() - 90;
        int y = 4;
        int lineH = 12;
        int pad = 4;
        // Height for 3 effects is 3*12 + 8 + 2 = 46 px.
        RoundedDrawHelper.drawGlassPanel(ctx, x - pad, y - pad, 86, effects.size() * lineH + pad * 2 + 2, 5);

        for (class_1293 effect : effects) {
            String name = effect.method_5579().comp_349().method_5560().getString();
            // The amplifier is zero-based, and a level is only shown from 2 up.
            int amp = effect.method_5578() + 1;
            int ticks = effect.method_5584();
            // Uses 20 ticks per second and 1200 per minute, so 2450 ticks shows "2:02".
            // An infinite effect (-1) shows as ∞.
            String dur = ticks == -1 ? "∞" : String.format("%d:%02d", ticks / 1200, (ticks % 1200) / 20);
            // Effects whose method_5573 returns false are coloured red.
            boolean bad = !effect.method_5579().comp_349().method_5573();
            int col = bad ? 0xFFFF5555 : 0xFF55FFAA;

            String line = "§f" + shorten(name) + (amp > 1 ? " " + amp : "") + " §8" + dur;
            ctx.method_25303(mc.field_1772, line, x, y, col);
            y += lineH;
        }
    }

    private String shorten(String name) {
        // Names over 10 characters are cut to 9 plus a dot, so "Regeneration" becomes
        // "Regenerat.".
        if (name.length() > 10) return name.substring(0, 9) + ".";
        return name;
    }
}
