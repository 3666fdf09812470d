// Stand-in for Minecraft's game client: the local player, the world, the options, the crosshair
// target, the open screen and the chat; work handed to execute runs when the game gets to it.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_1937 field_1687;
    public final Options field_1690 = new Options();
    public class_239 field_1765;
    public class_437 screen;
    public final List<class_2561> chat = new ArrayList<>();
    private final Queue<Runnable> queued = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens a screen at the window's size, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) {
            System.out.println("[SCREEN] closed");
            return;
        }
        // Always 400 by 240 here; the game uses the scaled window size.
        screen.open(this, 400, 240);
        System.out.println("[SCREEN] opened " + screen.field_22785);
    }

    @Override
    public void execute(Runnable work) {
        queued.add(work);
    }

    public void runQueued() {
        while (!queued.isEmpty()) queued.poll().run();
    }

    public static final class Options {
        public final class_304 field_1886 = new class_304("Attack", -1, null);
        public final List<class_304> keys = new ArrayList<>();
    }
}
