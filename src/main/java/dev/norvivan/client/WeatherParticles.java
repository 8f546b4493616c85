/*
 * Spawns and steers client-side weather particles around the player while a Nether world has
 * positive weather intensity, driven by one tick call per client tick. Each tick drops finished
 * entries and pushes every stored velocity again. It then adds to a fractional spawn budget from
 * the densest configured biome, scaled by intensity and a three-level client option, and spends
 * the budget's whole part on spawn attempts. Each attempt picks a point near the player, may move
 * a blocked point closer, reads that biome's settings for wind and count, and records every
 * created particle with its velocity. A world change, leaving the Nether or zero intensity clears
 * everything through reset.
 */
package dev.norvivan.client;

import dev.norvivan.WeatherManager;
import dev.norvivan.WeatherTuning;
import dev.norvivan.client.config.WeatherConfig;

import java.util.ArrayList;

import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4066;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;

public final class WeatherParticles {
    /**
     * Particles spawned here, each paired with the velocity it is given again every tick; both
     * spawn loops stop adding once the list holds WeatherTuning.MAX_ACTIVE.
     */
    private final ArrayList<Drift> active = new ArrayList<>();
    private final ParticleWeatherAudio audio = new ParticleWeatherAudio();
    /**
     * World the tracked state belongs to; a reference mismatch with the client's current world
     * triggers reset.
     */
    private class_638 world;
    /**
     * Fractional spawn attempts carried between ticks: a rate of 0.3 gives 0.3, 0.6, 0.9, then
     * 1.2, which spends one attempt and keeps 0.2.
     */
    private double budget;

    private record Drift(class_703 particle, double x, double y, double z) {
    }

    /**
     * Calls method_3085 on each tracked particle before forgetting it, and clears audio, budget
     * and world so the next tick adopts whatever world the client has.
     */
    public void reset() {
        active.forEach(drift -> drift.particle.method_3085());
        active.clear();
        audio.reset();
        budget = 0.0D;
        world = null;
    }

