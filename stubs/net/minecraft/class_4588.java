// Stand-in for Minecraft's VertexConsumer (class_4588): the buffer of one render layer in a frame.
package net.minecraft;

public record class_4588(class_1921 layer, class_332 target) {
}
