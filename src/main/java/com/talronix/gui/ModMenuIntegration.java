/*
 * Gives Mod Menu a factory that opens a new StormMenuScreen, ignoring the parent it receives.
 */
package com.talronix.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new StormMenuScreen();
    }
}
