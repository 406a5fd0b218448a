package com.talronix.modules.world;

import com.talronix.modules.Module;

public class NoWeatherModule extends Module {

    public static boolean active = false;

    public NoWeatherModule() {
        super("No Weather", "Hides rain and snow", Category.WORLD, -1);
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
