/*
 * Draws one draggable, collapsible panel that lists the modules of a single category and handles
 * its clicks. ClickGUI creates one panel per category, forwards render and mouse events to it, and
 * passes a fade value that scales every alpha. The module list is read again from ModuleManager on
 * each render and click, and both paths walk it with the same row start and height, so a row's hit
 * box lines up with where it was drawn. Left-clicking a row toggles its module and saves straight
 * away.
 */
package com.talronix.clickgui;

import com.talronix.modules.Module;
import com.talronix.modules.ModuleManager;
import com.talronix.util.RoundedDrawHelper;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Glass category panel with rounded corners.
 */
public class CategoryPanel {

    public static final int WIDTH = 110;
    private static final int HEADER = 16;
    private static final int ROW_H = 16;
    private static final int RADIUS = 6;

    private final Module.Category category;
    private int x, y;
    private boolean collapsed = false;
    private boolean dragging = false;
    /**
     * Mouse offset from the panel's top-left corner, captured when a drag starts so the panel
     * keeps its grab point instead of jumping to the cursor.
     */
    private int dragOffX, dragOffY;

    // Color per category, indexed by ordinal
    private static final int[] CAT_COLORS = {
            0xFF4C9BE8, // blue
            0xFFFF5555, // red
            0xFF55FF55, // green
            0xFFFFAA00  // orange
    };

    public CategoryPanel(Module.Category category, int x, int y) {
        this.category = category;
        this.x = x;
        this.y = y;
    }

    public void render(class_332 ctx, int mouseX, int mouseY, float fadeAlpha) {
        List<Module> modules = ModuleManager.getByCategory(category);
        // A fadeAlpha of 0.5 gives 127 here, which scales every text and accent colour below.
        int alpha = (int)(fadeAlpha * 0xFF);
        // Header plus one 16-pixel row per module plus 2 pixels of padding: 5 modules give 16 + 80
        // + 2 = 98, and a collapsed panel is 18.
        int panelH = HEADER + (collapsed ? 0 : modules.size() * ROW_H) + 2;
        // Looked up by ordinal, so every category ordinal must stay below 4 or this throws
        // ArrayIndexOutOfBoundsException.
        int catCol = CAT_COLORS[category.ordinal()];

        // Glass background
        RoundedDrawHelper.drawGlassPanel(ctx, x, y, WIDTH, panelH, RADIUS);

        // Header bar (semi-transparent category color)
        RoundedDrawHelper.drawRoundedRect(ctx, x, y, WIDTH, HEADER, RADIUS,
                withAlpha(catCol, (int)(fadeAlpha * 0x88)));

        // Header text
        class_310 mc = class_310.method_1551();
        String headerText = (collapsed ? "▶ " : "▼ ") + category.name();
        ctx.method_25303(mc.field_1772, headerText, x + 5, y + 4,
                withAlpha(0xFFFFFF, alpha));

        if (!collapsed) {
            // Rows start one pixel below the header, the same offset that mouseClicked uses.
            int rowY = y + HEADER + 1;
            for (Module m : modules) {
                boolean hovered = mouseX >= x && mouseX <= x + WIDTH
                        && mouseY >= rowY && mouseY <= rowY + ROW_H;
                boolean enabled = m.isEnabled();

                // Row hover
                if (hovered) {
                    RoundedDrawHelper.drawRoundedRect(ctx, x + 1, rowY, WIDTH - 2, ROW_H, 3,
                            withAlpha(0xFFFFFF, (int)(fadeAlpha * 0x1A)));
                }

                // Enabled accent bar
                if (enabled) {
                    RoundedDrawHelper.drawRoundedRect(ctx, x, rowY + 2, 2, ROW_H - 4, 1,
                            withAlpha(catCol, alpha));
                }

                int textCol = enabled ? withAlpha(0xFFFFFF, alpha) : withAlpha(0x888888, alpha);
                ctx.method_25303(mc.field_1772, m.getName(), x + 7, rowY + 4, textCol);

                // Keybind hint
                if (!m.getKeybindName().equals("NONE")) {
                    // The hint is right-aligned 4 pixels from the panel edge by measuring the
                    // prefixed string, and modules whose keybind name is NONE show no hint.
                    String key = "§8[" + m.getKeybindName() + "]";
                    ctx.method_25303(mc.field_1772, key,
                            x + WIDTH - mc.field_1772.method_1727(key) - 4, rowY + 4,
                            withAlpha(0x555555, alpha));
                }

                rowY += ROW_H;
            }
        }
    }

    public boolean mouseClicked(double mx, double my, int btn) {
        // Header click → toggle collapse or drag
        if (mx >= x && mx <= x + WIDTH && my >= y && my <= y + HEADER) {
            // The left button starts a drag and the right button toggles collapse; any other
            // button on the header is still consumed.
            if (btn == 0) { dragging = true; dragOffX = (int)mx - x; dragOffY = (int)my - y; }
            else if (btn == 1) collapsed = !collapsed;
            return true;
        }
        if (!collapsed) {
            List<Module> modules = ModuleManager.getByCategory(category);
            int rowY = y + HEADER + 1;
            for (Module m : modules) {
                if (mx >= x && mx <= x + WIDTH && my >= rowY && my <= rowY + ROW_H) {
                    // Only the left button toggles and saves; other buttons over a row are
                    // consumed and do nothing.
                    if (btn == 0) { m.toggle(); ModuleManager.save(); }
                    return true;
                }
                rowY += ROW_H;
            }
        }
        return false;
    }

    public boolean mouseDragged(double mx, double my) {
        // Example: a panel at x=10 pressed at mouse x 30 stores offset 20, so dragging to 100
        // moves x to 80.
        if (dragging) { x = (int)mx - dragOffX; y = (int)my - dragOffY; return true; }
        return false;
    }

    public void mouseReleased() { dragging = false; }

    private static int withAlpha(int rgb, int alpha) {
        // Replaces the top byte, so withAlpha(0xFFFFFF, 0x7F) gives 0x7FFFFFFF; the FF alpha
        // already in the category colours is dropped, and alpha is masked to 8 bits.
        return ((alpha & 0xFF) << 24) | (rgb & 0x00FFFFFF);
    }
}
