/*
 * A button that paints itself as a translucent white panel with a fading top gradient, one-pixel
 * top and bottom borders and centred white text. Both fill and borders brighten while the pointer
 * is over it.
 */
package com.talronix.ui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class StormGlassButton extends class_4185 {
    public StormGlassButton(int x, int y, int w, int h, class_2561 text, class_4185.class_4241 onPress) {
        super(x, y, w, h, text, onPress, field_40754);
    }

    @Override
    public void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The right and bottom edges are exclusive, as for clicks. For x = 10 and width 20, mouseX
        // from 10 to 29 counts.
        boolean hovered = mouseX >= method_46426() && mouseX < method_46426() + method_25368() && mouseY >= method_46427() && mouseY < method_46427() + method_25364();
        // Only the alpha byte changes with hover; the colour stays white.
        int bg = hovered ? 0x30FFFFFF : 0x20FFFFFF;
        int border = hovered ? 0x55FFFFFF : 0x33FFFFFF;
        ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), bg);
        // Gradient covers the top 10 pixels and fades to fully transparent.
        ctx.method_25296(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 10, 0x22FFFFFF, 0x00000000);
        ctx.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + 1, border);
        ctx.method_25294(method_46426(), method_46427() + method_25364() - 1, method_46426() + method_25368(), method_46427() + method_25364(), border);
        // Centres the label: for width 180 and text 60 wide, it starts 60 pixels in.
        int textX = method_46426() + (method_25368() - class_310.method_1551().field_1772.method_27525(method_25369())) / 2;
        // Centring takes the text as 8 pixels tall: for height 22 the text starts 7 pixels down.
        int textY = method_46427() + (method_25364() - 8) / 2;
        ctx.method_27535(class_310.method_1551().field_1772, method_25369(), textX, textY, 0xFFFFFFFF);
    }
}
