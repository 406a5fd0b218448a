// Stand-in for Minecraft's Entity (class_1297): position, movement flags and visibility.
package net.minecraft;

import java.util.UUID;

public class class_1297 implements class_9015 {
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double field_6014, field_6036, field_5969;
    private float yaw;
    public boolean field_5976;
    private boolean onGround;
    public float field_6017;
    private boolean sprinting, invisible;

    public class_1297(String name, double x, double y, double z) {
        this.name = name;
        method_30634(x, y, z);
        method_5773();
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    public UUID method_5667() { return uuid; }

    /** 0.6 wide and 1.8 high, standing at the position. */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public boolean method_5767() { return invisible; }

    public void method_5648(boolean invisible) { this.invisible = invisible; }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352, dy = y - pos.field_1351, dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5707(other.method_19538())); }

    /**
     * The name given to the constructor; Minecraft's Entity gives its UUID string here, and only
     * players give a name.
     */
    @Override public String method_5820() { return name; }

    /** The start of a tick: the last position becomes the position. */
    public void method_5773() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }
}
