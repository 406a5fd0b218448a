// Stand-in for Minecraft's ClickableWidget (class_339): a widget's box and message.
package net.minecraft;

public abstract class class_339 {
    private final int x, y, width, height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public int method_25368() { return width; }

    public int method_25364() { return height; }

    public class_2561 method_25369() { return message; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawn always; the game's widget skips this when not visible.
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** A left click inside is taken: onClick runs. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No active or visible check and no click sound here, unlike the game's widget.
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {}

    public boolean method_25406(double mouseX, double mouseY, int button) { return false; }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return false; }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean method_25400(char chr, int modifiers) { return false; }
}
