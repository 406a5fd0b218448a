package com.talronix.performance;

import com.talronix.TalroNix;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class ToggleSprintManager {

    private static boolean sprintToggled = false;
    private static boolean sneakToggled  = false;
    private static boolean prevSprintKey = false;
    private static boolean prevSneakKey  = false;

    public static void onTick(class_310 mc) {
        if (mc.field_1724 == null) return;

        // ── Toggle Sprint ─────────────────────────────────────────────────────
        if (TalroNix.CONFIG.toggleSprint) {
            boolean sprintKeyDown = mc.field_1690.field_1867.method_1434();

            // Detect press
            if (sprintKeyDown && !prevSprintKey) {
                sprintToggled = !sprintToggled;
            }
            prevSprintKey = sprintKeyDown;

            // Apply toggled sprint
            if (sprintToggled
                    && !mc.field_1724.method_5624()
                    && mc.field_1724.field_6250 > 0
                    && !mc.field_1724.method_6115()
                    && mc.field_1724.method_7344().method_7586() > 6) {
                mc.field_1724.method_5728(true);
            }

            // Cancel sprint toggle if player stops moving forward or uses an item
            if (mc.field_1724.field_6250 <= 0 || mc.field_1724.method_6115()) {
                sprintToggled = false;
            }
        }

        // ── Toggle Sneak ──────────────────────────────────────────────────────
        if (TalroNix.CONFIG.toggleSneak) {
            // The physical key: the binding's own state is overridden below
            boolean sneakKeyDown = class_3675.method_15987(mc.method_22683().method_4490(),
                    KeyBindingHelper.getBoundKeyOf(mc.field_1690.field_1832).method_1444());

            if (sneakKeyDown && !prevSneakKey) {
                sneakToggled = !sneakToggled;
            }
            prevSneakKey = sneakKeyDown;

            // Override the vanilla sneak key state
            mc.field_1690.field_1832.method_23481(sneakToggled);
        }
    }

    public static boolean isSprintToggled() { return sprintToggled; }
    public static boolean isSneakToggled()  { return sneakToggled; }
}
