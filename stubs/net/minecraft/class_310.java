// Stand-in for Minecraft's MinecraftClient (class_310): the client's world, player, options, screen, particles and sounds.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_702 field_1713 = new class_702();
    /** Payload receivers that the client registered, by payload id. */
    public final Map<class_8710.class_9154<?>, Object> receivers = new HashMap<>();
    private final class_1144 sounds = new class_1144();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    /** A single-player game pauses while a screen is open. */
    public boolean method_1493() {
        return field_1755 != null;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    /** Queues the task for the client thread, which runs it at its next turn. */
    public void method_63588(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
