/*
 * Holds weather constants: duration ranges in ticks for each type, the chance that a clear spell
 * ends in thunder, and further numeric settings. It also has a helper that rolls a duration inside
 * a type's range.
 */
package dev.norvivan;

import net.minecraft.class_5819;

public final class WeatherTuning {
    /**
     * Durations are in ticks, and report divides by 20 for seconds, so 12,000 to 36,000 is 10 to
     * 30 minutes of clear.
     */
    public static final int CLEAR_MIN = 12_000;
    public static final int CLEAR_MAX = 36_000;
    public static final int RAIN_MIN = 6_000;
    public static final int RAIN_MAX = 18_000;
    public static final int THUNDER_MIN = 3_600;
    public static final int THUNDER_MAX = 9_600;
    /**
     * When clear ends, a random draw is compared against this: below it thunder follows, otherwise
     * rain.
     */
    public static final float THUNDER_CHANCE = 0.22f;

    public static final float RAIN_INTENSITY = 0.40f;
    public static final float FADE_STEP = 1.0f / 120.0f;
    public static final double RAIN_DENSITY = 25.0;
    public static final double THUNDER_DENSITY = 90.0;
    public static final double RADIUS = 17.0;
    public static final double FORWARD_BIAS = 5.0;
    public static final double MIN_HEIGHT = 2.0;
    public static final double MAX_HEIGHT = 10.0;
    public static final double RAIN_WIND = 0.015;
    public static final double THUNDER_WIND = 0.100;
    public static final double RAIN_FALL = 0.055;
    public static final double THUNDER_FALL = 0.140;
    public static final int MAX_ATTEMPTS = 160;
    public static final int MAX_ACTIVE = 6_000;
    public static final int MAX_LIFETIME = 90;
    public static final double ENCLOSED_MIN_HEIGHT = 0.3;
    public static final double ENCLOSED_MAX_HEIGHT = 1.7;
    public static final double ENCLOSED_RADIUS = 4.0;
    public static final double ENCLOSED_CHANCE = 0.08;
    public static final double SOUL_LOWER_DEPTH = 24.0;
    public static final double SOUL_LOWER_CHANCE = 0.50;

    private WeatherTuning() {
    }

    public static int duration(WeatherType type, class_5819 random) {
        int min = switch (type) {
            case CLEAR -> CLEAR_MIN;
            case RAIN -> RAIN_MIN;
            case THUNDER -> THUNDER_MIN;
        };
        int max = switch (type) {
            case CLEAR -> CLEAR_MAX;
            case RAIN -> RAIN_MAX;
            case THUNDER -> THUNDER_MAX;
        };
        // Adds a random offset bounded by the span plus one to min. For RAIN the bound is 18,000 -
        // 6,000 + 1 = 12,001, so with an exclusive bound results run from 6,000 to 18,000.
        return min + random.method_43048(max - min + 1);
    }
}
