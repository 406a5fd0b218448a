// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public final class class_1299<T> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>();
}
