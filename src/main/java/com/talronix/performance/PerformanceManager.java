package com.talronix.performance;

import com.talronix.TalroNix;
import com.talronix.config.StormConfig;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class PerformanceManager {

    private static int tickCounter = 0;
    /** Entities hidden by culling, the only ones it shows again. */
    private static final Set<class_1297> culled = Collections.newSetFromMap(new WeakHashMap<>());

    public static void onTick(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        tickCounter++;
        StormConfig cfg = TalroNix.CONFIG;

        // ── Entity culling — run every 10 ticks ───────────────────────────────
        if (cfg.entityCulling && tickCounter % 10 == 0) {
            runEntityCulling(mc, cfg);
        } else if (!cfg.entityCulling) {
            culled.forEach(entity -> entity.method_5648(false));
            culled.clear();
        }

        // ── Toggle Sprint / Sneak ─────────────────────────────────────────────
        if (cfg.toggleSprint || cfg.toggleSneak) {
            ToggleSprintManager.onTick(mc);
        }
    }

    private static void runEntityCulling(class_310 mc, StormConfig cfg) {
        class_243 playerPos = mc.field_1724.method_19538();
        double maxDistSq = (double) cfg.maxEntityRenderDistance * cfg.maxEntityRenderDistance;

        for (class_1297 entity : mc.field_1687.method_18112()) {

            // Never cull the player themselves
            if (entity == mc.field_1724) continue;

            // Glowing entities are never culled
            if (entity instanceof class_1309 living
                    && living.method_6059(class_1294.field_5912)) {
                if (culled.remove(entity)) entity.method_5648(false);
                continue;
            }

            double distSq = entity.method_5707(playerPos);
            boolean shouldBeInvisible = distSq > maxDistSq;

            // Only change visibility — don't touch textures or anything else; an entity invisible
            // on its own is left so
            if (shouldBeInvisible && !entity.method_5767()) {
                culled.add(entity);
                entity.method_5648(true);
            } else if (!shouldBeInvisible && culled.remove(entity)) {
                entity.method_5648(false);
            }
        }
    }

    /**
     * Returns true if the entity should be rendered.
     */
    public static boolean shouldRenderEntity(class_1297 entity, class_310 mc) {
        StormConfig cfg = TalroNix.CONFIG;
        if (!cfg.entityCulling) return true;
        if (entity == mc.field_1724) return true;

        double maxDistSq = (double) cfg.maxEntityRenderDistance * cfg.maxEntityRenderDistance;
        return entity.method_5707(mc.field_1724.method_19538()) <= maxDistSq;
    }
}
