// Stand-in for Minecraft's HitResult (class_239): what the crosshair is on.
package net.minecraft;

public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) { this.type = type; }

    public class_240 method_17783() { return type; }

    public enum class_240 { field_1333, field_1332, field_1331 }
}
