/*
 * A shared singleton advanced once per tick by tick(), which caches the biome tint, intensity and
 * flash pulse. The render-side methods then read those cached values: applies, color, fogEnd and
 * fogStart. reset sets world to null, so the next tick snaps the tint to the current biome and
 * schedules a new first flash.
 */
package dev.norvivan.client;

import dev.norvivan.WeatherManager;
import dev.norvivan.client.config.WeatherConfig;

import java.util.ArrayList;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;

/**
 * The client-side storm atmosphere: fog tint and distance, lightning flashes with distant
 * thunder, and the looping ambience of the player's biome.
 */
public final class WeatherAtmosphere {
	public static final WeatherAtmosphere INSTANCE = new WeatherAtmosphere();
	/**
	 * Flash gaps are FLASH_MIN plus a draw below FLASH_VARIATION, so from 240 to 600 ticks.
	 */
	private static final int FLASH_MIN = 240;
	private static final int FLASH_VARIATION = 361;
	private static final int FLASH_TICKS = 12;
	/**
	 * Fraction of the remaining gap to the target color closed each tick.
	 */
	private static final float COLOR_EASING = 0.06f;
	private static final float FOG_BLEND = 0.55f;
	private static final float FLASH_STRENGTH = 0.32f;
	/**
	 * Thunder sounds still playing; play caps this at two.
	 */
	private final ArrayList<class_1113> sounds = new ArrayList<>();
	private class_638 world;
	private BiomeWeather localBiome = BiomeWeather.WASTES;
	private final WeatherAudio audio = new WeatherAudio();
	private float amount;
	private float red;
	private float green;
	private float blue;
	/**
	 * Current and previous-tick flash values, kept so color can interpolate them by tickDelta.
	 */
	private float flash;
	private float previousFlash;
	private int flashDelay;
	private int flashRemaining;

	public void reset(class_310 client) {
		this.sounds.forEach(client.method_1483()::method_4870);
		this.sounds.clear();
		this.audio.reset(client);
		this.world = null;
		this.previousFlash = this.flash = this.amount = 0;
		this.flashRemaining = this.flashDelay = 0;
	}

	public void tick(class_310 client, ClientWeatherState state) {
		// A changed client world clears everything before the new one is used.
		if (this.world != client.field_1687) {
			this.reset(client);
		}

		// Zero intensity also resets, which leaves amount at 0 so applies returns false.
		if (client.field_1687 == null || client.field_1724 == null || !WeatherManager.isNether(client.field_1687) || state.intensity() <= 0) {
			this.reset(client);
			return;
		}

		// The tint follows the biome at the player's position.
		BiomeWeather biome = BiomeWeather.at(client.field_1687.method_23753(client.field_1724.method_24515()));
		this.localBiome = biome;
		int color = switch (biome) {
			case CRIMSON -> 0xA52C48;
			case WARPED -> 0x279B98;
			case SOUL -> 0x519BAC;
			case BASALT -> 0x82746A;
			case WASTES -> 0xAF5935;
		};
		// Splits the RGB into 0–1 channels; for 0xA52C48, red is 165/255 ≈ 0.647.
		float targetRed = (color >> 16 & 0xFF) / 255f;
		float targetGreen = (color >> 8 & 0xFF) / 255f;
		float targetBlue = (color & 0xFF) / 255f;
		// The first tick after a reset snaps to the target instead of easing in from stale colors.
		if (this.world == null) {
			this.world = client.field_1687;
			this.red = targetRed;
			this.green = targetGreen;
			this.blue = targetBlue;
			// Randomized delay before the first flash.
			this.flashDelay = FLASH_MIN + this.world.field_9229.method_43048(FLASH_VARIATION);
		}

		// Ease the hue so a biome border does not switch the tint abruptly.
		this.red = class_3532.method_16439(COLOR_EASING, this.red, targetRed);
		this.green = class_3532.method_16439(COLOR_EASING, this.green, targetGreen);
		this.blue = class_3532.method_16439(COLOR_EASING, this.blue, targetBlue);
		this.amount = state.intensity();
		this.sounds.removeIf(sound -> !client.method_1483().method_4877(sound));
		this.audio.tick(client, biome, this.amount);
		// Saved before the update so the previous and current values bracket this tick.
		this.previousFlash = this.flash;
		// The delay counts down only while severity is above 0.8 and amount is above 0.7, and it
		// pauses otherwise.
		if (state.severity() > 0.8f && this.amount > 0.7f) {
			if (--this.flashDelay <= 0) {
				this.flashRemaining = FLASH_TICKS;
				this.flashDelay = FLASH_MIN + this.world.field_9229.method_43048(FLASH_VARIATION);
				// Volume is 0.16 at amount 1 with thunder at 100, and silent when thunder is 0.
				this.play(client, class_3417.field_14865, 0.16f * this.amount
						* WeatherConfig.effective(this.localBiome).thunder / 100f, 0.65f);
			}
		}
		// The post-decrement makes the pulse sin(π·12/12)≈0, then rise to 1 when flashRemaining is
		// 6, then fall to sin(π/12)≈0.26 before reaching 0.
		this.flash = this.flashRemaining > 0 ? (float) Math.sin(Math.PI * this.flashRemaining-- / FLASH_TICKS) : 0;
	}

