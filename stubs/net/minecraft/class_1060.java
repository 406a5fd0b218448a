// Stand-in for Minecraft's TextureManager (class_1060): registered textures beside the resources.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1043> registered = new LinkedHashMap<>();

    /**
     * Replacing an id just drops the old texture; Minecraft's TextureManager closes it.
     */
    public void method_4616(class_2960 id, class_1043 texture) { registered.put(id, texture); }

    /** Registered, or a resource {@code assets/namespace/path} on the classpath. */
    public boolean exists(class_2960 id) {
        return registered.containsKey(id)
                || class_1060.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832()) != null;
    }
}
