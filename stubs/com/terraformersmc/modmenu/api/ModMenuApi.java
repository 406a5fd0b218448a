// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** By default a mod has no config screen. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
