// Stand-in for Minecraft's NativeImage (class_1011): a decoded PNG.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Holds a BufferedImage and has no close(), unlike Minecraft's NativeImage, which owns native
 * memory freed by close().
 */
public class class_1011 {
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    private final BufferedImage image;

    private class_1011(BufferedImage image) { this.image = image; }

    /** Decodes a PNG; IOException when the stream is not one. */
    public static class_1011 method_4309(InputStream stream) throws IOException {
        byte[] bytes = stream.readAllBytes();
        BufferedImage image = bytes.length >= 8 && Arrays.equals(Arrays.copyOf(bytes, 8), PNG_SIGNATURE)
                ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
        if (image == null) throw new IOException("Bad PNG image");
        return new class_1011(image);
    }

    public int method_4307() { return image.getWidth(); }

    public int method_4323() { return image.getHeight(); }
}
