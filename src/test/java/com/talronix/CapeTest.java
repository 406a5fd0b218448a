/*
 * Checks the cape cosmetic end to end: the default 64x32 texture after a tick, the cloak model in
 * a frame, no model with the cape off, and loading from http. A local HttpServer stands in for a
 * cape host. It serves a blank 32x16 PNG, a non-PNG body, or a 404 by path, and counts each
 * request in served. cape() reads the registered cape texture line from the game state, so each
 * assertion can compare sizes.
 */
package com.talronix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.talronix.cosmetics.CosmeticsManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The cape: the default preset at start, drawn on the cloak, off, and loaded from an http URL. */
class CapeTest {

    @TempDir static Path gameDir;
    static HttpServer server;
    /**
     * Counts requests the handler has finished answering, so a test can wait until its downloads
     * were really served.
     */
    static final AtomicInteger served = new AtomicInteger();

    @BeforeAll
    static void start() throws Exception {
        Game.start(gameDir);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Port 0 lets the OS pick a free port; url() reads it back from the server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // /junk.png gets a 200 with a body that is not an image, and /missing.png gets a 404
            // with a valid PNG body. Together these cover both ways a download must be rejected.
            byte[] body = path.equals("/junk.png") ? "not a png".getBytes() : png.toByteArray();
            ex.sendResponseHeaders(path.equals("/missing.png") ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            served.incrementAndGet();
        });
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    static String url(String file) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file;
    }

    static String cape() {
        return Game.run("state").lines().filter(l -> l.startsWith("texture talronix:cape_texture"))
                .findFirst().orElse("no cape texture");
    }

    @Test
    void theDefaultPresetIsRegisteredAndDrawnOnTheCloak() {
        Game.run("tick");
        assertTrue(cape().endsWith(" 64x32"), cape());
        assertTrue(Game.run("frame").contains("model cloak talronix:cape_texture"));
    }

    @Test
    void withTheCapeOffNoCloakIsDrawn() {
        TalroNix.CONFIG.capeEnabled = false;
        try {
            assertFalse(Game.run("tick", "frame").contains("model "));
        } finally {
            TalroNix.CONFIG.capeEnabled = true;
        }
    }

    @Test
    void anHttpUrlLoadsThePngServedThere() {
        try {
            CosmeticsManager.loadCape(url("cape.png"));
            // Polls for up to 100 × 50 ms, about 5 s, because the load finishes asynchronously; it
            // stops early once the 32x16 texture shows.
            for (int i = 0; i < 100 && !cape().endsWith(" 32x16"); i++) Game.run("wait 50");
            assertTrue(cape().endsWith(" 32x16"), cape());
        } finally {
            // Restores the default cape so later tests, in any order, see 64x32 again.
            CosmeticsManager.loadCape("default");
            Game.run("tick");
        }
    }

    @Test
    void a404EvenWithAPngBodyOrABodyThatIsNotAPngLeavesThePreviousCape() {
        Game.run("tick");
        int before = served.get();
        CosmeticsManager.loadCape(url("missing.png"));
        CosmeticsManager.loadCape(url("junk.png"));
        // Waits until both requests have been answered, then 300 ms more so a wrongly accepted
        // image would have time to replace the texture before the check.
        for (int i = 0; i < 100 && served.get() < before + 2; i++) Game.run("wait 50");
        Game.run("wait 300");
        assertTrue(served.get() == before + 2 && cape().endsWith(" 64x32"), cape());
    }
}
