// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect, its ticks left and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    /**
     * ambient, visible and showIcon are ignored here; Minecraft's StatusEffectInstance keeps them.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return type; }

    public int method_5578() { return amplifier; }

    public int method_5584() { return duration; }

    /** Counts down one tick; false once none is left. An infinite one (-1) stays. */
    public boolean method_5585() { return duration == -1 || --duration > 0; }
}
