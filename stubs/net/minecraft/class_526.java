// Stand-in for Minecraft's SelectWorldScreen (class_526).
package net.minecraft;

public class class_526 extends ChildScreen {
    public class_526(class_437 parent) { super("Select World", parent); }
}
