// Stand-in for Minecraft's TextFieldWidget (class_342): typing while focused edits the text.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() { return text; }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Any character goes on the end, and true comes back even when full; the game's field
        // inserts at the cursor and refuses characters not allowed in chat.
        if (text.length() < maxLength) text += chr;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), 0xFF000000);
        int textY = method_46427() + (method_25364() - 8) / 2;
        if (text.isEmpty() && placeholder != null) context.method_27535(textRenderer, placeholder, method_46426() + 4, textY, 0xFF707070);
        else context.method_25303(textRenderer, text, method_46426() + 4, textY, 0xFFE0E0E0);
    }
}
