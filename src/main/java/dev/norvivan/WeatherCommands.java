/*
 * Adds /netherweather, whose type subcommands and query act on the Nether-like world the sender is
 * in, or else on the server's world under the Nether key. It also rewires the vanilla /weather
 * type subcommands so they change Nether state when run inside a Nether-like world. Both paths
 * change state through WeatherManager.set, which also pushes it to players, and then echo the
 * result through report.
 */
package dev.norvivan;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Locale;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2245;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class WeatherCommands {
    private WeatherCommands() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registry, environment) -> {
            LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("netherweather")
                    .requires(source -> dispatcher.getRoot().getChild("weather").canUse(source));
            for (WeatherType type : WeatherType.values()) {
                // Subcommand names are lowercased enum names, so THUNDER becomes thunder; each
                // lambda captures its own loop type.
                root.then(class_2170.method_9247(type.name().toLowerCase(Locale.ROOT))
                        .executes(context -> {
                            class_3218 world = target(context.getSource());
                            if (world == null) {
                                return missing(context.getSource());
                            }
                            WeatherManager.set(world, type);
                            report(context.getSource(), world);
                            return 1;
                        }));
            }
            // Query changes nothing and only reports.
            root.then(class_2170.method_9247("query").executes(context -> {
                class_3218 world = target(context.getSource());
                if (world == null) {
                    return missing(context.getSource());
                }
                report(context.getSource(), world);
                return 1;
            }));
            dispatcher.register(root);

            // Merge into the vanilla /weather subcommands so they act on the Nether state inside Nether-like dimensions
            var vanillaRoot = dispatcher.getRoot().getChild("weather");
            if (vanillaRoot != null) {
                for (WeatherType type : WeatherType.values()) {
                    String name = type.name().toLowerCase(Locale.ROOT);
                    // Brigadier's addChild merges a node into an existing child of the same name,
                    // overwriting its command and those of matching children. The vanilla commands
                    // are therefore captured first and delegated to outside Nether-like worlds.
                    // This relies on each type subcommand existing with a duration child.
                    var original = vanillaRoot.getChild(name);
                    Command<class_2168> originalDefault = original.getCommand();
                    Command<class_2168> originalDuration = original.getChild("duration").getCommand();
                    vanillaRoot.addChild(class_2170.method_9247(name)
                            .executes(context -> {
                                if (!WeatherManager.isNether(context.getSource().method_9225())) {
                                    return originalDefault.run(context);
                                }
                                WeatherManager.set(context.getSource().method_9225(), type);
                                report(context.getSource(), context.getSource().method_9225());
                                // The command result is the freshly rolled duration in ticks, just
                                // as the duration branch returns its argument.
                                return WeatherManager.get(context.getSource().method_9225()).remaining();
                            })
                            .then(class_2170.method_9244("duration", class_2245.method_48287(1))
                                    .executes(context -> {
                                        if (!WeatherManager.isNether(context.getSource().method_9225())) {
                                            return originalDuration.run(context);
                                        }
                                        // WeatherData.set raises any value below 1 to 1, but the
                                        // raw argument is still the command result.
                                        int duration = IntegerArgumentType.getInteger(context, "duration");
                                        WeatherManager.set(context.getSource().method_9225(), type, duration);
                                        report(context.getSource(), context.getSource().method_9225());
                                        return duration;
                                    }))
                            .build());
                }
            }
        });
    }

    /**
     * Uses the source's world when it is Nether-like, otherwise looks up the server's world for
     * the Nether key. That lookup gives null when there is none, which sends callers to missing.
     */
    private static class_3218 target(class_2168 source) {
        return WeatherManager.isNether(source.method_9225()) ? source.method_9225() : source.method_9211().method_3847(class_1937.field_25180);
    }

    /**
     * Sends the error text and returns 0 as the failing command result.
     */
    private static int missing(class_2168 source) {
        source.method_9213(class_2561.method_43470("This server has no Nether dimension."));
        return 0;
    }

    private static void report(class_2168 source, class_3218 world) {
        WeatherData data = WeatherManager.get(world);
        // Ticks become whole seconds rounded up: 21 ticks gives (21 + 19) / 20 = 2, 20 gives 1,
        // and 0 gives 0.
        source.method_9226(() -> class_2561.method_43470("Nether weather [" + world.method_27983().method_29177() + "]: "
                + data.type() + " (" + ((data.remaining() + 19L) / 20L) + " seconds remaining)"), false);
    }
}
