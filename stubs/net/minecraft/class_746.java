// Stand-in for Minecraft's ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    /**
     * The game's client player is built from the client, world and network handler, not a name and
     * position.
     */
    public class_746(String name, double x, double y, double z) { super(name, x, y, z); }
}
