// Stand-in for Minecraft's RegistryKey (class_5321).
package net.minecraft;

/**
 * Keeps only the value; the game's key also holds its registry.
 */
public record class_5321<T>(class_2960 value) {
    public class_2960 method_29177() { return value; }
}
