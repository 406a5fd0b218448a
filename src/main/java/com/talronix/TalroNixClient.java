/*
 * Client entry point that hooks TalroNix into Fabric's client events. It registers three key
 * bindings, the HUD, keystroke and module render layers, a tick handler, an attack hook and a cape
 * feature renderer, and it loads HUD positions and modules. After that, Fabric callbacks drive the
 * work, not this class. On each client tick the handler checks the three keys to open a screen,
 * then runs the performance tick handler and then the module tick handler, in that order.
 */
package com.talronix;

import com.talronix.clickgui.ClickGUI;
import com.talronix.cosmetics.CapeRenderer;
import com.talronix.cosmetics.CosmeticsManager;
import com.talronix.gui.HudEditorScreen;
import com.talronix.gui.StormMenuScreen;
import com.talronix.hud.HudManager;
import com.talronix.hud.HudRenderer;
import com.talronix.hud.KeystrokeRenderer;
import com.talronix.modules.ModuleManager;
import com.talronix.modules.hud.ComboCounterModule;
import com.talronix.performance.PerformanceManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1007;
import net.minecraft.class_1269;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class TalroNixClient implements ClientModInitializer {

    // ── Keybinds ──────────────────────────────────────────────────────────────
    public static class_304 openMenuKey;
    public static class_304 openEditorKey;
    public static class_304 openClickGuiKey;

    @Override
    public void onInitializeClient() {
        TalroNix.LOGGER.info("[TalroNix] Client initializing...");

        // ── Register keybinds ────────────────────────────────────────────────
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.talronix.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F6,
                "category.talronix.general"
        ));

        openEditorKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.talronix.open_editor",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F7,
                "category.talronix.general"
        ));
        
        // Right Shift is the default for the click GUI, and all three bindings share one category
        // key so they are grouped under the same heading.
        openClickGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.talronix.clickgui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                "category.talronix.general"
        ));

        // ── Register HUD renderer ────────────────────────────────────────────
        HudRenderer.register();
        // Both renderers register their own hooks, and the module layer below is added separately
        // under the id talronix:module_layer.
        KeystrokeRenderer.register();

        // ── Register module renderer as HUD layer ──────────────────────────────
        HudLayerRegistrationCallback.EVENT.register(layered -> layered.addLayer(
                IdentifiedLayer.of(class_2960.method_60655(TalroNix.MOD_ID, "module_layer"), (ctx, tickCounter) -> {
                    // The layer callback runs on each HUD render, but modules only draw while
                    // field_1724 is non-null, and the float from tickCounter.method_60637(true)
                    // goes to ModuleManager.onRender unchanged.
                    if (class_310.method_1551().field_1724 != null) {
                        ModuleManager.onRender(ctx, tickCounter.method_60637(true));
                    }
                })
        ));

        // ── Load HUD positions and modules ──────────────────────────────────────
        HudManager.load();
        // HudManager.load and ModuleManager.init run during client initialisation, after the
        // module layer is registered but before the tick handler below is registered.
        ModuleManager.init();

        // ── Tick callbacks ───────────────────────────────────────────────────
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Open menu
            while (openMenuKey.method_1436()) {
                // The loop runs as long as method_1436 returns true, and each pass opens a new
                // screen only when field_1724 is set, so a later pass replaces the screen opened
                // by an earlier one.
                if (client.field_1724 != null) {
                    client.method_1507(new StormMenuScreen());
                }
            }

            // Open editor
            while (openEditorKey.method_1436()) {
                if (client.field_1724 != null) {
                    client.method_1507(new HudEditorScreen());
                }
            }
            
            // Open ClickGUI
            while (openClickGuiKey.method_1436()) {
                if (client.field_1724 != null) {
                    client.method_1507(new ClickGUI());
                }
            }

            // Performance optimisations
            PerformanceManager.onTick(client);
            
            // Module tick
            ModuleManager.onTick();
        });

        // ── Hit hook for the combo counter ───────────────────────────────────
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            // Every attack counts as a combo hit, whatever the target or hand, and the same
            // class_1269.field_5811 constant is returned for every attack.
            ComboCounterModule.registerHit();
            return class_1269.field_5811;
        });

        // ── Init cosmetics ───────────────────────────────────────────────────
        CosmeticsManager.init();
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, helper, context) -> {
            // Only renderers that are class_1007 instances get a CapeRenderer built around them,
            // and other living entity renderers are left unchanged.
            if (entityRenderer instanceof class_1007 playerRenderer) helper.register(new CapeRenderer(playerRenderer));
        });

        TalroNix.LOGGER.info("[TalroNix] Client ready!");
    }
}
