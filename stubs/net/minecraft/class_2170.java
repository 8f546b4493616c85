// Stand-in for Minecraft's CommandManager (class_2170): the server's commands, with the game's /weather.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Registers the game's own commands, then lets mods add theirs. */
    public class_2170() {
        LiteralArgumentBuilder<class_2168> weather = method_9247("weather");
        weather.requires(source -> source.hasPermissionLevel(2));
        for (String type : new String[] {"clear", "rain", "thunder"}) {
            String change = "Changing the weather of " + "%s to " + type;
            weather.then(method_9247(type)
                    .executes(context -> vanilla(context.getSource(), change, -1))
                    .then(method_9244("duration", class_2245.method_48287(1))
                            .executes(context -> vanilla(context.getSource(), change,
                                    context.getArgument("duration", Integer.class)))));
        }
        dispatcher.register(weather);
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            // This stub passes null for the registry access and always the integrated environment,
            // where Fabric API passes the registry access and the server's real environment.
            callback.register(dispatcher, null, class_5364.INTEGRATED);
        }
    }

    /** The game's weather handler only reports here; this stand-in has no vanilla weather. */
    private static int vanilla(class_2168 source, String change, int duration) {
        String line = change.formatted(source.method_9225().method_27983());
        source.method_9226(() -> class_2561.method_43470(duration < 0 ? line : line + " for " + duration + " ticks"), true);
        return Math.max(duration, 1);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public enum class_5364 {
        ALL,
        DEDICATED,
        INTEGRATED
    }
}
