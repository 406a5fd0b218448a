package com.talronix.modules.world;

import com.talronix.modules.Module;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ZoomModule extends Module {

    public static boolean zooming  = false;
    public static double  zoomLevel = 3.0;
    public static double  originalFov = 70.0;

    private static class_304 zoomKey;

    public ZoomModule() {
        super("Zoom", "OptiFine-like zoom (hold C)", Category.WORLD);
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.talronix.zoom",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "category.talronix.modules"
        ));
    }

    @Override
    public void onTick() {
        boolean held = zoomKey.method_1434();

        if (held && !zooming) {
            zooming      = true;
            originalFov  = mc.field_1690.method_41808().method_41753();
        } else if (!held && zooming) {
            zooming = false;
            mc.field_1690.method_41808().method_41748((int) originalFov);
        }

        if (zooming) {
            double targetFov = originalFov / zoomLevel;
            // The FOV option takes nothing under 30
            mc.field_1690.method_41808().method_41748(Math.max(30, (int) targetFov));
        }
    }

    @Override
    public void onDisable() {
        // Only restore the FOV if a zoom is in progress
        if (zooming) {
            zooming = false;
            mc.field_1690.method_41808().method_41748((int) originalFov);
        }
    }
}
