// Stand-in for Minecraft's BlockPos (class_2338).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }
}
