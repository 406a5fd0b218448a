// Stand-in for Minecraft's LivingEntityRenderer (class_922): a model and its feature layers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<S, M> implements class_3883<S, M> {
    private final M model;
    private final List<class_3887<S, M>> features = new ArrayList<>();

    protected class_922(M model) { this.model = model; }

    @Override public M method_4038() { return model; }

    public boolean method_4046(class_3887<S, M> feature) { return features.add(feature); }

    public void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Draws no model, only the features, with zero for both float arguments.
        for (class_3887<S, M> feature : features) feature.method_4199(matrices, vertexConsumers, light, state, 0f, 0f);
    }
}
