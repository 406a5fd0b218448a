package com.talronix.util;

import net.minecraft.class_332;

public class RoundedDrawHelper {

    private static final int GLASS_FILL   = 0xCC_08080F;
    private static final int GLASS_SHINE  = 0x1A_FFFFFF;
    private static final int GLASS_RIM    = 0x12_FFFFFF;
    private static final int GLASS_BORDER = 0xFF_4C9BE8;
    private static final int GLASS_GLOW   = 0x22_4C9BE8;

    public static void drawRoundedRect(class_332 ctx,
                                       int x, int y, int w, int h,
                                       int radius, int color) {
        if (w <= 0 || h <= 0) return;
        radius = Math.min(radius, Math.min(w, h) / 2);
        for (int row = 0; row < h; row++) {
            int py     = y + row;
            int inset  = cornerInset(row, h, radius);
            ctx.method_25294(x + inset, py, x + w - inset, py + 1, color);
        }
    }

    private static int cornerInset(int row, int h, int radius) {
        if (radius <= 0) return 0;
        int distFromEdge = Math.min(row, h - 1 - row);
        if (distFromEdge >= radius) return 0;
        int d = radius - distFromEdge;
        return radius - (int) Math.sqrt(radius * radius - d * d);
    }

    public static void drawGlassPanel(class_332 ctx,
                                      int x, int y, int w, int h, int radius) {
        drawRoundedRect(ctx, x - 2, y - 2, w + 4, h + 4, radius + 2, GLASS_GLOW);
        drawRoundedRect(ctx, x - 1, y - 1, w + 2, h + 2, radius + 1, GLASS_BORDER);
        drawRoundedRect(ctx, x, y, w, h, radius, GLASS_FILL);

        int shineH = Math.max(4, h * 30 / 100);
        drawRoundedRect(ctx, x + 1, y + 1, w - 2, shineH, radius - 1, GLASS_SHINE);
        drawRoundedRect(ctx, x + 1, y + 1, w - 2, h  - 2, radius - 1, GLASS_RIM);
    }

    public static void drawGlassButton(class_332 ctx,
                                       int x, int y, int w, int h, int radius,
                                       boolean hovered, boolean active) {
        int fill   = active  ? 0xDD_1A2A4A
                : hovered ? 0xCC_122038
                : 0xBB_08080F;
        int border = active  ? 0xFF_7AB8FF
                : hovered ? 0xFF_6AACF0
                : 0xFF_4C9BE8;
        int glow   = active  ? 0x44_7AB8FF
                : hovered ? 0x2A_4C9BE8
                : 0x16_4C9BE8;
        int shine  = hovered ? 0x28_FFFFFF : 0x14_FFFFFF;

        drawRoundedRect(ctx, x - 2, y - 2, w + 4, h + 4, radius + 2, glow);
        drawRoundedRect(ctx, x - 1, y - 1, w + 2, h + 2, radius + 1, border);
        drawRoundedRect(ctx, x, y, w, h, radius, fill);

        int shineH = Math.max(3, h * 30 / 100);
        drawRoundedRect(ctx, x + 1, y + 1, w - 2, shineH, radius - 1, shine);
        drawRoundedRect(ctx, x + 1, y + 1, w - 2, h  - 2, radius - 1,
                0x10_FFFFFF);
    }

    public static void drawGlassPill(class_332 ctx,
                                     int x, int y, int w, int h, int radius) {
        drawGlassPanel(ctx, x, y, w, h, radius);
    }

    // ── Standard primitives ───────────────────────────────────────────────────

    public static void drawRoundedBorder(class_332 ctx,
                                         int x, int y, int w, int h, int radius,
                                         int thickness, int color) {
        drawRoundedRect(ctx,
                x - thickness, y - thickness,
                w + thickness * 2, h + thickness * 2,
                radius + thickness, color);
    }

    public static void drawRoundedPanel(class_332 ctx,
                                        int x, int y, int w, int h, int radius,
                                        int fillColor, int borderColor) {
        drawRoundedBorder(ctx, x, y, w, h, radius, 1, borderColor);
        drawRoundedRect(ctx, x, y, w, h, radius, fillColor);
    }
}
