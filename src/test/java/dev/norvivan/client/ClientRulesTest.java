/*
 * Checks the client side: the fading ClientWeatherState, biome lookup and calm particles, and
 * WeatherAtmosphere's fog, flashes and when it applies. It also covers ambient loops, particle
 * sound accents, and loading and saving WeatherConfig. WeatherAtmosphere.INSTANCE and the
 * WeatherConfig.get() values are shared by all tests. The storm helper starts a real game so the
 * atmosphere reads live client state.
 */
package dev.norvivan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.norvivan.Game;
import dev.norvivan.WeatherNetwork;
import dev.norvivan.WeatherType;
import dev.norvivan.client.config.WeatherConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1102;
import net.minecraft.class_1294;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5321;
import net.minecraft.class_5636;
import net.minecraft.class_6880;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientRulesTest {
    private static final WeatherAtmosphere ATMOSPHERE = WeatherAtmosphere.INSTANCE;
    private static final Path CONFIG = Path.of("config/norvivan-client.json");

    @BeforeEach
    void clean() throws Exception {
        Game.clean();
        WeatherConfig.load();
    }

    /** A game whose player has been in a crimson forest storm for the given ticks. */
    private static Game storm(int ticks) throws Exception {
        Game game = Game.start();
        // Thunder is set from the overworld before moving, then the ticks run with the player in a
        // crimson forest.
        game.type("/netherweather thunder", "move minecraft:the_nether", "biome minecraft:crimson_forest", "tick " + ticks);
        return game;
    }

    @Test
    void clientStateFadesTowardItsTargets() {
        class_2960 nether = class_2960.parse("the_nether");
        ClientWeatherState state = new ClientWeatherState();
        state.receive(nether, WeatherType.RAIN);
        state.tick(nether);
        assertEquals(1 / 120f, state.intensity(), 1e-6);
        for (int i = 0; i < 60; i++) {
            state.tick(nether);
        }
        // 61 ticks at 1/120 would pass 0.4, yet intensity reads exactly 0.4, so rain stops at that
        // level.
        assertEquals(0.4f, state.intensity(), 1e-6);
        state.receive(nether, WeatherType.THUNDER);
        for (int i = 0; i < 120; i++) {
            state.tick(nether);
        }
        assertEquals(1, state.intensity(), 1e-6);
        assertEquals(1, state.severity(), 1e-6);
        state.receive(nether, WeatherType.CLEAR);
        state.tick(nether);
        // Turning clear lowers intensity by 1/120 a tick while severity holds at 1.
        assertEquals(1 - 1 / 120f, state.intensity(), 1e-6);
        assertEquals(1, state.severity(), 1e-6);
        state.receive(class_2960.parse("mymod:deep"), WeatherType.THUNDER);
        // State for another dimension drops both values to 0 at once, with no fade.
        assertEquals(0, state.intensity());
        assertEquals(0, state.severity());
    }

    @Test
    void biomesAndTheirCalmParticles() {
        assertEquals(BiomeWeather.CRIMSON, BiomeWeather.at(new class_6880.class_6883<>(class_1972.field_22077, new class_1959())));
        // A biome key with no known match falls back to WASTES.
        assertEquals(BiomeWeather.WASTES, BiomeWeather.at(new class_6880.class_6883<>(class_5321.of("mymod:ash_plains"), new class_1959())));
        var lowest = new Game.Fixed(0, 0);
        assertSame(class_2398.field_22248, BiomeWeather.CRIMSON.particle(lowest, 0));
        assertSame(class_2398.field_22249, BiomeWeather.WARPED.particle(lowest, 0));
        assertSame(class_2398.field_23114, BiomeWeather.SOUL.particle(lowest, 0));
        assertSame(class_2398.field_11251, BiomeWeather.BASALT.particle(lowest, 0));
    }

    @Test
    void fogStaysWithinItsBounds() throws Exception {
        storm(120);
        // After a full 120-tick storm, 32 and 14 both equal 0.3 times the given end plus 2, and
        // the start 3.2 is a tenth of 32.
        assertEquals(32, ATMOSPHERE.fogEnd(100), 1e-4);
        assertEquals(14, ATMOSPHERE.fogEnd(40), 1e-4);
        assertEquals(3.2f, ATMOSPHERE.fogStart(50, 32), 1e-4);
        WeatherConfig.get().fog = 50;
        assertEquals(19, ATMOSPHERE.fogStart(100, 20), 1e-4);
        WeatherConfig.get().fog = 0;
        // With the fog setting at 0, end and start pass through unchanged.
        assertEquals(100, ATMOSPHERE.fogEnd(100), 1e-4);
        assertEquals(7, ATMOSPHERE.fogStart(7, 20), 1e-4);
    }

    private static float red(boolean hideFlashes, boolean biomeFlashes) {
        class_310.method_1551().field_1690.method_41784().setValue(hideFlashes);
        WeatherConfig.get().flashes = biomeFlashes;
        return ATMOSPHERE.color(0, 0, 1);
    }

    @Test
    void flashesAreMutedByTheOptionOrTheBiomeSetting() throws Exception {
        Game game = storm(1);
        boolean flashed = false;
        // Flashes come at random, so 800 ticks are tried: each tick, the option on or biome
        // flashes off must give the same muted value, and some tick with both allowing flashes
        // must read higher.
        for (int i = 0; i < 800; i++) {
            game.type("tick 1");
            float muted = red(true, true);
            assertEquals(muted, red(false, false));
            flashed |= red(false, true) > muted;
        }
        assertTrue(flashed);
    }

    @Test
    void atmosphereStandsAsideUnderBlindnessOrSubmerged() throws Exception {
        var player = storm(10).launcher.client.field_1724;
        // The atmosphere applies for the first camera setting but not the second, and the added
        // effect turns it off for the first too.
        assertTrue(ATMOSPHERE.applies(new class_4184(player, class_5636.field_27888)));
        assertFalse(ATMOSPHERE.applies(new class_4184(player, class_5636.field_27886)));
        player.effects.add(class_1294.field_5919);
        assertFalse(ATMOSPHERE.applies(new class_4184(player, class_5636.field_27888)));
    }

    private static List<String> sounds(Game game) {
        return game.launcher.client.method_1483().playing().keySet().stream().map(sound -> ((class_1102) sound).soundId().path()).toList();
    }

    @Test
    void ambienceCrossfadesAndDropsTheSilentLoop() throws Exception {
        Game game = storm(200);
        game.type("biome minecraft:warped_forest", "tick 10");
        // Ten ticks after entering the warped forest both loops still play; a hundred more remove
        // the crimson one.
        assertTrue(sounds(game).containsAll(List.of("ambient.crimson_forest.loop", "ambient.warped_forest.loop")));
        game.type("tick 100");
        assertFalse(sounds(game).contains("ambient.crimson_forest.loop"));
        assertTrue(sounds(game).contains("ambient.warped_forest.loop"));
    }

    private static long accents(Game game, int spawns) {
        class_310 client = game.launcher.client;
        // Each call starts a fresh audio object and runs 61 audio ticks before every spawn; the
        // count reads the client's playing sounds, which persist across calls.
        ParticleWeatherAudio audio = new ParticleWeatherAudio();
        for (int i = 0; i < spawns; i++) {
            for (int t = 0; t < 61; t++) {
                audio.tick(client);
            }
            audio.spawned(client, BiomeWeather.CRIMSON, class_2398.field_22248, 1, 65, 1, 1, 1);
        }
        return sounds(game).stream().filter("block.fungus.break"::equals).count();
    }

    @Test
    void accentsKeepToTwoVoicesAndStopWhenMuted() throws Exception {
        Game game = Game.start();
        game.type("move minecraft:the_nether");
        // Three spawns leave only two fungus-break accents playing.
        assertEquals(2, accents(game, 3));
        // Clearing the playing sounds keeps the earlier accents out of the muted count.
        game.launcher.client.method_1483().playing().clear();
        WeatherConfig.get().accents = 0;
        assertEquals(0, accents(game, 1));
    }

    @Test
    void stateForAnotherDimensionIsIgnored() throws Exception {
        Game game = storm(60);
        // A payload naming the overworld reaches a player in the Nether and is ignored: 60 more
        // ticks give the same fog as an unbroken 120-tick storm.
        ServerPlayNetworking.send(game.launcher.player, new WeatherNetwork.StatePayload(class_2960.parse("overworld"), 2));
        game.type("tick 60");
        assertEquals(32, ATMOSPHERE.fogEnd(100), 1e-4);
    }

    @Test
    void configLoadsNormalizedOrDefaults() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Loading pulls values into range: 500 to the 200 maximum, 150 to 100, -90 wrapped to 270,
        // a null direction to AUTOMATIC and a negative biome thunder to 0.
        Files.writeString(CONFIG, "{\"rainDensity\": 500, \"fog\": 150, \"windAngle\": -90, \"windDirection\": null,"
                + " \"biomes\": {\"CRIMSON\": {\"overrideGlobal\": true, \"thunder\": -7}}}");
        WeatherConfig.load();
        assertEquals(200, WeatherConfig.get().rainDensity);
        assertEquals(100, WeatherConfig.get().fog);
        assertEquals(270, WeatherConfig.get().windAngle);
        assertEquals(WeatherConfig.WindDirection.AUTOMATIC, WeatherConfig.get().windDirection);
        assertEquals(0, WeatherConfig.effective(BiomeWeather.CRIMSON).thunder);
        // A biome without its own entry uses the global values object itself.
        assertSame(WeatherConfig.get(), WeatherConfig.effective(BiomeWeather.WARPED));

        Files.writeString(CONFIG, "{broken");
        WeatherConfig.load();
        assertEquals(100, WeatherConfig.get().rainDensity);
        WeatherConfig.get().rainDensity = 5;
        Files.delete(CONFIG);
        // Loading once the file is gone replaces the in-memory 5 with the default 100.
        WeatherConfig.load();
        assertEquals(100, WeatherConfig.get().rainDensity);
    }

    @Test
    void failedSaveKeepsTheActiveSettings() throws Exception {
        // A directory occupying the .tmp path makes the save fail, and the active fog keeps its
        // default 100.
        Files.createDirectories(Path.of("config/norvivan-client.json.tmp"));
        WeatherConfig.Values draft = WeatherConfig.get().copy();
        draft.fog = 10;
        assertThrows(IllegalStateException.class, () -> WeatherConfig.save(draft));
        assertEquals(100, WeatherConfig.get().fog);
    }
}
