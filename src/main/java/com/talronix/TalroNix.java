/*
 * Common entry point that logs startup and loads the JSON-backed settings into the static CONFIG
 * field, which stays null until onInitialize has run.
 */
package com.talronix;

import com.talronix.config.StormConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TalroNix implements ModInitializer {

    public static final String MOD_ID = "talronix";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static StormConfig CONFIG;

    @Override
    public void onInitialize() {
        LOGGER.info("[TalroNix] Initializing TalroNix...");

        // Load config
        CONFIG = StormConfig.load();

        LOGGER.info("[TalroNix] Config loaded.");
    }
}
