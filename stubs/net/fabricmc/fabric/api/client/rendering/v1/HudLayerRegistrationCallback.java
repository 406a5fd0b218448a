// Stand-in for Fabric API's HudLayerRegistrationCallback: listeners add HUD layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

@FunctionalInterface
public interface HudLayerRegistrationCallback {
    Event<HudLayerRegistrationCallback> EVENT = new Event<>(listeners -> drawer -> {
        for (HudLayerRegistrationCallback listener : listeners) listener.register(drawer);
    });

    void register(LayeredDrawerWrapper layeredDrawer);
}
