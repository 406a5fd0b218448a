// Stand-in for Minecraft's PlayerEntity (class_1657): abilities, game mode and hunger.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    public boolean creative;

    public class_1657(String name, double x, double y, double z) { super(name, x, y, z); }

    public class_1656 method_31549() { return abilities; }

    /** Tells the server; the stand-in world has none, so the abilities stay as set. */
    public void method_7355() {}

    public boolean method_7337() { return creative; }

    /**
     * Always false here; Minecraft's players report spectator mode.
     */
    public boolean method_7325() { return false; }

    public class_1702 method_7344() { return hungerManager; }
}
