// Stand-in for Minecraft's ReadableScoreboardScore (class_9013).
package net.minecraft;

@FunctionalInterface
public interface class_9013 {
    int method_55397();
}
