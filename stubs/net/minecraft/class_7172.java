// Stand-in for Minecraft's SimpleOption (class_7172): one option's value, kept within its range.
package net.minecraft;

import java.util.function.Predicate;

public class class_7172<T> {
    private final T defaultValue;
    private final Predicate<T> valid;
    private T value;

    /**
     * Unlike the game's option, no change callback runs on setting.
     */
    public class_7172(T value, Predicate<T> valid) {
        this.defaultValue = this.value = value;
        this.valid = valid;
    }

    public T method_41753() { return value; }

    /** A value out of range is refused, and the option goes back to its default, as in the game. */
    public void method_41748(T value) { this.value = valid.test(value) ? value : defaultValue; }
}
