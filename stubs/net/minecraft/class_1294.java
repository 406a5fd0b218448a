// Stand-in for Minecraft's StatusEffects (class_1294): the effects the stand-in game knows.
package net.minecraft;

/**
 * Only these five effects exist, outside any registry; Minecraft's StatusEffects registers every
 * vanilla effect.
 */
public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", "Speed", true);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", "Slow Falling", true);
    public static final class_6880<class_1291> field_5912 = register("glowing", "Glowing", true);
    public static final class_6880<class_1291> field_5924 = register("regeneration", "Regeneration", true);
    public static final class_6880<class_1291> field_5899 = register("poison", "Poison", false);

    private static class_6880<class_1291> register(String id, String name, boolean beneficial) {
        return new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", id)), new class_1291(name, beneficial));
    }
}
