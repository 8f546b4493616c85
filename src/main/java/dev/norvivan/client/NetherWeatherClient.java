/*
 * Client entry point. It loads the config, adds a command that opens the config screen, and
 * accepts weather payloads only for the dimension the client world is in. Each unpaused client
 * tick advances the weather state, then the particles, then the atmosphere. All three are cleared
 * on disconnect, on any change of client world, and whenever the client is not in the Nether.
 */
package dev.norvivan.client;

import dev.norvivan.WeatherManager;
import dev.norvivan.WeatherNetwork;
import dev.norvivan.WeatherType;
import dev.norvivan.client.config.WeatherConfig;
import dev.norvivan.client.config.WeatherConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_638;

public final class NetherWeatherClient implements ClientModInitializer {
	private final ClientWeatherState state = new ClientWeatherState();
	private final WeatherParticles particles = new WeatherParticles();
	/**
	 * World the current state belongs to, compared by identity each tick to detect a world switch.
	 */
	private class_638 stateWorld;

	@Override
	public void onInitializeClient() {
		WeatherConfig.load();
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) -> dispatcher.register(ClientCommandManager.literal("netherweatherconfig").executes(context -> {
			class_310 client = context.getSource().getClient();
			// The screen that is current when the command runs is handed to the config screen
			// factory.
			client.method_63588(() -> client.method_1507(WeatherConfigScreen.create(client.field_1755)));
			return 1;
		})));

		ClientPlayNetworking.registerGlobalReceiver(WeatherNetwork.STATE, (payload, context) -> {
			class_310 client = context.client();
			if (client.field_1687 != null && client.field_1687.method_27983().method_29177().equals(payload.dimension())) {
				// Recording the world here stops the next tick from treating it as a switch and
				// wiping the state just received.
				this.stateWorld = client.field_1687;
				this.state.receive(payload.dimension(), WeatherType.fromId(payload.weather()));
			}
		});
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			this.state.reset();
			this.particles.reset();
			WeatherAtmosphere.INSTANCE.reset(client);
			this.stateWorld = null;
		});
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Also catches joining and leaving a world, since either changes the field to or from
			// null.
			if (this.stateWorld != client.field_1687) {
				this.state.reset();
				this.particles.reset();
				WeatherAtmosphere.INSTANCE.reset(client);
				this.stateWorld = client.field_1687;
			}

			// Do not advance the fade while the game is paused.
			if (client.method_1493()) {
				return;
			}

			// Clearing on every tick outside the Nether means a return there starts all fades from
			// zero.
			if (client.field_1687 == null || !WeatherManager.isNether(client.field_1687)) {
				this.state.reset();
				this.particles.reset();
				WeatherAtmosphere.INSTANCE.reset(client);
				return;
			}

			// The state ticks first, so the particles and the atmosphere read this tick's
			// intensity and severity.
			this.state.tick(client.field_1687.method_27983().method_29177());
			this.particles.tick(client, this.state);
			WeatherAtmosphere.INSTANCE.tick(client, this.state);
		});
	}
}
