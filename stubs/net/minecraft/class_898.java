// Stand-in for Minecraft's EntityRenderDispatcher (class_898): the player's renderer and the hitbox flag.
package net.minecraft;

public class class_898 {
    public final class_1007 field_4681 = new class_1007();
    private boolean renderHitboxes;

    public void method_3955(boolean renderHitboxes) { this.renderHitboxes = renderHitboxes; }

    public boolean method_3958() { return renderHitboxes; }
}
