// Stand-in for Minecraft's ItemStack (class_1799): an item, its damage and maximum damage.
package net.minecraft;

public record class_1799(String name, int damage, int maxDamage) {
    public static final class_1799 field_8037 = new class_1799("air", 0, 0);

    /**
     * Only this constant is empty; Minecraft also counts air and zero-size stacks.
     */
    public boolean method_7960() { return this == field_8037; }

    public boolean method_7963() { return maxDamage > 0; }

    public int method_7919() { return damage; }

    public int method_7936() { return maxDamage; }
}
