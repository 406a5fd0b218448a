// Stand-in for Minecraft's WorldRenderer (class_761): render and renderWeather are mixin targets.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_761 {
    /** How often the world's chunks were reloaded. */
    public int reloads;

    /**
     * Only counts calls, where the game's method rebuilds chunk rendering.
     */
    public void method_3279() { reloads++; }

    /** Draws the player with its feature layers, then the weather. */
    public void render(class_332 context) {
        if (Main.inject(class_761.class, "render")) return;
        class_310 client = class_310.method_1551();
        client.method_1561().field_4681.render(new class_10055(), new class_4587(), layer -> new class_4588(layer, context), 0xF000F0);
        renderWeather(context);
    }

    /** Rain is drawn only while it rains. */
    public void renderWeather(class_332 context) {
        if (Main.inject(class_761.class, "renderWeather")) return;
        if (class_310.method_1551().field_1687.raining) context.print("rain");
    }
}
