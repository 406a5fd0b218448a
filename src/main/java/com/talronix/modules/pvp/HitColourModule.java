package com.talronix.modules.pvp;

import com.talronix.modules.Module;

public class HitColourModule extends Module {

    public static boolean active = false;

    public HitColourModule() {
        super("Hit Colour", "Custom entity flash colour on damage", Category.PVP);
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
