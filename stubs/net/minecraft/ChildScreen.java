// Part of the stand-in game: what the game's own screens class_429, class_526 and class_500 share here.
package net.minecraft;

/** A title, and ESC goes back to the parent. */
public abstract class ChildScreen extends class_437 {
    private final class_437 parent;

    protected ChildScreen(String title, class_437 parent) {
        super(class_2561.method_43470(title));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }
}
