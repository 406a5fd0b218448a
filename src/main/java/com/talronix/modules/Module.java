/*
 * Base class for every module. It keeps the name, the category and the on/off state, and runs the
 * onEnable/onDisable hooks only when that state really changes. It also owns an optional toggle
 * key binding, which is created and registered the first time a real key code is set. Every later
 * key change rebinds that same object instead of registering another. Subclasses override the
 * empty hooks to do their work.
 */
package com.talronix.modules;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Base of every module: name, category, on/off state and an optional toggle key.
 */
public abstract class Module {

    /** Order matters: CategoryPanel picks its colour by ordinal (blue, red, green, orange). */
    public enum Category { HUD, PVP, MOVEMENT, WORLD }

    /**
     * Fetched once per instance, at construction, from class_310.method_1551(), so subclasses use
     * it without their own lookup.
     */
    protected final class_310 mc = class_310.method_1551();

    private final String   name;
    private final Category category;
    private boolean enabled = false;
    /** GLFW key code; GLFW_KEY_UNKNOWN (-1) means no key. */
    private int keyCode = GLFW.GLFW_KEY_UNKNOWN;
    /** Bound to keyCode; null while the module has never had a key. */
    private class_304 keybind;

    protected Module(String name, String description, Category category) {
        this(name, description, category, GLFW.GLFW_KEY_UNKNOWN);
    }

    protected Module(String name, String description, Category category, int keyCode) {
        this.name        = name;
        this.category    = category;
        // Must run after name is assigned, because setKeyCode builds the binding's translation key
        // from name and name.toLowerCase would fail on null.
        setKeyCode(keyCode);
    }

    public String   getName()     { return name; }
    public Category getCategory() { return category; }
    public boolean  isEnabled()   { return enabled; }

    /** Runs onEnable / onDisable only when the state really changes. */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        // The field changes before the hook runs, so onEnable and onDisable already see the new
        // isEnabled value.
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
    }

    public void toggle() { setEnabled(!enabled); }

    public void onEnable()  {}
    public void onDisable() {}
    public void onTick()    {}
    public void onRender(class_332 ctx, float delta) {}

    // ── Keybind ───────────────────────────────────────────────────────────

    public int getKeyCode() { return keyCode; }

    /** Registers the module's key binding the first time it gets a key, and rebinds it after. */
    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
        if (keybind != null) {
            // Rebinding reuses the one registered binding. Setting GLFW_KEY_UNKNOWN here leaves
            // keybind non-null but bound to no key, which getKeybind and getKeybindName then
            // report as null and "NONE".
            keybind.method_1422(class_3675.class_307.field_1668.method_1447(keyCode));
            class_304.method_1426();
        } else if (keyCode != GLFW.GLFW_KEY_UNKNOWN) {
            // The translation key comes from the name, so "No Weather" becomes
            // key.talronix.toggle.no_weather. Registration happens at most once per module,
            // because keybind is non-null from then on.
            keybind = KeyBindingHelper.registerKeyBinding(new class_304(
                    "key.talronix.toggle." + name.toLowerCase().replace(" ", "_"),
                    class_3675.class_307.field_1668,
                    keyCode,
                    "category.talronix.modules"
            ));
        }
    }

    public class_304 getKeybind() { return keyCode == GLFW.GLFW_KEY_UNKNOWN ? null : keybind; }

    public String getKeybindName() {
        return keyCode == GLFW.GLFW_KEY_UNKNOWN ? "NONE" : keybind.method_16007().getString();
    }
}
