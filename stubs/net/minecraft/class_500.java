// Stand-in for Minecraft's MultiplayerScreen (class_500).
package net.minecraft;

public class class_500 extends ChildScreen {
    public class_500(class_437 parent) { super("Play Multiplayer", parent); }
}
