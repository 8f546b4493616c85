/*
 * Defines the server-to-client payload carrying a dimension id and a weather ordinal, registers
 * its codec, and sends one to a player for the world they are in.
 */
package dev.norvivan;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class WeatherNetwork {
    public static final class_8710.class_9154<StatePayload> STATE =
            new class_8710.class_9154<>(class_2960.method_60655("norvivan", "state"));

    public record StatePayload(class_2960 dimension, int weather) implements class_8710 {
        public static final class_9139<class_9129, StatePayload> CODEC = class_9139.method_56438(
                StatePayload::write,
                StatePayload::new
        );

        /**
         * Reads fields in the same order write puts them, identifier first and then the integer.
         */
        private StatePayload(class_9129 buf) {
            this(buf.method_10810(), buf.method_10816());
        }

        private void write(class_9129 buf) {
            buf.method_10812(dimension);
            buf.method_10804(weather);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return STATE;
        }
    }

    private WeatherNetwork() {
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(STATE, StatePayload.CODEC);
    }

    public static void send(class_3222 player) {
        // Players whose client cannot receive this channel are skipped.
        if (!ServerPlayNetworking.canSend(player, STATE)) {
            return;
        }
        class_3218 world = player.method_51469();
        ServerPlayNetworking.send(player, new StatePayload(
                world.method_27983().method_29177(),
                WeatherManager.isNether(world) ? WeatherManager.get(world).type().ordinal() : WeatherType.CLEAR.ordinal()
        ));
    }
}
