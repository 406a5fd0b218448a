/*
 * Mirrors the module's enabled state in the static active flag through its enable and disable
 * hooks, so other code can read it without a module instance.
 */
package com.talronix.modules.world;

import com.talronix.modules.Module;
import org.lwjgl.glfw.GLFW;

public class NoWeatherModule extends Module {

    public static boolean active = false;

    public NoWeatherModule() {
        super("No Weather", "Hides rain and snow", Category.WORLD, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onEnable() {
        active = true;
    }

    @Override
    public void onDisable() {
        active = false;
    }
}
