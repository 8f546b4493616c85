package dev.norvivan;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import launcher.Launcher;

/** Starts the stand-in host as README's start command does, keeping what it prints. */
public final class Game {
    public final List<String> chat = new ArrayList<>();
    public final Launcher launcher;

    private Game(String... dimensions) throws ReflectiveOperationException {
        launcher = new Launcher(List.of(dimensions), chat::add);
    }

    public static Game start(String... dimensions) throws ReflectiveOperationException {
        // With no dimensions given, the game has an overworld and a Nether.
        return new Game(dimensions.length > 0 ? dimensions : new String[] {"minecraft:overworld", "minecraft:the_nether"});
    }

    /** Deletes the saved worlds and the client config left by an earlier test. */
    public static void clean() throws IOException {
        for (String dir : new String[] {"world", "config"}) {
            if (Files.exists(Path.of(dir))) {
                try (Stream<Path> files = Files.walk(Path.of(dir))) {
                    // Deepest paths come first, so each directory is already empty when it is
                    // deleted.
                    for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                        Files.delete(file);
                    }
                }
            }
        }
    }

    /** Runs the lines and returns what they printed. */
    public List<String> type(String... lines) throws ReflectiveOperationException {
        // The chat is cleared first so the result holds only these lines' output, and the copy
        // does not change with later lines.
        chat.clear();
        for (String line : lines) {
            launcher.handle(line);
        }
        return List.copyOf(chat);
    }

    public net.minecraft.class_3218 world(String id) {
        return launcher.server.method_3847(net.minecraft.class_5321.of(id));
    }

    /** nextInt gives its value or the highest the bound allows; nextFloat and nextDouble give the fraction. */
    public record Fixed(int value, float fraction) implements net.minecraft.class_5819 {
        @Override
        public int method_43048(int bound) {
            // bound - 1 is the highest value allowed, so Fixed(Integer.MAX_VALUE, 0) with bound 10
            // gives 9.
            return Math.min(value, bound - 1);
        }

        @Override
        public float method_43057() {
            return fraction;
        }

        @Override
        public double method_43058() {
            return fraction;
        }
    }
}
