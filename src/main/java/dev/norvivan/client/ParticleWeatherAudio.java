package dev.norvivan.client;

import dev.norvivan.WeatherTuning;
import dev.norvivan.client.config.WeatherConfig;

import java.util.ArrayList;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

/**
 * Sparse, particle-coupled sound accents. The looping ambience lives in {@link WeatherAudio}; the
 * voice limit keeps storms from saturating the sound engine.
 */
public final class ParticleWeatherAudio {
	/**
	 * At most two accents play at once.
	 */
	private static final int MAX_VOICES = 2;
	// 8 blocks, squared.
	private static final double AUDIBLE_RADIUS_SQUARED = 64;
	private final ArrayList<class_1113> voices = new ArrayList<>();
	/**
	 * Starts at 40 ticks, so no accent plays during the first two seconds after a reset.
	 */
	private int cooldown = 40;

	public void tick(class_310 client) {
		if (this.cooldown > 0) {
			this.cooldown--;
		}

		// Drop voices that have finished playing so the limit frees up again.
		this.voices.removeIf(sound -> !client.method_1483().method_4877(sound));
	}

	public void reset() {
		// Uses the global client instance because reset takes no client argument.
		class_1144 manager = class_310.method_1551().method_1483();
		this.voices.forEach(manager::method_4870);
		this.voices.clear();
		this.cooldown = 40;
	}

	public void spawned(class_310 client, BiomeWeather biome, class_2400 particle, double x, double y, double z, float intensity, float severity) {
		// Muted accents, a running cooldown or a full voice limit skip everything else.
		if (WeatherConfig.effective(biome).accents == 0 || this.cooldown > 0 || this.voices.size() >= MAX_VOICES) {
			return;
		}

		// Accents play only for particles within 8 blocks of the player.
		if (client.field_1724 == null || client.field_1687 == null || client.field_1724.method_5649(x, y, z) > AUDIBLE_RADIUS_SQUARED) {
			return;
		}

		class_5819 random = client.field_1687.field_9229;
		class_3414 event = soundFor(biome, particle);
		float pitch = switch (biome) {
			case CRIMSON -> 0.75f;
			case WARPED -> particle == class_2398.field_29644 ? 1.2f : 0.65f;
			case SOUL -> 0.8f;
			default -> 0.9f;
		};
		pitch += random.method_43057() * 0.25f;
		// Quieter at low intensity and low severity, scaled by the accent setting.
		float volume = (0.12f + severity * 0.12f) * Math.min(1f, intensity / WeatherTuning.RAIN_INTENSITY)
				* WeatherConfig.effective(biome).accents / 100f;
		class_1109 sound = new class_1109(event, class_3419.field_15252, volume, pitch, random, x, y, z);

		this.voices.add(sound);
		client.method_1483().method_4873(sound);
		// 2.5-5 seconds between accents at low severity, 1.25-3 seconds at full severity.
		this.cooldown = Math.round(class_3532.method_48781(severity, 50, 25))
				+ random.method_43048(Math.round(class_3532.method_48781(severity, 51, 36)));
	}

	public static class_3414 soundFor(BiomeWeather biome, class_2400 particle) {
		return switch (biome) {
			case CRIMSON -> class_3417.field_21903;
			case WARPED -> particle == class_2398.field_29644 || particle == class_2398.field_23190
					? class_3417.field_26980
					: class_3417.field_28609;
			// This event is a registry entry, so it is unwrapped to the sound event itself.
			case SOUL -> class_3417.field_23060.comp_349();
			case WASTES -> particle == class_2398.field_11239 ? class_3417.field_14576 : class_3417.field_14993;
			case BASALT -> particle == class_2398.field_11239 || particle == class_2398.field_11240
					? class_3417.field_14576
					: class_3417.field_14993;
		};
	}
}
