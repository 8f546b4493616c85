// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload and hands the bytes to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return player.networkHandler != null && player.networkHandler.client != null
                && ClientPlayNetworking.receives(player.networkHandler.client, type);
    }

    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        var type = PayloadTypeRegistry.playS2C().get(payload.method_56479());
        if (type == null) {
            throw new IllegalArgumentException("Payload " + payload.method_56479().comp_2242() + " is not registered");
        }
        class_9129 buf = new class_9129();
        ((class_9139<class_9129, class_8710>) type.codec()).encode(buf, payload);
        // This stub throws when the client has no receiver for the id, unlike Fabric API, whose
        // send queues the packet without this check.
        if (!canSend(player, payload.method_56479())) {
            throw new IllegalStateException("A client without channel " + payload.method_56479().comp_2242() + " disconnects on it");
        }
        ClientPlayNetworking.deliver(player.networkHandler.client, payload.method_56479(), buf);
    }
}
