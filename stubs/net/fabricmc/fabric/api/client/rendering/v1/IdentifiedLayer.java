// Stand-in for Fabric API's IdentifiedLayer: a HUD layer with an id.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9080;
import net.minecraft.class_9779;

public interface IdentifiedLayer extends class_9080.class_9081 {
    class_2960 id();

    static IdentifiedLayer of(class_2960 id, class_9080.class_9081 layer) {
        return new IdentifiedLayer() {
            @Override public class_2960 id() { return id; }
            @Override public void render(class_332 context, class_9779 tickCounter) { layer.render(context, tickCounter); }
        };
    }
}
