// Stand-in for Fabric API's PayloadTypeRegistry: the codecs of server-to-client payloads by id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_8710.class_9155<? super B, ?>> types = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
        // Registering an id again here replaces its codec, unlike Fabric API, which throws for an
        // id that is already registered.
        types.put(id, type);
        return type;
    }

    public class_8710.class_9155<? super B, ?> get(class_8710.class_9154<?> id) {
        return types.get(id);
    }

    public void clear() {
        types.clear();
    }
}
