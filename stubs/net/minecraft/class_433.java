// Stand-in for Minecraft's GameMenuScreen (class_433): the pause menu; its init is a mixin target.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_433 extends class_437 {
    private final boolean showMenu;

    public class_433(boolean showMenu) {
        super(class_2561.method_43470(showMenu ? "Game Menu" : "Paused"));
        this.showMenu = showMenu;
    }

    @Override
    protected void method_25426() {
        if (Main.inject(class_433.class, "init")) return;
        // Only Back to Game here; the game's menu has many more buttons.
        if (showMenu) method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), button -> method_25419())
                .method_46434(field_22789 / 2 - 102, field_22790 / 4 + 8, 204, 20).method_46431());
    }
}
