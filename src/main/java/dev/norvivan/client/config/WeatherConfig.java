/*
 * Holds the client's Nether weather settings as one global set plus one set per biome, stored as
 * norvivan-client.json in the Fabric config directory through Gson. load replaces the shared
 * current value and falls back to defaults on any read or parse failure. save normalizes a copy,
 * writes it to a temporary file, moves that file over the real one, and only then publishes the
 * copy. effective returns, per biome, either that biome's set when its override flag is on or the
 * global one. The settings screen edits a copy taken from get and hands it back to save.
 */
package dev.norvivan.client.config;

import com.google.gson.GsonBuilder;

import dev.norvivan.client.BiomeWeather;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.EnumMap;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

public final class WeatherConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir()
            .resolve("norvivan-client.json");
    /**
     * Defaults until load runs; load and save replace it whole rather than editing its fields.
     */
    private static Values current = new Values();

    public enum WindDirection { AUTOMATIC, FIXED }

    public static class Settings {
        /** Percentages of the base values; 100 preserves the original effects. */
        public int rainDensity = 100;
        public int stormDensity = 100;
        public int fog = 100;
        public int ambience = 100;
        public int accents = 100;
        public int thunder = 100;
        public boolean flashes = true;
        public int windStrength = 100;
        public int windAngle = 0;
        public WindDirection windDirection = WindDirection.AUTOMATIC;

        /**
         * Copies every shared field but no subclass field, so Values.copy handles overrideGlobal
         * and biomes itself.
         */
        protected void copyTo(Settings copy) {
            copy.rainDensity = rainDensity;
            copy.stormDensity = stormDensity;
            copy.fog = fog;
            copy.ambience = ambience;
            copy.accents = accents;
            copy.thunder = thunder;
            copy.flashes = flashes;
            copy.windStrength = windStrength;
            copy.windAngle = windAngle;
            copy.windDirection = windDirection;
        }

        /**
         * Percentages end in 0..200 and fog in 0..100; windAngle wraps into 0..359, so -90 becomes
         * 270.
         */
        protected void normalize() {
            rainDensity = clamp(rainDensity);
            stormDensity = clamp(stormDensity);
            fog = Math.min(100, clamp(fog));
            ambience = clamp(ambience);
            accents = clamp(accents);
            thunder = clamp(thunder);
            windStrength = clamp(windStrength);
            windAngle = Math.floorMod(windAngle, 360);
            if (windDirection == null) windDirection = WindDirection.AUTOMATIC;
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(200, value));
        }
    }

    public static final class BiomeSettings extends Settings {
        /**
         * When true, effective returns this set instead of the global one.
         */
        public boolean overrideGlobal;
    }

    public static final class Values extends Settings {
        /**
         * The constructor fills every biome, but a parsed file can leave this map null or missing
         * entries, which normalize repairs.
         */
        public EnumMap<BiomeWeather, BiomeSettings> biomes = new EnumMap<>(BiomeWeather.class);

        public Values() {
            for (BiomeWeather biome : BiomeWeather.values()) {
                biomes.put(biome, new BiomeSettings());
            }
        }

        /**
         * Deep copy: each biome entry is rebuilt, and a null entry is skipped, leaving the default
         * the constructor put there.
         */
        public Values copy() {
            Values copy = new Values();
            copyTo(copy);
            if (biomes != null) {
                biomes.forEach((biome, settings) -> {
                    if (settings == null) return;
                    BiomeSettings target = new BiomeSettings();
                    settings.copyTo(target);
                    target.overrideGlobal = settings.overrideGlobal;
                    copy.biomes.put(biome, target);
                });
            }
            return copy;
        }

        @Override
        protected void normalize() {
            super.normalize();
            if (biomes == null) biomes = new EnumMap<>(BiomeWeather.class);
            for (BiomeWeather biome : BiomeWeather.values()) {
                biomes.computeIfAbsent(biome, key -> new BiomeSettings()).normalize();
            }
        }
    }

    public static Values get() {
        return current;
    }

    public static Settings effective(BiomeWeather biome) {
        BiomeSettings local = current.biomes.get(biome);
        // A missing entry or a cleared flag returns the global object itself, so biome values are
        // ignored entirely rather than merged.
        return local != null && local.overrideGlobal ? local : current;
    }

    public static void load() {
        if (!Files.exists(FILE)) {
            current = new Values();
            return;
        }
        try (BufferedReader reader = Files.newBufferedReader(FILE)) {
            Values loaded = new GsonBuilder().create().fromJson(reader, Values.class);
            // Gson yields null for an empty file; throwing sends that case down the same
            // defaults-and-warning path.
            if (loaded == null) throw new IllegalArgumentException("Empty config");
            loaded.normalize();
            current = loaded;
        } catch (Exception error) {
            current = new Values();
            LoggerFactory.getLogger("norvivan")
                    .warn("Cannot read client config; using defaults", error);
        }
    }

    public static void save(Values values) {
        Values next = values.copy();
        next.normalize();
        try {
            Files.createDirectories(FILE.getParent());
            Path temp = FILE.resolveSibling(FILE.getFileName() + ".tmp");
            Files.writeString(temp, new GsonBuilder().setPrettyPrinting().create().toJson(next));
            // The file is replaced only after the temporary file is fully written, and current
            // changes only once the move succeeds.
            Files.move(temp, FILE, StandardCopyOption.REPLACE_EXISTING);
            current = next;
        } catch (IOException error) {
            // On any I/O failure current keeps its previous value, and the caller receives an
            // unchecked exception.
            throw new IllegalStateException("Could not save Nether weather settings", error);
        }
    }
}
