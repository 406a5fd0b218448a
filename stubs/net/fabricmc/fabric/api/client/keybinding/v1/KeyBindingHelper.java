// Stand-in for Fabric API's KeyBindingHelper: a registered binding takes key presses.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    /** The mods' bindings, beside the game's own; the stand-in game routes keys to both. */
    public static final List<class_304> REGISTERED = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : REGISTERED) {
            if (existing.method_1431().equals(keyBinding.method_1431()))
                throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + keyBinding.method_1431());
        }
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    /** The key a binding is bound to now. */
    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return class_3675.class_307.field_1668.method_1447(keyBinding.boundCode());
    }
}
