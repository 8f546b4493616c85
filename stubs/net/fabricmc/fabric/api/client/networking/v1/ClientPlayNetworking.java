// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, which decode delivered bytes.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return class_310.method_1551().receivers.putIfAbsent(type, handler) == null;
    }

    public static boolean receives(class_310 client, class_8710.class_9154<?> type) {
        return client.receivers.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public static void deliver(class_310 client, class_8710.class_9154<?> type, class_9129 buf) {
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(type).codec();
        class_8710 payload = codec.decode(buf);
        var handler = (PlayPayloadHandler<class_8710>) client.receivers.get(type);
        handler.receive(payload, new Context() {
            @Override
            public class_310 client() {
                return client;
            }

            @Override
            public class_746 player() {
                return client.field_1724;
            }

            @Override
            public PacketSender responseSender() {
                // This stub gives null here, unlike Fabric API, whose context returns a sender for
                // replying to the server.
                return null;
            }
        });
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();

        PacketSender responseSender();
    }
}
