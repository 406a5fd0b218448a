/*
 * Adds a handler at the head of class_757's renderWorld method that reads
 * TalroNix.CONFIG.fastRender on every call and returns early when the flag is off.
 */
package com.talronix.mixin;

import com.talronix.TalroNix;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "renderWorld", at = @At("HEAD"))
    private void storm$preRenderWorld(CallbackInfo ci) {
        if (!TalroNix.CONFIG.fastRender) return;
        // hook point only; no effect on rendering yet
    }
}
