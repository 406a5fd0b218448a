/*
 * Title menu that stretches a background image over the whole screen. It draws a 128-pixel icon
 * centred horizontally a quarter of the way down, with a caption under it, and a column of five
 * glass buttons to the right of the icon. The buttons open the mod's menu, the screens behind the
 * Solo, Multijoueur and Options labels with this screen as parent, or quit the game.
 */
package com.talronix.ui;

import com.talronix.gui.StormMenuScreen;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

public class StormTitleScreen extends class_437 {
    private static final class_2960 BACKGROUND = class_2960.method_60655("talronix", "textures/gui/background.png");
    private static final class_2960 LOGO = class_2960.method_60655("talronix", "textures/gui/icon.png");

    public StormTitleScreen() {
        super(class_2561.method_43470("TalroNix Main Menu"));
    }

    @Override
    protected void method_25426() {
        int btnW = 180;
        int btnH = 22;
        int logoX = this.field_22789 / 2 - 64;
        int logoY = this.field_22790 / 4 - 40;
        // The column starts 22 pixels past the icon's right edge, which is at logoX + 128. For
        // width 854, logoX is 363 and the buttons sit at 513.
        int x = logoX + 150; // to the right side of logo
        int y = logoY + 70;
        method_37063(new StormGlassButton(x, y, btnW, btnH, class_2561.method_43470("TalroNix Menu"), b -> field_22787.method_1507(new StormMenuScreen())));
        method_37063(new StormGlassButton(x, y + 30, btnW, btnH, class_2561.method_43470("Solo"), b -> field_22787.method_1507(new class_526(this))));
        method_37063(new StormGlassButton(x, y + 60, btnW, btnH, class_2561.method_43470("Multijoueur"), b -> field_22787.method_1507(new class_500(this))));
        method_37063(new StormGlassButton(x, y + 90, btnW, btnH, class_2561.method_43470("Options"), b -> field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        method_37063(new StormGlassButton(x, y + 120, btnW, btnH, class_2561.method_43470("Quitter"), b -> field_22787.method_1592()));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Texture size is passed as the screen size, so the whole image is mapped onto the full
        // screen.
        ctx.method_25290(class_1921::method_62277, BACKGROUND, 0, 0, 0.0F, 0.0F, this.field_22789, this.field_22790, this.field_22789, this.field_22790);
        ctx.method_25290(class_1921::method_62277, LOGO, this.field_22789 / 2 - 64, this.field_22790 / 4 - 40, 0.0F, 0.0F, 128, 128, 128, 128);
        // The caption sits at a quarter down plus 100, just under the icon, whose bottom edge is
        // at a quarter down plus 88.
        ctx.method_27534(this.field_22793, class_2561.method_43470("TALRONIX"), this.field_22789 / 2, this.field_22790 / 4 + 100, 0xFFFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    /**
     * Left empty so the stretched image drawn in render is the only backdrop.
     */
    @Override public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {}
}
