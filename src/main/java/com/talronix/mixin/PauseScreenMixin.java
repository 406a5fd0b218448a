/*
 * Replaces the vanilla pause menu: at the start of its init it opens a StormPauseScreen instead.
 */
package com.talronix.mixin;

import com.talronix.ui.StormPauseScreen;

import net.minecraft.class_310;
import net.minecraft.class_433;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public class PauseScreenMixin {
    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void replacePauseMenu(CallbackInfo ci) {
        class_310.method_1551().method_1507(new StormPauseScreen());
        // Cancelling stops the rest of the vanilla init from running after the swap.
        ci.cancel();
    }
}
