package com.talronix.modules.movement;

import com.talronix.modules.Module;
import org.lwjgl.glfw.GLFW;

public class FlightModule extends Module {

    public FlightModule() {
        super("Flight", "Allows flying in survival mode", Category.MOVEMENT, GLFW.GLFW_KEY_F);
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 == null) return;
        mc.field_1724.method_31549().field_7478 = true;
        mc.field_1724.method_31549().field_7479 = true;
        mc.field_1724.method_7355();
    }

    @Override
    public void onDisable() {
        if (mc.field_1724 == null) return;
        // Only revoke flight in survival/adventure
        if (!mc.field_1724.method_7337() && !mc.field_1724.method_7325()) {
            mc.field_1724.method_31549().field_7478 = false;
            mc.field_1724.method_31549().field_7479 = false;
            mc.field_1724.method_7355();
        }
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null) return;
        // Keep flight allowed each tick
        if (!mc.field_1724.method_31549().field_7478) {
            mc.field_1724.method_31549().field_7478 = true;
            mc.field_1724.method_7355();
        }
    }
}
