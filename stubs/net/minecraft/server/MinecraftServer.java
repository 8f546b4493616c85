// Stand-in for Minecraft's MinecraftServer: the worlds of an integrated server, its commands and its saving.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public abstract class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_2170 commands;

    /** Worlds are created first, so that commands registered by mods can look them up. */
    protected MinecraftServer(Path saveDir, List<class_5321<class_1937>> dimensions) {
        dimensions.forEach(key -> worlds.put(key, new class_3218(this, key, saveDir)));
        commands = new class_2170();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> getWorlds() {
        return worlds.values();
    }

    public class_2170 getCommandManager() {
        return commands;
    }

    public void save() {
        worlds.values().forEach(world -> world.method_17983().save());
    }
}
