package com.talronix.modules.movement;

import com.talronix.modules.Module;

public class StepModule extends Module {

    private static final float STEP_HEIGHT = 1.0f;
    private float originalStepHeight = 0.6f;

    public StepModule() {
        super("Step", "Step up blocks without jumping", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (mc.field_1724 == null) return;

        if (mc.field_1724.field_5976
                && mc.field_1724.method_24828()) {

            if (!mc.field_1687.method_18026(mc.field_1724.method_5829().method_989(0, STEP_HEIGHT, 0)))
                return;

            // Heights above the start, ending on top of the checked block
            double startY = mc.field_1724.method_23318();
            double[] offsets = {0.42, 0.75, STEP_HEIGHT};
            for (double offset : offsets) {
                mc.field_1724.method_30634(
                        mc.field_1724.method_23317(),
                        startY + offset,
                        mc.field_1724.method_23321()
                );
            }
        }
    }
}