    public void tick(class_310 client, ClientWeatherState state) {
        // Any switch, including to or from null, discards the previous world's particles before
        // the new world is adopted.
        if (world != client.field_1687) {
            reset();
            world = client.field_1687;
        }
        if (world == null || client.field_1724 == null || !WeatherManager.isNether(world)
                || state.intensity() <= 0.0F) {
            reset();
            return;
        }

        // Entries whose method_3086 is false are dropped before velocities are pushed and before
        // the list size is compared with MAX_ACTIVE.
        active.removeIf(drift -> !drift.particle.method_3086());
        audio.tick(client);
        // Keep each drifting particle at its constant velocity.
        for (Drift drift : active) {
            drift.particle.method_34753(drift.x, drift.y, drift.z);
        }

        double severity = state.severity();
        // The maximum over all biomes' effective settings, so the budget follows the densest
        // biome; each spawn's count later divides by this value.
        double density = 0.0D;
        for (BiomeWeather biome : BiomeWeather.values()) {
            density = Math.max(density, density(WeatherConfig.effective(biome), severity));
        }
        // The switch has no default, so it must cover every constant of that option's enum,
        // mapping them to multipliers 1, 0.5 and 0.15.
        double setting = switch (client.field_1690.method_42475().method_41753()) {
            case field_18197 -> 1.0D;
            case field_18198 -> 0.5D;
            case field_18199 -> 0.15D;
        };
        // Intensity is divided by RAIN_INTENSITY and capped at 1; e.g. density 4, half of
        // RAIN_INTENSITY and setting 0.5 add 1.0.
        budget += density * Math.min(1.0F, state.intensity() / WeatherTuning.RAIN_INTENSITY) * setting;
        // The whole integer part leaves the budget even when MAX_ATTEMPTS cuts the attempts, so
        // any excess over the cap is dropped rather than carried.
        int attempts = Math.min(WeatherTuning.MAX_ATTEMPTS, (int) budget);
        budget -= (int) budget;

        class_746 player = client.field_1724;
        class_5819 random = world.field_9229;
        // Horizontal unit vector with y zeroed, used to shift the spawn disk by FORWARD_BIAS.
        class_243 forward = player.method_5828(1.0F)
                .method_18805(1.0D, 0.0D, 1.0D).method_1029();
        double phase = world.method_75260() * 0.008D;
        // Linear blend from RAIN_WIND at severity 0 to THUNDER_WIND at severity 1.
        double wind = WeatherTuning.RAIN_WIND + (WeatherTuning.THUNDER_WIND - WeatherTuning.RAIN_WIND) * severity;
        for (int i = 0; i < attempts && active.size() < WeatherTuning.MAX_ACTIVE; i++) {
            double angle = random.method_43058() * Math.PI * 2.0D;
            // The square root of a uniform draw spreads points evenly over the disk's area instead
            // of crowding its centre.
            double radius = Math.sqrt(random.method_43058()) * WeatherTuning.RADIUS;
            double x = player.method_23317() + forward.field_1352 * WeatherTuning.FORWARD_BIAS
                    + Math.cos(angle) * radius;
            double z = player.method_23321() + forward.field_1350 * WeatherTuning.FORWARD_BIAS
                    + Math.sin(angle) * radius;
            double y = player.method_23318() + WeatherTuning.MIN_HEIGHT
                    + random.method_43058() * (WeatherTuning.MAX_HEIGHT - WeatherTuning.MIN_HEIGHT);
            // The SOUL check samples the biome at the player's height, not at the chosen spawn
            // height.
            class_2338 column = class_2338.method_49637(x, player.method_23318(), z);
            if (world.method_22340(column)
                    && BiomeWeather.at(world.method_23753(column)) == BiomeWeather.SOUL
                    && random.method_43058() < WeatherTuning.SOUL_LOWER_CHANCE) {
                // Moves the point to at most SOUL_LOWER_DEPTH below the player, where the upward
                // SOUL velocity set later lifts the particles.
                y = player.method_23318() - random.method_43058() * WeatherTuning.SOUL_LOWER_DEPTH;
            }
            class_2338 pos = class_2338.method_49637(x, y, z);
            if (!isOpen(pos)) {
                // Blocked spots occasionally fall back to a low spawn close to the player.
                if (random.method_43058() >= WeatherTuning.ENCLOSED_CHANCE) {
                    continue;
                }
                // The retry ignores FORWARD_BIAS and uses ENCLOSED_RADIUS and the ENCLOSED height
                // band.
                angle = random.method_43058() * Math.PI * 2.0D;
                radius = Math.sqrt(random.method_43058()) * WeatherTuning.ENCLOSED_RADIUS;
                x = player.method_23317() + Math.cos(angle) * radius;
                z = player.method_23321() + Math.sin(angle) * radius;
                y = player.method_23318() + WeatherTuning.ENCLOSED_MIN_HEIGHT
                        + random.method_43058() * (WeatherTuning.ENCLOSED_MAX_HEIGHT - WeatherTuning.ENCLOSED_MIN_HEIGHT);
                pos = class_2338.method_49637(x, y, z);
            }
            // A second blocked spot ends the attempt without spawning.
            if (!isOpen(pos)) {
                continue;
            }
            BiomeWeather biome = BiomeWeather.at(world.method_23753(pos));
            WeatherConfig.Settings config = WeatherConfig.effective(biome);
            // Local count scales the biome's own factor by its configured density over the global
            // maximum, e.g. 2 * 3 / 6 = 1.0; that maximum is positive here, because a zero maximum
            // adds nothing to a budget already below 1, so no attempt runs.
            double localDensity = biome.density * density(config, severity) / density;
            double windScale = config.windStrength / 100.0D;
            // FIXED uses the configured angle; otherwise the direction turns with phase, offset by
            // a quarter turn.
            double direction = config.windDirection == WeatherConfig.WindDirection.FIXED
                    ? Math.toRadians(config.windAngle)
                    : phase * 0.17D + Math.PI * 0.5D;
            // Angle 0 gives motion toward negative z only, and 90 degrees toward positive x only.
            double windX = Math.sin(direction) * wind * windScale;
            double windZ = -Math.cos(direction) * wind * windScale;
            // The fraction is resolved at random: 2.3 gives 3 with probability 0.3, else 2, so the
            // mean equals localDensity.
            int count = random.method_43058() < localDensity % 1.0D
                    ? (int) localDensity + 1 : (int) localDensity;
            for (int j = 0; j < count && active.size() < WeatherTuning.MAX_ACTIVE; j++) {
                class_2400 particleType = biome.particle(random, severity);
                class_703 particle = client.field_1713.method_3056(particleType, x, y, z, 0.0D, 0.0D, 0.0D);
                // A null return spawns nothing but still uses up one of count.
                if (particle == null) {
                    continue;
                }
                // Tie micro-jitter to wind so a zero-wind climate cannot keep drifting sideways.
                double turbulence = (0.010D + 0.040D * severity) * windScale;
                double vx = windX + (random.method_43058() - 0.5D) * turbulence;
                double vz = windZ + (random.method_43058() - 0.5D) * turbulence;
                // SOUL particles rise at a random rate whose spread grows with severity; all
                // others fall at the RAIN_FALL to THUNDER_FALL blend times a factor from 0.6 to
                // 1.6.
                double vy = biome == BiomeWeather.SOUL
                        ? 0.040D + random.method_43058() * (0.055D + 0.060D * severity)
                        : -(WeatherTuning.RAIN_FALL + (WeatherTuning.THUNDER_FALL - WeatherTuning.RAIN_FALL) * severity)
                        * (0.6D + random.method_43058());
                particle.method_34753(vx, vy, vz);
                particle.method_3077(Math.min(particle.method_3082(), WeatherTuning.MAX_LIFETIME)); // caps the lifetime
                active.add(new Drift(particle, vx, vy, vz));
                audio.spawned(client, biome, particleType, x, y, z, state.intensity(), state.severity());
            }
        }
    }

    private boolean isOpen(class_2338 pos) {
        // Both method_22340 and method_26215 on the block state must hold; the same method_22340
        // check gates the SOUL lookup above.
        return world.method_22340(pos) && world.method_8320(pos).method_26215();
    }

    /**
     * Each density is scaled by its percentage and then blended, e.g. rain 2 at 100%, storm 6 at
     * 50% and severity 0.5 give 2 + (3 - 2) * 0.5 = 2.5.
     */
    private static double density(WeatherConfig.Settings config, double severity) {
        double rain = WeatherTuning.RAIN_DENSITY * config.rainDensity / 100.0D;
        double storm = WeatherTuning.THUNDER_DENSITY * config.stormDensity / 100.0D;
        return rain + (storm - rain) * severity;
    }
}
