package dev.norvivan.client;

import dev.norvivan.client.config.WeatherConfig;

import java.util.EnumMap;

import net.minecraft.class_1144;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Looping per-biome storm ambience. Only the loop of the player's biome is targeted; the others
 * fade out and are dropped once silent.
 */
public final class WeatherAudio {
	private final EnumMap<BiomeWeather, WeatherLoopSound> loops = new EnumMap<>(BiomeWeather.class);
	private int recoveryTicks;

	/**
	 * Loop volume includes the per-biome ambience setting, so 0 fades the loop out without
	 * removing it.
	 */
	public void tick(class_310 client, BiomeWeather biome, float intensity) {
		intensity *= WeatherConfig.effective(biome).ambience / 100f;
		class_1144 sounds = client.method_1483();
		WeatherLoopSound loop = this.loops.get(biome);

		if (loop == null) {
			// New loops start silent and fade toward their target.
			loop = new WeatherLoopSound(event(biome), 1);
			// The target is 1.1 times intensity, so thunder at full ambience aims slightly above
			// 1.
			loop.target(intensity * 1.1f);
			this.loops.put(biome, loop);
			sounds.method_4873(loop);
		}

		// Every 40 ticks, restart the current loop if the sound engine dropped it.
		boolean recover = ++this.recoveryTicks % 40 == 0;

		for (var iterator = this.loops.entrySet().iterator(); iterator.hasNext();) {
			var entry = iterator.next();
			WeatherLoopSound each = entry.getValue();
			each.target(entry.getKey() == biome ? intensity * 1.1f : 0);

			// Loops for other biomes stay until their fade reaches zero, which crossfades at biome
			// borders.
			if (entry.getKey() != biome && each.isSilent()) {
				sounds.method_4870(each);
				iterator.remove();
			} else if (recover && entry.getKey() == biome && !sounds.method_4877(each)) {
				sounds.method_4873(each);
			}
		}
	}

	/**
	 * Resetting the counter restarts the 40-tick recovery cycle.
	 */
	public void reset(class_310 client) {
		this.loops.values().forEach(client.method_1483()::method_4870);
		this.loops.clear();
		this.recoveryTicks = 0;
	}

	private static class_3414 event(BiomeWeather biome) {
		return switch (biome) {
			case CRIMSON -> class_3417.field_22452.comp_349();
			case WARPED -> class_3417.field_22461.comp_349();
			case SOUL -> class_3417.field_22458.comp_349();
			case WASTES -> class_3417.field_22455.comp_349();
			case BASALT -> class_3417.field_23791.comp_349();
		};
	}
}
