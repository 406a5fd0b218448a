package com.talronix.modules.hud;

import com.talronix.modules.Module;
import com.talronix.util.RoundedDrawHelper;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * CPS Counter — shows left and right clicks per second.
 */
public class CPSCounterModule extends Module {

    /**
     * Press times in ms from the last second, so each deque's size is the current CPS.
     */
    private final Deque<Long> leftClicks  = new ArrayDeque<>();
    private final Deque<Long> rightClicks = new ArrayDeque<>();
    private boolean prevLeft  = false;
    private boolean prevRight = false;

    public CPSCounterModule() {
        super("CPS Counter", "Shows clicks per second", Category.HUD);
    }

    @Override
    public void onTick() {
        long now = System.currentTimeMillis();
        // Raw GLFW state for the left and right buttons is polled once per tick.
        boolean leftDown  = GLFW.glfwGetMouseButton(mc.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean rightDown = GLFW.glfwGetMouseButton(mc.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

        // Only an up-to-down transition counts, so holding a button counts as a single click.
        if (leftDown  && !prevLeft)  leftClicks.addLast(now);
        if (rightDown && !prevRight) rightClicks.addLast(now);
        prevLeft  = leftDown;
        prevRight = rightDown;

        // Entries are appended with the current time, so each deque stays time-ordered. Pruning
        // can stop at the first entry within 1000 ms.
        long cutoff = now - 1000;
        while (!leftClicks.isEmpty()  && leftClicks.peekFirst()  < cutoff) leftClicks.pollFirst();
        while (!rightClicks.isEmpty() && rightClicks.peekFirst() < cutoff) rightClicks.pollFirst();
    }

    @Override
    public void onRender(class_332 ctx, float delta) {
        if (mc.field_1724 == null) return;
        // Counts are only pruned in onTick, so they go stale if render runs without ticks.
        int lCps = leftClicks.size();
        int rCps = rightClicks.size();
        String text = "§fCPS  §aL:" + lCps + "  §eR:" + rCps;
        int w = mc.field_1772.method_1727(text) + 10;
        int x = mc.method_22683().method_4486() / 2 - w / 2;
        int y = mc.method_22683().method_4502() - 40;
        RoundedDrawHelper.drawGlassPill(ctx, x, y, w, 14, 5);
        ctx.method_25303(mc.field_1772, text, x + 5, y + 3, 0xFFFFFFFF);
    }
}
