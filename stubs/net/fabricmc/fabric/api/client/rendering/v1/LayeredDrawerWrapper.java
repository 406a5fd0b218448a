// Stand-in for Fabric API's LayeredDrawerWrapper: the HUD's layers, drawn every frame in the order added.
package net.fabricmc.fabric.api.client.rendering.v1;

public interface LayeredDrawerWrapper {
    /**
     * Only addLayer is declared here; Fabric API's wrapper can also attach layers before or after
     * an id, and remove or replace them.
     */
    LayeredDrawerWrapper addLayer(IdentifiedLayer layer);
}
