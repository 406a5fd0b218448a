/*
 * Pause menu drawn as a 240 by 260 glass panel centred on screen, with a logo, a title and four
 * glass buttons: resume, game options, the mod's settings screen and disconnect. init and render
 * each work out the same panel origin from the screen size, so the buttons line up with the panel
 * only while both use the same w and h.
 */
package com.talronix.ui;

import com.talronix.gui.StormMenuScreen;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;

public class StormPauseScreen extends class_437 {
    private static final class_2960 LOGO = class_2960.method_60655("talronix", "textures/gui/logo.png");

    public StormPauseScreen() {
        super(class_2561.method_43470("TalroNix Menu"));
    }

    @Override
    protected void method_25426() {
        int w = 240;
        int h = 260;
        int x = (this.field_22789 - w) / 2;
        int y = (this.field_22790 - h) / 2;
        int btnW = 180;
        int btnH = 22;
        int bx = x + (w - btnW) / 2;
        // Buttons start 70 pixels below the panel top and are 30 apart. For screen height 480, y
        // is 110 and the first button sits at 180. Disconnect is at +120, so the slot at +90 stays
        // empty.
        int by = y + 70;

        method_37063(new StormGlassButton(bx, by, btnW, btnH, class_2561.method_43470("Resume"), b -> method_25419()));
        method_37063(new StormGlassButton(bx, by + 30, btnW, btnH, class_2561.method_43470("Options"), b -> field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        method_37063(new StormGlassButton(bx, by + 60, btnW, btnH, class_2561.method_43470("TalroNix Settings"), b -> field_22787.method_1507(new StormMenuScreen())));
        method_37063(new StormGlassButton(bx, by + 120, btnW, btnH, class_2561.method_43470("Disconnect"), b -> {
            // The world is told to disconnect only when one is loaded. The client call after it
            // runs either way.
            if (field_22787.field_1687 != null) field_22787.field_1687.method_8525();
            field_22787.method_18099();
        }));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0,0,this.field_22789,this.field_22790,0x00000000);
        int w = 240;
        int h = 260;
        int x = (this.field_22789 - w) / 2;
        int y = (this.field_22790 - h) / 2;
        drawLiquidGlass(ctx, x, y, w, h);
        // 32 by 32 logo drawn from the whole texture at (12, 10) inside the panel, with the title
        // at x + 50 just to its right.
        ctx.method_25290(class_1921::method_62277, LOGO, x + 12, y + 10, 0.0F, 0.0F, 32, 32, 32, 32);
        ctx.method_25303(this.field_22793, "TalroNix", x + 50, y + 20, 0xFFFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override public boolean method_25421() { return false; }
    /**
     * Left empty, so only what render paints appears behind the panel.
     */
    @Override public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {}
    @Override public boolean method_25422() { return true; }

    /**
     * Layers a faint fill, a slightly inset second fill, a gradient over the top 40 pixels, a
     * brighter one-pixel top edge and a fainter bottom edge.
     */
    private void drawLiquidGlass(class_332 ctx, int x, int y, int w, int h) {
        ctx.method_25294(x, y, x + w, y + h, 0x15FFFFFF);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0x10FFFFFF);
        ctx.method_25296(x, y, x + w, y + 40, 0x22FFFFFF, 0x00000000);
        ctx.method_25294(x, y, x + w, y + 1, 0x33FFFFFF);
        ctx.method_25294(x, y + h - 1, x + w, y + h, 0x22FFFFFF);
    }
}
