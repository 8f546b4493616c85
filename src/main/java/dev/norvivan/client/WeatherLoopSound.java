/*
 * A looping ambient sound whose volume moves at most 0.0125 per tick toward a target, so a fade
 * from 0 to 1 takes 80 ticks. WeatherAudio sets the target each tick and drops the loop once
 * isSilent holds.
 */
package dev.norvivan.client;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/** A looping, non-attenuated ambient sound that fades toward a target volume. */
public final class WeatherLoopSound extends class_1101 {
	private float target;
	private static final float FADE_STEP = 0.0125f;

	public WeatherLoopSound(class_3414 event, float pitch) {
		super(event, class_3419.field_15252, class_5819.method_43047());
		this.field_5441 = pitch;
		// The sound starts at volume zero and repeats with no delay, positioned relative to the
		// listener with no distance attenuation.
		this.field_5442 = 0;
		this.field_5446 = true;
		this.field_5451 = 0;
		this.field_18936 = true;
		this.field_5440 = class_1113.class_1114.field_5478;
	}

	public void target(float target) {
		this.target = target;
	}

	public boolean isSilent() {
		// Needs both the volume and the target at zero or below, so a loop that is still fading
		// out is not dropped.
		return this.field_5442 <= 0 && this.target <= 0;
	}

	@Override
	public boolean method_4785() {
		return true;
	}

	@Override
	public void method_16896() {
		// Clamped step; from volume 0.5 with target 0 it drops to 0.4875.
		this.field_5442 += Math.max(-FADE_STEP, Math.min(FADE_STEP, this.target - this.field_5442));
	}
}
