// Stand-in for Minecraft's NativeImageBackedTexture (class_1043): a texture made from an image.
package net.minecraft;

public class class_1043 {
    private final class_1011 image;

    /**
     * Uploads nothing, unlike Minecraft's NativeImageBackedTexture, which uploads the image to the
     * GPU.
     */
    public class_1043(class_1011 image) { this.image = image; }

    public class_1011 method_4525() { return image; }
}
