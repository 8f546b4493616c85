/*
 * Holds the last weather received for one dimension and eases intensity and severity toward it.
 * Each tick moves them by at most FADE_STEP. receive sets the goal, tick advances the values, and
 * reset returns everything to clear.
 */
package dev.norvivan.client;

import dev.norvivan.WeatherTuning;
import dev.norvivan.WeatherType;

import net.minecraft.class_2960;

public final class ClientWeatherState {
	private class_2960 dimension;
	private WeatherType type = WeatherType.CLEAR;
	private float intensity;
	private float severity;

	public void receive(class_2960 dimension, WeatherType type) {
		// A different dimension (including the first payload, when the field is still null) zeroes
		// both fades, so the new storm fades in from nothing.
		if (!dimension.equals(this.dimension)) {
			this.intensity = 0;
			this.severity = 0;
		}

		this.dimension = dimension;
		this.type = type;
	}

	public void tick(class_2960 current) {
		// The target is 0 while the player is in a dimension other than the stored one, so
		// intensity fades out there.
		float target = current.equals(this.dimension) ? switch (this.type) {
			case CLEAR -> 0;
			case RAIN -> WeatherTuning.RAIN_INTENSITY;
			case THUNDER -> 1;
		} : 0;
		this.intensity = approach(this.intensity, target);

		// Under CLEAR, severity is frozen, so a fading thunderstorm keeps its severity while its
		// intensity drops.
		if (this.type != WeatherType.CLEAR) {
			this.severity = approach(this.severity, this.type == WeatherType.THUNDER ? 1 : 0);
		}
	}

	private static float approach(float value, float target) {
		return value + Math.max(-WeatherTuning.FADE_STEP, Math.min(WeatherTuning.FADE_STEP, target - value));
	}

	public float intensity() {
		return this.intensity;
	}

	public float severity() {
		return this.severity;
	}

	public void reset() {
		this.dimension = null;
		this.type = WeatherType.CLEAR;
		this.intensity = 0;
		this.severity = 0;
	}
}
