// Stand-in for Minecraft's OptionsScreen (class_429).
package net.minecraft;

public class class_429 extends ChildScreen {
    public class_429(class_437 parent, class_315 options) { super("Options", parent); }
}
