// Stand-in for Minecraft's EntityRendererFactory (class_5617); class_5618 is its Context.
package net.minecraft;

public interface class_5617 {
    final class class_5618 {
    }
}
