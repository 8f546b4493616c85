/*
 * Runs each job end to end through Game, which starts the launcher and returns what typed lines
 * print. Tests mix slash commands with launcher lines such as move, tick, biome and look. They
 * then check replies, weather stored per dimension, files on disk and the shared client fog. The
 * world folder carries saved weather from one Game.start to the next.
 */
package dev.norvivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.norvivan.client.WeatherAtmosphere;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2168;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test a job, through the mod as the launcher loads it and as a player types. */
class JobsTest {
    /**
     * Every test starts without saved weather or a config file left by an earlier one.
     */
    @BeforeEach
    void clean() throws Exception {
        Game.clean();
    }

    @Test
    void netherweatherSetsAndQueriesTheNether() throws Exception {
        Game game = Game.start();
        List<String> lines = game.type("/netherweather rain", "/netherweather query");
        // Rain set without a length must report 300 to 900 seconds: 30\d covers 300 to 309,
        // 3[1-9]\d 310 to 399, [4-8]\d\d 400 to 899, then 900 itself.
        assertTrue(lines.get(0).matches("Nether weather \\[minecraft:the_nether]: RAIN \\((30\\d|3[1-9]\\d|[4-8]\\d\\d|900) seconds remaining\\)"), lines.get(0));
        assertEquals(lines.get(0), lines.get(1));

        Game noNether = Game.start("minecraft:overworld");
        // Dispatching directly, with output into this game's chat list, exposes the return value 0
        // beside the single error line.
        var source = new class_2168(noNether.world("overworld"), 4, noNether.chat::add);
        assertEquals(0, noNether.launcher.server.getCommandManager().dispatcher.execute("netherweather thunder", source));
        assertEquals(List.of("[error] This server has no Nether dimension."), noNether.chat);
    }

    @Test
    void weatherActsOnTheNetherOnlyInsideIt() throws Exception {
        Game game = Game.start();
        assertEquals(List.of("Changing the weather of minecraft:overworld to rain",
                "Changing the weather of minecraft:overworld to thunder for 300 ticks"), game.type("/weather rain", "/weather thunder 300"));
        assertEquals(WeatherType.CLEAR, WeatherManager.get(game.world("the_nether")).type());

        // Inside the Nether the command sets Nether weather: 300 ticks print as 15 seconds at 20
        // ticks a second, and a count of 0 is refused.
        assertEquals(List.of("Nether weather [minecraft:the_nether]: THUNDER (15 seconds remaining)",
                "[error] Tick count must not be less than 1, found 0"),
                game.type("move minecraft:the_nether", "/weather thunder 300", "/weather rain 0"));
        assertEquals(300, WeatherManager.get(game.world("the_nether")).remaining());
    }

    @Test
    void onlyNetherLikeWeatherCyclesWithTicks() throws Exception {
        Game game = Game.start();
        WeatherManager.set(game.world("overworld"), WeatherType.RAIN, 2);
        // Three ticks take the rain from 3 to 0, so the Nether turns clear with a rolled length
        // while the directly set overworld count stays at 2.
        game.type("move minecraft:the_nether", "/weather rain 3", "tick 3");
        WeatherData nether = WeatherManager.get(game.world("the_nether"));
        assertEquals(WeatherType.CLEAR, nether.type());
        assertTrue(nether.remaining() >= WeatherTuning.CLEAR_MIN && nether.remaining() <= WeatherTuning.CLEAR_MAX);
        assertEquals(2, WeatherManager.get(game.world("overworld")).remaining());
    }

    @Test
    void savedWeatherCarriesOverARestart() throws Exception {
        // quit ends the first game 40 ticks into 500; the next game reads the save and reports the
        // 460 left as 23 seconds.
        Game.start().type("move minecraft:the_nether", "/weather thunder 500", "tick 40", "quit");
        assertEquals(List.of("Nether weather [minecraft:the_nether]: THUNDER (23 seconds remaining)"),
                Game.start().type("/netherweather query"));
    }

    @Test
    void clientGetsTheStateOnJoinAndOnDimensionChangeAndFades() throws Exception {
        // The save written before start gives a Nether-only server thunder to send as the player
        // joins.
        Path saved = Path.of("world/minecraft/the_nether/norvivan.json");
        Files.createDirectories(saved.getParent());
        Files.writeString(saved, "{\"Weather\":\"THUNDER\",\"Remaining\":5000}");
        Game joined = Game.start("minecraft:the_nether");
        joined.type("tick 60");
        // 66 lies halfway between clear 100 and full-storm 32, 60 ticks into the fade.
        assertEquals(66, WeatherAtmosphere.INSTANCE.fogEnd(100), 0.01);
        joined.type("tick 60");
        assertEquals(32, WeatherAtmosphere.INSTANCE.fogEnd(100), 0.01);

        Game moved = Game.start();
        moved.type("tick 1", "move minecraft:the_nether", "tick 120");
        assertEquals(32, WeatherAtmosphere.INSTANCE.fogEnd(100), 0.01);
        moved.type("move minecraft:overworld", "tick 1");
        // Leaving the Nether restores the plain fog end after one tick, without fading back.
        assertEquals(100, WeatherAtmosphere.INSTANCE.fogEnd(100), 0.01);
    }

    @Test
    void biomeParticlesAndAmbienceInTheNetherOnly() throws Exception {
        Game game = Game.start();
        List<String> nether = game.type("/netherweather thunder", "move minecraft:the_nether", "biome minecraft:crimson_forest", "tick 200", "look");
        assertTrue(nether.get(2).contains("minecraft:crimson_spore="), nether.get(2));
        assertTrue(nether.get(3).contains("minecraft:ambient.crimson_forest.loop at volume 1.100"), nether.get(3));
        assertEquals(List.of("particles {}", "sounds []"), game.type("move minecraft:overworld", "tick 1", "look").subList(1, 3));
    }

    @Test
    void configScreenFromCommandAndModMenuSavesAndApplies() throws Exception {
        Game game = Game.start();
        assertEquals("screen Nether Weathers", game.type("/netherweatherconfig", "look").get(3));
        game.type("set 2 0", "set 3 0", "save");
        assertTrue(Files.readString(Path.of("config/norvivan-client.json")).contains("\"stormDensity\": 0"));

        List<String> screen = game.type("modmenu", "look");
        // Reopened through modmenu, item 2 shows the saved 0, so save also changed the values the
        // screen reads.
        assertTrue(screen.contains("  2. Rain particles (%) = 0 (default 100) [0..200]"), screen.toString());
        List<String> after = game.type("close", "/netherweather thunder", "move minecraft:the_nether", "tick 100", "look");
        assertEquals("particles {}", after.get(2));
    }
}
