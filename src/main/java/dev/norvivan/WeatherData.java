/*
 * Per-world saved weather: a type plus a countdown of ticks until the next change. tick advances
 * the countdown and rolls the next type and duration when it runs out, while set applies forced
 * changes. CODEC and the NBT methods persist both fields under the keys Weather and Remaining.
 */
package dev.norvivan;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

public final class WeatherData extends class_18 {
    /**
     * Missing fields default to CLEAR and 0, and a 0 countdown makes the next tick roll a fresh
     * duration for the stored type.
     */
    public static final Codec<WeatherData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("Weather", WeatherType.CLEAR.name()).forGetter(data -> data.type.name()),
            Codec.INT.optionalFieldOf("Remaining", 0).forGetter(data -> data.remaining)
    ).apply(instance, WeatherData::fromStored));
    public static final class_10741<WeatherData> TYPE = new class_10741<>(
            "norvivan",
            WeatherData::new,
            CODEC,
            null
    );

    private WeatherType type = WeatherType.CLEAR;

    /**
     * Unknown weather names fall back to CLEAR and negative counts fall back to 0, so bad saved
     * data still loads.
     */
    private static WeatherData fromStored(String weather, int remaining) {
        WeatherData data = new WeatherData();
        try {
            data.type = WeatherType.valueOf(weather);
        } catch (IllegalArgumentException ignored) {
            data.type = WeatherType.CLEAR;
        }
        data.remaining = Math.max(0, remaining);
        return data;
    }

    private int remaining;

    public static WeatherData read(class_2487 nbt) {
        WeatherData data = new WeatherData();
        try {
            data.type = WeatherType.valueOf(nbt.method_68564("Weather", "CLEAR"));
        } catch (IllegalArgumentException ignored) {
            data.type = WeatherType.CLEAR;
        }
        data.remaining = Math.max(0, nbt.method_68083("Remaining", 0));
        return data;
    }

    public WeatherType type() {
        return type;
    }

    public int remaining() {
        return remaining;
    }

    public void set(WeatherType type, int duration) {
        this.type = type;
        // The countdown is held at 1 or more, so duration 1 switches type on the very next tick.
        this.remaining = Math.max(1, duration);
        this.method_80();
    }

    public boolean tick(class_5819 random) {
        // Zero means no countdown yet, as in a freshly built object. A duration is rolled for the
        // current type without changing it, and false tells the caller players need no update.
        if (remaining == 0) {
            set(type, WeatherTuning.duration(type, random));
            return false;
        }
        remaining--;
        method_80();
        if (remaining > 0) {
            return false;
        }
        // Clear turns to thunder when the draw is below THUNDER_CHANCE, such as 0.1, and to rain
        // otherwise, such as 0.5; rain and thunder always turn clear. True reports the type
        // change.
        WeatherType next = type == WeatherType.CLEAR
                ? (random.method_43057() < WeatherTuning.THUNDER_CHANCE ? WeatherType.THUNDER : WeatherType.RAIN)
                : WeatherType.CLEAR;
        set(next, WeatherTuning.duration(next, random));
        return true;
    }

    public class_2487 writeNbt(class_2487 nbt, class_7225.class_7874 registries) { return writeNbt(nbt); }
    public class_2487 writeNbt(class_2487 nbt) {
        nbt.method_10582("Weather", type.name());
        nbt.method_10569("Remaining", remaining);
        return nbt;
    }
}
