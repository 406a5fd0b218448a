/*
 * Runs TalroNix inside the game for tests. start launches Main.main once with a game directory,
 * optionally after writing a saved config file. run feeds command lines through Main.command and
 * returns what they printed. Both swap the JVM-wide System streams for the length of the call and
 * restore them in finally. dir, set by start, is where config, read and savedHud look for files.
 * Because the mod's state is static, each test class starts one game and shares it across its
 * tests.
 */
package com.talronix;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * Starts TalroNix in the stand-in game through its Main, as a player does, and types commands into
 * it. The mod's state is static, so one game per JVM (surefire forks a JVM per test class).
 */
public final class Game {

    /**
     * Set by start; config() and read() resolve against it, so they need start to have run first.
     */
    public static Path dir;

    private Game() {}

    /** Starts the game with a config file saved as a previous game would have left it. */
    public static String start(Path gameDir, String configFile, String json) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Written before Main.main runs, so the game loads it exactly as one left by an earlier
        // session.
        Files.writeString(gameDir.resolve("config").resolve(configFile), json);
        return start(gameDir);
    }

    /** Starts the game in {@code gameDir}, with no command typed yet; returns what it logged. */
    public static String start(Path gameDir) throws Exception {
        dir = gameDir;
        InputStream in = System.in;
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Main.main gets an empty System.in and its stderr goes to a buffer; the originals come
        // back in finally even if startup throws.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setIn(in);
            System.setErr(err);
        }
        return log.toString(StandardCharsets.UTF_8);
    }

    /** Types the command lines and returns what the game printed. */
    public static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // All lines of one call share one capture, so the result holds the output of every command
        // in order.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Main.command(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    public static Path config(String file) {
        return dir.resolve("config").resolve(file);
    }

    public static String read(String configFile) throws IOException {
        return Files.readString(config(configFile));
    }

    /** The HUD element as talronix_hud.json holds it; empty while the file has no such element. */
    public static JsonObject savedHud(String id) throws IOException {
        JsonObject root = JsonParser.parseString(read("talronix_hud.json")).getAsJsonObject();
        // The fallback is an empty object whose toString is "{}", so assertions on a missing
        // element fail by value rather than by an exception.
        return root.has(id) ? root.getAsJsonObject(id) : new JsonObject();
    }
}
