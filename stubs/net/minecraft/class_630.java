// Stand-in for Minecraft's ModelPart (class_630): drawing a part prints it with its texture.
package net.minecraft;

public class class_630 {
    private final String name;

    public class_630(String name) { this.name = name; }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        vertices.target().print("model " + name + " " + vertices.layer().texture());
    }
}
