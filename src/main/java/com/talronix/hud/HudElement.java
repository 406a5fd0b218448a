package com.talronix.hud;

/**
 * A HUD element: tracks position and visibility for one HUD item.
 */
public class HudElement {

    /** Stable key used for serialization. */
    public final String id;

    /** Default position (top-left corner of the pill/box). */
    private final int defaultX;
    private final int defaultY;

    /** Current position — mutable. */
    public int x;
    public int y;

    /**
     * When false, both renderers skip drawing this element.
     */
    public boolean visible;

    /**
     * x and y start at the defaults; reset() later restores only the position, never visible.
     */
    public HudElement(String id, int defaultX, int defaultY, boolean visible) {
        this.id       = id;
        this.defaultX = defaultX;
        this.defaultY = defaultY;
        this.x        = defaultX;
        this.y        = defaultY;
        this.visible  = visible;
    }

    /** Reset to default position. */
    public void reset() {
        this.x = defaultX;
        this.y = defaultY;
    }
}
