package com.talronix.modules.world;

import com.talronix.modules.Module;
import org.lwjgl.glfw.GLFW;

public class XRayModule extends Module {

    public static boolean active = false;

    public XRayModule() {
        super("X-Ray", "See ores through walls", Category.WORLD, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onEnable() {
        active = true;
        if (mc.field_1769 != null)
            mc.field_1769.method_3279();
    }

    @Override
    public void onDisable() {
        active = false;
        if (mc.field_1769 != null)
            mc.field_1769.method_3279();
    }
}
