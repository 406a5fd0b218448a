// Stand-in for Minecraft's GameRenderer (class_757): renderWorld is a mixin target.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_757 {
    public void renderWorld(class_332 context) {
        // Mixin handlers run through Main.inject here; real mixins are woven into the game's code.
        if (Main.inject(class_757.class, "renderWorld")) return;
        class_310.method_1551().field_1769.render(context);
    }
}
