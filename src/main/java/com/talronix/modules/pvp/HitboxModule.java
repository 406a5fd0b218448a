package com.talronix.modules.pvp;

import com.talronix.modules.Module;
import org.lwjgl.glfw.GLFW;

public class HitboxModule extends Module {

    public HitboxModule() {
        super("Hitboxes", "Show entity hitboxes", Category.PVP, GLFW.GLFW_KEY_H);
    }

    @Override
    public void onEnable() {
        if (mc.method_1561() != null)
            mc.method_1561().method_3955(true);
    }

    @Override
    public void onDisable() {
        if (mc.method_1561() != null)
            mc.method_1561().method_3955(false);
    }
}
