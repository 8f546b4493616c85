/*
 * Maps a biome entry to one of five weather kinds by testing four biome keys in turn and falling
 * back to WASTES for anything else. Each kind then chooses a particle for every spawn from one
 * random draw, which is compared against cumulative thresholds that mostly scale with severity.
 */
package dev.norvivan.client;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

public enum BiomeWeather {
	WASTES(0.8),
	CRIMSON(1.0),
	WARPED(1.0),
	SOUL(0.75),
	BASALT(1.4);

	/**
	 * Per-kind multiplier handed to callers; BASALT is the only kind above 1.
	 */
	public final double density;

	BiomeWeather(double density) {
		this.density = density;
	}

	public static BiomeWeather at(class_6880<class_1959> biome) {
		if (biome.method_40225(class_1972.field_22077)) {
			return CRIMSON;
		}
		if (biome.method_40225(class_1972.field_22075)) {
			return WARPED;
		}
		if (biome.method_40225(class_1972.field_22076)) {
			return SOUL;
		}
		if (biome.method_40225(class_1972.field_23859)) {
			return BASALT;
		}
		return WASTES;
	}

	/**
	 * The draw lies in [0,1). At severity 1, CRIMSON gives its first particle for draws below 0.05
	 * and its second otherwise. At severity 0, every scaled branch is skipped.
	 */
	public class_2400 particle(class_5819 random, double severity) {
		double pick = random.method_43058();
		return switch (this) {
			case CRIMSON -> pick < 0.05 * severity ? class_2398.field_11251 : class_2398.field_22248;
			case WARPED -> pick < 0.035 * severity ? class_2398.field_29644
					: pick < 0.07 * severity ? class_2398.field_23190 : class_2398.field_22249;
			case SOUL -> pick < 0.25 * severity ? class_2398.field_22246 : class_2398.field_23114;
			// The 0.19 threshold and the final one are not scaled by severity. At severity 1,
			// WASTES gives the fifth particle for draws from 0.19 to 0.36, while BASALT stops at
			// 0.23.
			case WASTES, BASALT -> pick < 0.012 * severity ? class_2398.field_11239
					: pick < 0.05 * severity ? class_2398.field_11240
					: pick < 0.1 * severity ? class_2398.field_11237
					: pick < 0.19 ? class_2398.field_11251
					: pick < (this == WASTES ? 0.36 : 0.23) ? class_2398.field_27783 : class_2398.field_22247;
		};
	}
}
