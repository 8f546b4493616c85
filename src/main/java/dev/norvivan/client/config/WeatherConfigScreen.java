/*
 * Builds the Cloth Config settings screen: one Global category and one category per biome, each
 * carrying the same set of entries from controls. Every entry edits a draft copied from
 * WeatherConfig.get(), so live settings change only when the saving runnable passes that draft to
 * WeatherConfig.save. Each entry's save consumer writes straight into one field of the draft.
 * Biome categories put an override toggle and its explanation before their controls.
 */
package dev.norvivan.client.config;

import dev.norvivan.client.BiomeWeather;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class WeatherConfigScreen {
    public static class_437 create(class_437 parent) {
        // The save consumers and the saving runnable all close over this one copy, so edits reach
        // the live settings only through save.
        WeatherConfig.Values draft = WeatherConfig.get().copy();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Nether Weathers"));

        ConfigCategory global = builder.getOrCreateCategory(class_2561.method_43470("Global"));
        global.addEntry(builder.entryBuilder()
                .startTextDescription(class_2561.method_43470("Personal defaults for all Nether biomes. Server weather and timing are unchanged. "
                        + "100% preserves the original effects."))
                .build());
        controls(builder, global, draft);

        for (BiomeWeather biome : BiomeWeather.values()) {
            // A switch expression over the enum with no default: a BiomeWeather constant without a
            // title here fails to compile.
            String title = switch (biome) {
                case WASTES -> "Nether Wastes";
                case CRIMSON -> "Crimson Forest";
                case WARPED -> "Warped Forest";
                case SOUL -> "Soul Sand Valley";
                case BASALT -> "Basalt Deltas";
            };
            ConfigCategory biomeCategory = builder.getOrCreateCategory(class_2561.method_43470(title));
            // copy starts from a new Values whose constructor fills every biome, so each lookup
            // finds an entry.
            WeatherConfig.BiomeSettings settings = draft.biomes.get(biome);
            biomeCategory.addEntry(builder.entryBuilder()
                    .startBooleanToggle(class_2561.method_43470("Override global settings"), settings.overrideGlobal)
                    .setDefaultValue(false)
                    .setSaveConsumer(v -> settings.overrideGlobal = v)
                    .build());
            biomeCategory.addEntry(builder.entryBuilder()
                    .startTextDescription(class_2561.method_43470("Off: use Global. On: use all settings below for this biome. "
                            + "Values replace Global settings, rather than multiplying them."))
                    .build());
            controls(builder, biomeCategory, settings);
        }
        // WeatherConfig.save can throw IllegalStateException on an I/O failure, and this runnable
        // does not catch it.
        builder.setSavingRunnable(() -> WeatherConfig.save(draft));
        return builder.build();
    }

    /**
     * Takes Settings so the same entries can bind either the draft's global fields or one biome's
     * BiomeSettings.
     */
    private static void controls(ConfigBuilder builder, ConfigCategory category,
                                 WeatherConfig.Settings draft) {
        ConfigEntryBuilder entries = builder.entryBuilder();
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Rain particles (%)"), draft.rainDensity, 0, 200)
                .setDefaultValue(100).setSaveConsumer(v -> draft.rainDensity = v).build());
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Storm particles (%)"), draft.stormDensity, 0, 200)
                .setDefaultValue(100).setSaveConsumer(v -> draft.stormDensity = v).build());
        // The fog slider stops at 100, matching the extra cap normalize puts on fog; the other
        // percentages go to 200.
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Weather fog (%)"), draft.fog, 0, 100)
                .setDefaultValue(100).setSaveConsumer(v -> draft.fog = v).build());
        category.addEntry(entries.startBooleanToggle(class_2561.method_43470("Colored storm flashes"), draft.flashes)
                .setDefaultValue(true).setSaveConsumer(v -> draft.flashes = v).build());
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Continuous ambience (%)"), draft.ambience, 0, 200)
                .setDefaultValue(100).setSaveConsumer(v -> draft.ambience = v).build());
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Particle sounds (%)"), draft.accents, 0, 200)
                .setDefaultValue(100).setSaveConsumer(v -> draft.accents = v).build());
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Thunder volume (%)"), draft.thunder, 0, 200)
                .setDefaultValue(100).setSaveConsumer(v -> draft.thunder = v).build());
        // WeatherParticles also scales turbulence by windStrength, so 0 stops sideways jitter as
        // well as wind.
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Horizontal wind strength (%)"),
                        draft.windStrength, 0, 200).setDefaultValue(100)
                .setTooltip(class_2561.method_43470("0 removes sideways wind and turbulence; vertical motion remains."))
                .setSaveConsumer(v -> draft.windStrength = v).build());
        category.addEntry(entries.startEnumSelector(class_2561.method_43470("Wind direction mode"),
                        WeatherConfig.WindDirection.class, draft.windDirection)
                .setDefaultValue(WeatherConfig.WindDirection.AUTOMATIC)
                .setSaveConsumer(v -> draft.windDirection = v).build());
        // The range 0..359 matches the floorMod wrap in normalize.
        category.addEntry(entries.startIntSlider(class_2561.method_43470("Fixed direction (degrees)"), draft.windAngle, 0, 359)
                .setDefaultValue(0)
                .setTooltip(class_2561.method_43470("Travel direction: 0 North, 90 East, 180 South, 270 West. Used only in FIXED mode."))
                .setSaveConsumer(v -> draft.windAngle = v).build());
    }
}
