package com.talronix.modules.world;

import com.talronix.modules.Module;
import org.lwjgl.glfw.GLFW;

public class FullbrightModule extends Module {

    private double originalGamma = 1.0;

    public FullbrightModule() {
        super("Fullbright", "Maximum brightness, no darkness", Category.WORLD, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onEnable() {
        originalGamma = mc.field_1690.method_42473().method_41753();
        mc.field_1690.method_42473().method_41748(1.0);
    }

    @Override
    public void onDisable() {
        mc.field_1690.method_42473().method_41748(originalGamma);
    }
}
