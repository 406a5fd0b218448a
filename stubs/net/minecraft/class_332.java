// Stand-in for Minecraft's DrawContext (class_332): prints what a frame draws, or only counts it.
package net.minecraft;

import java.io.PrintStream;
import java.util.function.Function;

public class class_332 {
    private final class_310 client;
    /** Where a printed frame goes; null while a frame is only drawn. */
    private final PrintStream out;
    private int fills;

    public class_332(class_310 client, PrintStream out) {
        this.client = client;
        this.out = out;
    }

    public void print(String line) {
        if (out != null) out.println(line);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills++; }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) { fills++; }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        print(String.format("text %d %d %08X \"%s\"", x, y, color, text));
        return x + textRenderer.method_1727(text);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        print("item " + stack.name() + " " + x + " " + y);
    }

    /**
     * u, v and the region and texture sizes are ignored, here and in method_25290; the game's
     * DrawContext draws that region of the texture scaled into the box.
     */
    public void method_25302(Function<class_2960, class_1921> layers, class_2960 id, int x, int y, float u, float v,
                             int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        texture(layers.apply(id), x, y, width, height);
    }

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 id, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        texture(layers.apply(id), x, y, width, height);
    }

    private void texture(class_1921 layer, int x, int y, int width, int height) {
        class_2960 id = layer.texture();
        if (client.method_1531().exists(id)) print("texture " + id + " " + x + " " + y + " " + width + " " + height);
        else print("missing texture " + id);
    }

    /** Ends a printed frame with the count of its fills. */
    public void finish() { print("fills " + fills); }
}
