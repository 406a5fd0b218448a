// Stand-in for Minecraft's KeyBinding (class_304): held state and a count of presses.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private int code;
    private boolean pressed;
    private int timesPressed;

    /**
     * Type and category are ignored here; the game's KeyBinding also records each binding by name,
     * key and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    /** True once for each press counted, then false. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() { return pressed; }

    public void method_23481(boolean pressed) { this.pressed = pressed; }

    public String method_1431() { return translationKey; }

    public void method_1422(class_3675.class_306 key) { code = key.method_1444(); }

    /** The stand-in game looks bindings up by their code at each press, so there is no table to rebuild. */
    public static void method_1426() {}

    /** The bound key's name, as the controls screen shows it. */
    public class_2561 method_16007() { return class_2561.method_43470(class_3675.keyName(code)); }

    public int boundCode() { return code; }

    /** A key press: held, and counted for method_1436. */
    public void press() {
        pressed = true;
        timesPressed++;
    }
}
