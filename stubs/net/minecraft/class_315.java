// Stand-in for Minecraft's GameOptions (class_315): hudHidden, the movement keys, gamma (0 to 1)
// and FOV (30 to 110).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public boolean field_1842;
    /**
     * Only the seven movement keys are kept here, while Minecraft's GameOptions holds every key
     * binding, including attack, use, inventory and chat.
     */
    public final class_304 field_1894 = key("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1881 = key("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1913 = key("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1849 = key("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1903 = key("key.jump", GLFW.GLFW_KEY_SPACE);
    public final class_304 field_1832 = key("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    public final class_304 field_1867 = key("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL);
    /** The game's own key bindings. */
    public final class_304[] field_1839 = { field_1894, field_1881, field_1913, field_1849, field_1903, field_1832, field_1867 };

    private final class_7172<Double> gamma = new class_7172<>(0.5, v -> v >= 0 && v <= 1);
    private final class_7172<Integer> fov = new class_7172<>(70, v -> v >= 30 && v <= 110);

    private static class_304 key(String translationKey, int code) {
        return new class_304(translationKey, class_3675.class_307.field_1668, code, "key.categories.movement");
    }

    public class_7172<Double> method_42473() { return gamma; }

    public class_7172<Integer> method_41808() { return fov; }
}