	private void play(class_310 client, class_3414 event, float volume, float pitch) {
		if (this.sounds.size() >= 2 || volume <= 0) {
			return;
		}

		class_1109 sound = class_1109.method_24877(event, pitch, volume);
		this.sounds.add(sound);
		client.method_1483().method_4873(sound);
	}

	/**
	 * True only while the cached state belongs to the current world, amount is positive and the
	 * camera's submersion type is field_27888.
	 */
	public boolean applies(class_4184 camera) {
		class_310 client = class_310.method_1551();
		return this.world != null && this.world == client.field_1687 && this.amount > 0
				&& camera.method_19334() == class_5636.field_27888
				// Blindness and Darkness keep their own fog.
				&& (!(camera.method_19331() instanceof class_1309 living) || (!living.method_6059(class_1294.field_5919) && !living.method_6059(class_1294.field_38092)));
	}

	/**
	 * Channel 0 is red, 1 is green and any other is blue. For original 0.2, weather 0.647 and fog
	 * at full, tinted is 0.446. A full flash then pulls it 32% toward 0.824, giving about 0.567.
	 */
	public float color(float original, int channel, float tickDelta) {
		float weather = channel == 0 ? this.red : channel == 1 ? this.green : this.blue;
		// The flash respects the accessibility option and the per-biome flash setting.
		boolean reduced = class_310.method_1551().field_1690.method_41784().method_41753();
		// The flash blends the tinted color toward a light version of the tint.
		float lightning = class_3532.method_16439(tickDelta, this.previousFlash, this.flash) * (reduced || !WeatherConfig.effective(this.localBiome).flashes ? 0 : 1);
		float tinted = class_3532.method_16439(this.fogAmount() * FOG_BLEND, original, weather);
		return class_3532.method_16439(lightning * this.amount * FLASH_STRENGTH, tinted, 0.5f + weather * 0.5f);
	}

	/**
	 * Intensity times the fog percentage, so amount 1 with fog 50 gives 0.5.
	 */
	private float fogAmount() {
		return this.amount * WeatherConfig.effective(this.localBiome).fog / 100f;
	}

	public float fogScale() {
		// Shrinks the fog distance by up to 65% at full fog.
		return 1 - this.fogAmount() * 0.65f;
	}

	/**
	 * Takes the nearer of the scaled end and a lerp toward 32. With vanillaEnd 96 at full fog,
	 * 33.6 and 32 give 32.
	 */
	public float fogEnd(float vanillaEnd) {
		return Math.min(vanillaEnd * this.fogScale(), class_3532.method_16439(this.fogAmount(), vanillaEnd, 32));
	}

	/**
	 * Moves the start toward the smaller of itself and 10% of end, then caps it at 95% of end so
	 * it stays below the end.
	 */
	public float fogStart(float vanillaStart, float end) {
		if (this.fogAmount() == 0) {
			return vanillaStart;
		}

		return Math.min(class_3532.method_16439(this.fogAmount(), vanillaStart, Math.min(vanillaStart, end * 0.1f)), end * 0.95f);
	}
}
