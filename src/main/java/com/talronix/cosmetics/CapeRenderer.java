package com.talronix.cosmetics;

import com.talronix.TalroNix;

import net.minecraft.class_10055;
import net.minecraft.class_1921;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_7833;

/**
 * Renders a custom cape on the player's model.
 *
 * The cape is positioned on the back using the cloak model part.
 */
public class CapeRenderer extends class_3887<class_10055, class_591> {

    /**
     * The context is passed straight to the superclass; this layer keeps no state of its own.
     */
    public CapeRenderer(class_3883<class_10055, class_591> ctx) {
        super(ctx);
    }

    @Override
    public void method_4199(class_4587 matrices,
                                      class_4597 vertexConsumers,
                                      int light,
                                      class_10055 state,
                                      float limbAngle, float limbDistance) {
        // Both checks return before the matrix push below, so an early exit never leaves the stack
        // unbalanced.
        if (!TalroNix.CONFIG.capeEnabled) return;
        if (!CosmeticsManager.isCapeLoaded()) return;

        // Paired with the call at the end of the method. Every path after this line must reach
        // that call.
        matrices.method_22903();
        // Offset just behind the body
        matrices.method_46416(0, 0, 0.125f);

        // Rotate to face backwards
        matrices.method_22907(
            class_7833.field_40716.rotationDegrees(180f)
        );

        // The buffer is bound to the shared cape texture id, so every player drawn by this layer
        // gets the same cape.
        class_4588 vc = vertexConsumers.getBuffer(
            class_1921.method_23578(CosmeticsManager.CAPE_TEXTURE_ID)
        );

        // Use the cloak part of the player model
        this.method_17165()
            .method_62104("cloak")
            .ifPresent(part -> part.method_22698(
                    matrices, vc, light,
                    class_4608.field_21444
            ));

        // Runs whether or not the cloak part was found.
        matrices.method_22909();
    }
}
