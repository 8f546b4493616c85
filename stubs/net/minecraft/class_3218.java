// Stand-in for Minecraft's ServerWorld (class_3218): a world with its players and saved states.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Keeps a world's server, its mutable player list and saved states stored under the save folder's
 * namespace/path folder.
 */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final class_26 states;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path saveDir) {
        super(key, class_2874.of(key));
        this.server = server;
        this.states = new class_26(saveDir.resolve(key.method_29177().namespace()).resolve(key.method_29177().path()));
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public class_26 method_17983() {
        return states;
    }
}
