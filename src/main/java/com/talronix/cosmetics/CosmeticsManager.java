/*
 * Loads a cape image from a bundled preset resource or, for http(s) strings, from a background
 * HTTP download, and registers it under CAPE_TEXTURE_ID. init reads the config and calls loadCape
 * only when capes are enabled. loadCape picks the source, and registerTexture decodes the stream
 * and hands the registration to execute. The static capeLoaded flag is set only after
 * registerTexture returns without throwing, and isCapeLoaded exposes it for render-time checks.
 */
package com.talronix.cosmetics;

import com.talronix.TalroNix;
import com.talronix.config.StormConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Manages custom capes and wings.
 *
 * Cape textures are sourced from:
 *   - A preset name (maps to bundled assets)
 *   - A direct HTTP(S) URL
 */
public class CosmeticsManager {

    public static final class_2960 CAPE_TEXTURE_ID =
        class_2960.method_60655("talronix", "cape_texture");

    public static final class_2960 WINGS_TEXTURE_ID =
        class_2960.method_60655("talronix", "wings_texture");

    /** Bundled cape presets. Keys map to asset paths. */
    public static final Map<String, String> CAPE_PRESETS = new HashMap<>() {{
        // loadCape falls back to this entry for unknown names, so without the default key
        // getOrDefault would yield a null path for them.
        put("default",     "assets/talronix/textures/capes/default.png");
        put("feather",     "assets/talronix/textures/capes/feather.png");
        put("anniversary", "assets/talronix/textures/capes/anniversary.png");
    }};

    private static boolean capeLoaded  = false;
    private static boolean wingsLoaded = false;

    public static void init() {
        StormConfig cfg = TalroNix.CONFIG;
        if (cfg.capeEnabled) loadCape(cfg.capeTexture);
    }

    // -----------------------------------------------------------------------
    // Cape
    // -----------------------------------------------------------------------

    public static void loadCape(String nameOrUrl) {
        // Null or blank input starts no load and leaves capeLoaded unchanged.
        if (nameOrUrl == null || nameOrUrl.isBlank()) return;

        if (nameOrUrl.startsWith("http://") || nameOrUrl.startsWith("https://")) {
            // Load from URL
            CompletableFuture.runAsync(() -> {
                try {
                    // A new client is made per call, and the request is a default GET; URI.create
                    // throws IllegalArgumentException on a malformed string, which the catch below
                    // logs.
                    HttpClient http = HttpClient.newHttpClient();
                    HttpRequest req = HttpRequest.newBuilder()
                        .uri(URI.create(nameOrUrl)).build();
                    HttpResponse<InputStream> resp = http.send(req,
                        HttpResponse.BodyHandlers.ofInputStream());
                    // try-with-resources closes the body even when the status is not 200; such
                    // responses are skipped without any log line.
                    try (InputStream body = resp.body()) {
                        if (resp.statusCode() == 200) {
                            registerTexture(body, CAPE_TEXTURE_ID);
                            capeLoaded = true;
                            TalroNix.LOGGER.info("[TalroNix] Cape loaded from URL.");
                        }
                    }
                } catch (Exception e) {
                    TalroNix.LOGGER.error("[TalroNix] Failed to load cape from URL: " + e.getMessage());
                }
            });
        } else {
            // Load from bundled preset
            String resourcePath = CAPE_PRESETS.getOrDefault(nameOrUrl,
                CAPE_PRESETS.get("default"));
            // Unknown preset names have already resolved to the default path, so the warning below
            // fires only when the resolved resource is missing from the classpath.
            try (InputStream is = CosmeticsManager.class.getClassLoader()
                    .getResourceAsStream(resourcePath)) {
                if (is != null) {
                    registerTexture(is, CAPE_TEXTURE_ID);
                    capeLoaded = true;
                    TalroNix.LOGGER.info("[TalroNix] Cape preset '" + nameOrUrl + "' loaded.");
                } else {
                    TalroNix.LOGGER.warn("[TalroNix] Cape preset not found: " + nameOrUrl);
                }
            } catch (IOException e) {
                TalroNix.LOGGER.error("[TalroNix] Cape load error: " + e.getMessage());
            }
        }
    }

    /**
     * The image is decoded on the caller's thread while the caller still holds the stream open;
     * only building the texture object and registering it under id are deferred through execute.
     */
    private static void registerTexture(InputStream is, class_2960 id) throws IOException {
        class_1011 img = class_1011.method_4309(is);
        // Texture registration must happen on the client thread
        class_310.method_1551().execute(() -> {
            class_1043 tex =
                new class_1043(img);
            class_310.method_1551().method_1531()
                .method_4616(id, tex);
        });
    }

    // -----------------------------------------------------------------------
    // Load state
    // -----------------------------------------------------------------------

    public static boolean isCapeLoaded()  { return capeLoaded; }
    public static boolean isWingsLoaded() { return wingsLoaded; }
}
