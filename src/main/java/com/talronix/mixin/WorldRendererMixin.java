/*
 * Adds a handler at the head of class_761's render method that checks
 * TalroNix.CONFIG.optimizeChunkLoading on each call and returns early when it is off; the handler
 * never cancels the call.
 */
package com.talronix.mixin;

import com.talronix.TalroNix;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {

    @Inject(method = "render", at = @At("HEAD"))
    private void storm$preRender(CallbackInfo ci) {
        if (!TalroNix.CONFIG.optimizeChunkLoading) return;
        // hook point only; no effect on rendering yet
    }
}
