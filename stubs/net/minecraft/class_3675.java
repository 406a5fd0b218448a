// Stand-in for Minecraft's InputUtil (class_3675): the keys held now, key types and keys.
package net.minecraft;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    /** GLFW key codes held now, kept by the stand-in game. */
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * The window is ignored and HELD is read; the game asks GLFW whether the key is down in that
     * window.
     */
    public static boolean method_15987(long window, int key) { return HELD.contains(key); }

    /** A key's code from its GLFW name without GLFW_KEY_, e.g. RIGHT_SHIFT. */
    public static int keyCode(String name) throws ReflectiveOperationException {
        return GLFW.class.getField("GLFW_KEY_" + name).getInt(null);
    }

    /** A key's GLFW name without GLFW_KEY_, e.g. F for 70. */
    public static String keyName(int code) {
        for (Field field : GLFW.class.getFields()) {
            try {
                if (field.getName().startsWith("GLFW_KEY_") && field.getType() == int.class && field.getInt(null) == code)
                    return field.getName().substring("GLFW_KEY_".length());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return String.valueOf(code);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) { return new class_306(code); }
    }

    public static final class class_306 {
        private final int code;

        class_306(int code) { this.code = code; }

        public int method_1444() { return code; }
    }
}
