package com.talronix.modules.hud;

import com.talronix.modules.Module;
import com.talronix.util.RoundedDrawHelper;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Armor Bar — shows equipped armor pieces and durability in a glass panel.
 */
public class ArmorBarModule extends Module {

    public ArmorBarModule() {
        super("Armor Bar", "Shows your armor pieces and durability", Category.HUD, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onRender(class_332 ctx, float delta) {
        if (mc.field_1724 == null) return;

        int x = 4;
        // Anchored 60 px above the bottom of the scaled window.
        int y = mc.method_22683().method_4502() - 60;
        int slotSize = 18;
        // This order fixes the left-to-right position of each piece.
        class_1304[] slots = {
                class_1304.field_6169, class_1304.field_6174,
                class_1304.field_6172, class_1304.field_6166
        };

        // The panel is 18*4+8 = 80 px wide, leaving a 2 px margin around the row.
        RoundedDrawHelper.drawGlassPanel(ctx, x - 2, y - 2, slotSize * 4 + 8, slotSize + 4, 5);

        for (int i = 0; i < slots.length; i++) {
            class_1799 stack = mc.field_1724.method_6118(slots[i]);
            // Empty slots still keep their position, so gaps remain in the row.
            if (stack.method_7960()) continue;
            ctx.method_51427(stack, x + i * slotSize + 2, y);
            if (stack.method_7963()) {
                // This is the remaining fraction: damage 100 of max 400 gives 0.75.
                float dur = 1f - (float) stack.method_7919() / stack.method_7936();
                // Above 0.6 is green, above 0.3 is yellow, and anything else is red.
                int barColor = dur > 0.6f ? 0xFF55FF55 : dur > 0.3f ? 0xFFFFFF55 : 0xFFFF5555;
                // At 0.75 the bar is (int)(16*0.75) = 12 px wide, within the 16 px background.
                int barW = (int)((slotSize - 2) * dur);
                ctx.method_25294(x + i * slotSize + 2, y + 14, x + i * slotSize + 2 + slotSize - 2, y + 15, 0xFF333333);
                ctx.method_25294(x + i * slotSize + 2, y + 14, x + i * slotSize + 2 + barW, y + 15, barColor);
            }
        }
    }
}
