package com.talronix.modules.movement;

import com.talronix.modules.Module;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import org.lwjgl.glfw.GLFW;

public class SpeedModule extends Module {

    public SpeedModule() {
        super("Speed", "Boosts movement speed", Category.MOVEMENT, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onEnable() {
        apply();
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null) return;
        class_1293 effect = mc.field_1724.method_6112(class_1294.field_5904);
        if (effect == null || effect.method_5584() < 40) apply();
    }

    @Override
    public void onDisable() {
        if (mc.field_1724 != null) mc.field_1724.method_6016(class_1294.field_5904);
    }

    private void apply() {
        if (mc.field_1724 == null) return;
        mc.field_1724.method_6092(new class_1293(
                class_1294.field_5904, 200, 1, false, false, false));
    }
}
