// Stand-in for Minecraft's PlayerEntityRenderer (class_1007).
package net.minecraft;

public class class_1007 extends class_922<class_10055, class_591> {
    public class_1007() { super(new class_591()); }
}
