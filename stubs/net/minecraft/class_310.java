// Stand-in for Minecraft's MinecraftClient (class_310): the client's state, kept in fields.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_239 field_1765;
    public final class_761 field_1769 = new class_761();
    public final class_757 field_1773 = new class_757();
    /** The current screen, or null. */
    public class_437 field_1755;
    /** Frames per second, as the stand-in game measures or is told. */
    public int fps;
    public boolean running = true;

    private final class_1041 window;
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_1060 textureManager = new class_1060();
    /**
     * Tasks wait here for runTasks even when sent from the game's own thread, where the game's
     * client runs them at once.
     */
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_634 networkHandler;

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    /** The field is set before the new screen's init runs; null closes. */
    public void method_1507(class_437 screen) {
        // Null always means no screen here; the game's setScreen shows the title screen when there
        // is no world.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public int method_47599() { return fps; }

    public class_634 method_1562() { return networkHandler; }

    public class_898 method_1561() { return entityRenderDispatcher; }

    public class_1060 method_1531() { return textureManager; }

    /** Queues a task for the game's thread, from any thread. */
    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void method_1592() { running = false; }

    public void joinWorld(class_638 world, class_746 player) {
        field_1687 = world;
        field_1724 = player;
        networkHandler = new class_634();
        field_1765 = new class_239(class_239.class_240.field_1333);
    }

    /** Leaves the world: no world, player, connection or screen. */
    public void method_18099() {
        field_1687 = null;
        field_1724 = null;
        networkHandler = null;
        field_1765 = null;
        method_1507(null);
    }
}
