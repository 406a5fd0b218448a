package com.talronix.modules.hud;

import com.talronix.modules.Module;
import com.talronix.util.RoundedDrawHelper;

import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_332;
import net.minecraft.class_3966;

/**
 * Reach Display — shows distance to the entity you're targeting.
 */
public class ReachDisplayModule extends Module {

    public ReachDisplayModule() {
        super("Reach Display", "Shows distance to targeted entity", Category.HUD);
    }

    @Override
    public void onRender(class_332 ctx, float delta) {
        if (mc.field_1724 == null || mc.field_1765 == null) return;
        // Shown only when the crosshair hit is an entity, not a block or a miss.
        if (mc.field_1765.method_17783() != class_239.class_240.field_1331) return;

        // The type check above is what makes this cast hold.
        class_3966 hit = (class_3966) mc.field_1765;
        class_1297 target = hit.method_17782();
        // Distance from the player to the targeted entity, shown with two decimals, e.g. 3.14.
        double dist = mc.field_1724.method_5739(target);
        String text = String.format("§7Reach  §f%.2f §8m", dist);
        int w = mc.field_1772.method_1727(text) + 10;
        int sw = mc.method_22683().method_4486();
        int sh = mc.method_22683().method_4502();
        int x = sw / 2 - w / 2;
        // Horizontally centred on its own width and placed 16 px below the screen centre.
        int y = sh / 2 + 16;

        RoundedDrawHelper.drawGlassPill(ctx, x, y, w, 14, 5);
        ctx.method_25303(mc.field_1772, text, x + 5, y + 3, 0xFFFFFFFF);
    }
}
