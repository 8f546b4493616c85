/*
 * Wires the weather feature into the server. It registers the state payload and per-world ticking,
 * and resends the current dimension's weather to a player on join, world change and respawn. It
 * also registers the commands.
 */
package dev.norvivan;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public final class NorviVan implements ModInitializer {
    @Override
    public void onInitialize() {
        // The payload type is registered first, before any of the join, world-change or respawn
        // handlers below can send it.
        WeatherNetwork.register();
        ServerTickEvents.END_WORLD_TICK.register(WeatherManager::tick);
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> WeatherNetwork.send(handler.field_14140));
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> WeatherNetwork.send(player));
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> WeatherNetwork.send(newPlayer));
        WeatherCommands.register();
    }
}
