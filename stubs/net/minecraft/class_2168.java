// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, where, and where replies go.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_3218 world;
    private final int level;
    private final Consumer<String> chat;

    public class_2168(class_3218 world, int level, Consumer<String> chat) {
        this.world = world;
        this.level = level;
        this.chat = chat;
    }

    public class_3218 method_9225() {
        return world;
    }

    public MinecraftServer method_9211() {
        return world.getServer();
    }

    public boolean hasPermissionLevel(int required) {
        return level >= required;
    }

    public void method_9213(class_2561 message) {
        chat.accept("[error] " + message.getString());
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // This stub ignores broadcastToOps, unlike Minecraft, which also tells other operators
        // when it is true.
        chat.accept(feedback.get().getString());
    }
}
