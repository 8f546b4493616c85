/*
 * Entry points to read, advance and force the per-world weather state, and to push it to every
 * player in that world whenever the type changes or is forced.
 */
package dev.norvivan;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_3218;

public final class WeatherManager {
    private WeatherManager() {
    }

    public static boolean isNether(class_1937 world) {
        // A world counts as Nether-like if it has the Nether key itself or if its dimension type
        // property matches one particular value.
        return world.method_27983().equals(class_1937.field_25180)
                || world.method_8597().comp_5221() == class_2874.class_12325.field_64381;
    }

    public static WeatherData get(class_3218 world) {
        return world.method_17983().method_17924(WeatherData.TYPE);
    }

    public static void tick(class_3218 world) {
        // The && short-circuits, so non-Nether worlds never fetch or create state here.
        if (isNether(world) && get(world).tick(world.field_9229)) {
            sync(world);
        }
    }

    public static void set(class_3218 world, WeatherType type) {
        set(world, type, WeatherTuning.duration(type, world.field_9229));
    }

    public static void set(class_3218 world, WeatherType type, int duration) {
        get(world).set(type, duration);
        sync(world);
    }

    private static void sync(class_3218 world) {
        world.method_18456().forEach(WeatherNetwork::send);
    }
}
