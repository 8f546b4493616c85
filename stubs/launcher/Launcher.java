// Stand-in host for the mod: does what Fabric Loader, the game's integrated server and its client do for the
// mod, on the stand-ins in stubs/, and reads typed lines from standard input. It renders nothing and applies no mixin.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1102;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    public static final String LINES = "typed lines: /command | tick N | move DIMENSION | respawn | biome ID | look"
            + " | modmenu | set N VALUE | save | close | quit";
    private final Consumer<String> out;
    private final List<ModMenuApi> modMenu = new ArrayList<>();
    private final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
    public final class_310 client;
    public final MinecraftServer server;
    public class_3222 player;

    /** Loads the mod's entrypoints, starts the server with these dimensions, and joins one operator player. */
    public Launcher(List<String> dimensions, Consumer<String> out) throws ReflectiveOperationException {
        this.out = out;
        Event.clearAll();
        PayloadTypeRegistry.playS2C().clear();
        JsonObject mod;
        try (var reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException error) {
            throw new java.io.UncheckedIOException(error);
        }
        for (Object main : entrypoints(mod, "main")) {
            ((ModInitializer) main).onInitialize();
        }
        client = new class_310();
        for (Object entry : entrypoints(mod, "client")) {
            ((ClientModInitializer) entry).onInitializeClient();
        }
        entrypoints(mod, "modmenu").forEach(entry -> modMenu.add((ModMenuApi) entry));
        List<class_5321<class_1937>> keys = dimensions.stream().map(class_5321::<class_1937>of).toList();
        server = new MinecraftServer(Path.of("world"), keys) {
        };
        class_3218 world = server.method_3847(class_5321.of("overworld"));
        player = new class_3222(world != null ? world : server.getWorlds().iterator().next(), 0.5, 64, 0.5);
        player.method_51469().method_18456().add(player);
        class_3244 handler = new class_3244(player, client);
        clientJoins(player.method_51469());
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners()) {
            // The registry access passed is null, where Fabric API passes the client's command
            // registry access, so a command that reads registries from it fails here.
            callback.register(clientCommands, null);
        }
        for (ServerPlayConnectionEvents.Join join : ServerPlayConnectionEvents.JOIN.listeners()) {
            // The packet sender passed is null, where Fabric API passes one for the joining
            // player, so a listener that sends through it fails here.
            join.onPlayReady(handler, null, server);
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String name) throws ReflectiveOperationException {
        List<Object> entries = new ArrayList<>();
        JsonElement names = mod.getAsJsonObject("entrypoints").get(name);
        if (names != null) {
            for (JsonElement entry : names.getAsJsonArray()) {
                String type = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                entries.add(Class.forName(type).getConstructor().newInstance());
            }
        }
        return entries;
    }

    /** The client gets a new world and a new player entity for the world the player is in. */
    private void clientJoins(class_3218 world) {
        client.field_1687 = new class_638(world);
        client.field_1724 = new class_746(client.field_1687, player.method_23317(), player.method_23318(), player.method_23321());
    }

    /** Runs one typed line; false once the game has quit. */
    public boolean handle(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "move" -> move(class_5321.of(words[1]));
            case "respawn" -> respawn();
            case "biome" -> {
                player.method_51469().setBiome(class_5321.of(words[1]));
                client.field_1687.setBiome(class_5321.of(words[1]));
            }
            case "look" -> look();
            case "modmenu" -> modMenu.forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(client.field_1755)));
            case "set" -> {
                try {
                    screen().entries().get(Integer.parseInt(words[1]) - 1).setValue(words.length > 2 ? words[2] : "");
                } catch (IllegalArgumentException | IndexOutOfBoundsException error) {
                    out.accept("[error] " + error.getMessage());
                }
            }
            case "save" -> {
                ClothConfigScreen screen = screen();
                try {
                    screen.save();
                } catch (IllegalStateException error) {
                    out.accept("[error] " + error.getMessage());
                }
                client.method_1507(screen.parent);
            }
            case "close" -> client.method_1507(screen().parent);
            case "quit" -> {
                for (ClientPlayConnectionEvents.Disconnect disconnect : ClientPlayConnectionEvents.DISCONNECT.listeners()) {
                    disconnect.onPlayDisconnect(new class_634(), client);
                }
                server.save();
                return false;
            }
            default -> {
                if (line.startsWith("/")) {
                    command(line.substring(1));
                } else {
                    out.accept(LINES);
                }
            }
        }
        client.runTasks();
        return true;
    }

    private ClothConfigScreen screen() {
        if (client.field_1755 instanceof ClothConfigScreen screen) {
            return screen;
        }
        throw new IllegalStateException("No config screen is open");
    }

    /** Client commands come first, as Fabric runs them; other commands go to the server as the player. */
    private void command(String command) {
        try {
            if (clientCommands.getRoot().getChild(command.split(" ")[0]) != null) {
                clientCommands.execute(command, () -> client);
            } else {
                server.getCommandManager().dispatcher.execute(command, new class_2168(player.method_51469(), 4, out));
            }
        } catch (CommandSyntaxException error) {
            out.accept("[error] " + error.getMessage());
        }
    }

    /** Server worlds tick first, unless the game is paused, then the client. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            boolean paused = client.method_1493();
            if (!paused) {
                for (class_3218 world : server.getWorlds()) {
                    world.tickTime();
                    ServerTickEvents.END_WORLD_TICK.listeners().forEach(listener -> listener.onEndTick(world));
                }
                client.field_1687.tickTime();
            }
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
            if (!paused) {
                client.method_1483().tick();
                client.field_1713.tick();
            }
            client.runTasks();
        }
    }

    private void move(class_5321<class_1937> key) {
        class_3218 origin = player.method_51469();
        class_3218 destination = server.method_3847(key);
        if (destination == null) {
            out.accept("[error] No dimension " + key);
            return;
        }
        origin.method_18456().remove(player);
        destination.method_18456().add(player);
        player.world = destination;
        clientJoins(destination);
        for (ServerEntityWorldChangeEvents.AfterPlayerChange change : ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.listeners()) {
            change.afterChangeWorld(player, origin, destination);
        }
    }

    /** A new player entity replaces the old one in the same world, as after a death; the client keeps its world. */
    private void respawn() {
        class_3222 old = player;
        class_3218 world = old.method_51469();
        player = new class_3222(world, old.method_23317(), old.method_23318(), old.method_23321());
        world.method_18456().set(world.method_18456().indexOf(old), player);
        old.networkHandler.field_14140 = player;
        player.networkHandler = old.networkHandler;
        client.field_1724 = new class_746(client.field_1687, player.method_23317(), player.method_23318(), player.method_23321());
        for (ServerPlayerEvents.AfterRespawn respawn : ServerPlayerEvents.AFTER_RESPAWN.listeners()) {
            respawn.afterRespawn(old, player, false);
        }
    }

    private void look() {
        class_638 world = client.field_1687;
        out.accept("dimension " + world.method_27983() + ", biome "
                + ((class_6880.class_6883<?>) world.method_23753(client.field_1724.method_24515())).key());
        Map<String, Integer> particles = new TreeMap<>();
        for (class_703 particle : client.field_1713.live()) {
            particles.merge(particle.type.id().toString(), 1, Integer::sum);
        }
        out.accept("particles " + particles);
        List<String> sounds = new ArrayList<>();
        client.method_1483().playing().keySet().forEach(sound -> sounds.add(
                ((class_1102) sound).soundId() + " at volume " + String.format(java.util.Locale.ROOT, "%.3f", ((class_1102) sound).volume())));
        out.accept("sounds " + sounds);
        class_437 open = client.field_1755;
        if (open == null) {
            out.accept("screen none");
            return;
        }
        out.accept("screen " + open.getTitle().getString());
        if (open instanceof ClothConfigScreen screen) {
            int number = 1;
            for (var category : screen.categories.entrySet()) {
                out.accept("  [" + category.getKey() + "]");
                for (AbstractConfigListEntry<?> entry : category.getValue()) {
                    out.accept("  " + number++ + ". " + entry.describe());
                }
            }
        }
    }

    /** Starts with the dimensions named as arguments, or the overworld and the Nether. */
    public static void main(String[] args) throws Exception {
        // The default has no End, which the game always creates alongside the overworld and the
        // Nether.
        List<String> dimensions = args.length > 0 ? List.of(args) : List.of("minecraft:overworld", "minecraft:the_nether");
        Launcher game = new Launcher(dimensions, System.out::println);
        System.out.println("Joined " + game.player.method_51469().method_27983() + ". " + LINES);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean echo = System.console() == null;
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            if (echo) {
                System.out.println("> " + line);
            }
            try {
                if (!game.handle(line)) {
                    return;
                }
            } catch (IllegalStateException | IndexOutOfBoundsException | NumberFormatException error) {
                System.out.println("[error] " + error.getMessage() + "; " + LINES);
            }
        }
        game.handle("quit");
    }
}
