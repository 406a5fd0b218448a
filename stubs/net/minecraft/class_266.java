// Stand-in for Minecraft's ScoreboardObjective (class_266).
package net.minecraft;

public class class_266 {
    private final String displayName;

    public class_266(String displayName) { this.displayName = displayName; }

    public class_2561 method_1114() { return class_2561.method_43470(displayName); }
}
