/*
 * Cancels class_761's renderWeather at its head whenever NoWeatherModule.active is set, so none of
 * that method's body runs for that call. When the flag is clear, the method runs unchanged.
 */
package com.talronix.mixin;

import com.talronix.modules.world.NoWeatherModule;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WeatherRendererMixin {

    @Inject(method = "renderWeather", at = @At("HEAD"), cancellable = true)
    private void storm$noWeather(CallbackInfo ci) {
        if (NoWeatherModule.active) {
            ci.cancel();
        }
    }
}
