/*
 * Lets the player edit the cape texture path in a text field. Save writes it to the shared config,
 * saves the config, reloads the cape from it and returns to the parent screen; Cancel returns
 * without changes.
 */
package com.talronix.gui;

import com.talronix.TalroNix;
import com.talronix.cosmetics.CosmeticsManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CapePathScreen extends class_437 {
    /**
     * Screen shown again when this one closes, by either button or by the close hook.
     */
    private final class_437 parent;
    private class_342 pathField;

    public CapePathScreen(class_437 parent) {
        super(class_2561.method_43470("Cape Path"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        pathField = new class_342(this.field_22793, cx - 120, cy - 10, 240, 20, class_2561.method_43470(""));
        // Raises the field's length limit to 512 characters before the config value is put in.
        pathField.method_1880(512);
        pathField.method_1852(TalroNix.CONFIG.capeTexture);
        // Selectable only; the field is drawn explicitly in render
        method_25429(pathField);

        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            // Config is updated and saved before the cape reloads, so the stored path already
            // matches the cape being loaded.
            TalroNix.CONFIG.capeTexture = pathField.method_1882();
            TalroNix.CONFIG.save();
            CosmeticsManager.loadCape(pathField.method_1882());
            method_25419();
        }).method_46434(cx - 60, cy + 20, 120, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> method_25419())
                .method_46434(cx - 60, cy + 50, 120, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The background goes first so the prompt, buttons and field are painted over it.
        super.method_25420(ctx, mouseX, mouseY, delta);
        ctx.method_27534(field_22793, class_2561.method_43470("Enter cape URL or preset"), field_22789 / 2, field_22790 / 2 - 40, 0xFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
        // The field is drawn after super so it sits on top of the buttons.
        pathField.method_25394(ctx, mouseX, mouseY, delta);
    }

    /** Drawn once, first, in render. */
    @Override public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25419() {
        // Save and Cancel both end here, so both go back to the parent rather than to no screen.
        field_22787.method_1507(parent);
    }
}
