package com.talronix.util;

import net.minecraft.class_746;

public class MathUtil {

    /**
     * Horizontal speed (XZ plane) in blocks per second.
     */
    public static double getHorizontalSpeed(class_746 player) {
        double dx = player.method_23317() - player.field_6014;
        double dz = player.method_23321() - player.field_5969;
        return Math.sqrt(dx * dx + dz * dz) * 20.0;
    }

    /**
     * Total 3D speed in blocks per second.
     */
    public static double getSpeed3D(class_746 player) {
        double dx = player.method_23317() - player.field_6014;
        double dy = player.method_23318() - player.field_6036;
        double dz = player.method_23321() - player.field_5969;
        return Math.sqrt(dx * dx + dy * dy + dz * dz) * 20.0;
    }

    /**
     * Degrees yaw → compass label.
     */
    public static String compassFromYaw(float yaw) {
        yaw = ((yaw % 360) + 360) % 360;
        if (yaw < 22.5 || yaw >= 337.5) return "S";
        if (yaw < 67.5)  return "SW";
        if (yaw < 112.5) return "W";
        if (yaw < 157.5) return "NW";
        if (yaw < 202.5) return "N";
        if (yaw < 247.5) return "NE";
        if (yaw < 292.5) return "E";
        return "SE";
    }
}
