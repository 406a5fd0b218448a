// Stand-in for Fabric Loader's FabricLoader: the game dir and its config folder.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** Set by the stand-in game from its --gameDir argument. */
    public Path gameDir = Path.of("run");

    public static FabricLoader getInstance() { return INSTANCE; }

    /** {@code <game dir>/config}, created when missing. */
    public Path getConfigDir() {
        Path dir = gameDir.resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
