// Stand-in for Minecraft's PlayerEntityRenderState (class_10055).
package net.minecraft;

public class class_10055 {
}
