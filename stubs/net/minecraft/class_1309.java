// Stand-in for Minecraft's LivingEntity (class_1309): status effects, equipment, armor and movement input.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public float field_6250;
    private int armor;
    private boolean usingItem;

    public class_1309(String name, double x, double y, double z) { super(name, x, y, z); }

    /**
     * Always replaces and returns true; Minecraft merges the new effect with one already present
     * and can return false.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    public Collection<class_1293> method_6026() { return effects.values(); }

    /** Each effect counts down one tick and goes at zero. */
    public void method_6027() { effects.values().removeIf(effect -> !effect.method_5585()); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public int method_6096() { return armor; }

    public void setArmor(int armor) { this.armor = armor; }

    /**
     * Always false here, since nothing sets usingItem.
     */
    public boolean method_6115() { return usingItem; }
}
