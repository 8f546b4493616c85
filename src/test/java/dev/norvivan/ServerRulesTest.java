/*
 * Checks server weather rules, mostly without a running game: WeatherData's countdown and
 * switching, WeatherTuning's duration bounds, fallbacks when reading saved data, Nether-like
 * dimensions, weather ids and the state payload. Game.Fixed makes every random roll known in
 * advance.
 */
package dev.norvivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

class ServerRulesTest {
    /**
     * Ticks once with nextInt giving 0, so a rolled length is its minimum, and nextFloat giving
     * fraction, asserting whether the tick reported a switch.
     */
    private static WeatherData after(WeatherType type, int remaining, float fraction, boolean switched) {
        WeatherData data = new WeatherData();
        data.set(type, remaining);
        assertEquals(switched, data.tick(new Game.Fixed(0, fraction)));
        return data;
    }

    @Test
    void tickRollsOnZeroAndSwitchesWhenTheCountRunsOut() {
        WeatherData fresh = new WeatherData();
        // A fresh record's count of 0 rolls a clear length, but the tick does not count it as a
        // switch.
        assertFalse(fresh.tick(new Game.Fixed(0, 0)));
        assertEquals(WeatherType.CLEAR, fresh.type());
        assertEquals(WeatherTuning.CLEAR_MIN, fresh.remaining());

        assertEquals(1, after(WeatherType.RAIN, 2, 0, false).remaining());
        // Just under THUNDER_CHANCE brings thunder and the chance itself brings rain, so thunder
        // needs a roll strictly below it.
        assertEquals(WeatherType.THUNDER, after(WeatherType.CLEAR, 1, WeatherTuning.THUNDER_CHANCE - 0.01f, true).type());
        assertEquals(WeatherType.RAIN, after(WeatherType.CLEAR, 1, WeatherTuning.THUNDER_CHANCE, true).type());
        assertEquals(WeatherType.CLEAR, after(WeatherType.RAIN, 1, 0, true).type());
        // Thunder ending also turns clear, taking CLEAR_MIN because nextInt gives 0.
        WeatherData cleared = after(WeatherType.THUNDER, 1, 0, true);
        assertEquals(WeatherType.CLEAR, cleared.type());
        assertEquals(WeatherTuning.CLEAR_MIN, cleared.remaining());
    }

    @Test
    void durationBoundsAreInclusive() {
        assertEquals(WeatherTuning.RAIN_MIN, WeatherTuning.duration(WeatherType.RAIN, new Game.Fixed(0, 0)));
        // nextInt caps Integer.MAX_VALUE at bound - 1, the top roll, which must land exactly on
        // the maximum, so both ends are reachable.
        assertEquals(WeatherTuning.RAIN_MAX, WeatherTuning.duration(WeatherType.RAIN, new Game.Fixed(Integer.MAX_VALUE, 0)));
        assertEquals(WeatherTuning.THUNDER_MAX, WeatherTuning.duration(WeatherType.THUNDER, new Game.Fixed(Integer.MAX_VALUE, 0)));
    }

    @Test
    void savedDataFallsBackOnUnknownNamesAndNegativeCounts() {
        // An unknown name reads as clear, a negative count as 0, and an empty map also gives 0;
        // NBT reading falls back the same way.
        WeatherData bad = WeatherData.CODEC.decode(Map.of("Weather", "HAIL", "Remaining", -4));
        assertEquals(WeatherType.CLEAR, bad.type());
        assertEquals(0, bad.remaining());
        assertEquals(0, WeatherData.CODEC.decode(Map.of()).remaining());

        WeatherData thunder = new WeatherData();
        thunder.set(WeatherType.THUNDER, 77);
        assertEquals(Map.of("Weather", "THUNDER", "Remaining", 77), WeatherData.CODEC.encode(thunder));
        assertEquals(77, WeatherData.read(thunder.writeNbt(new class_2487())).remaining());

        class_2487 nbt = new class_2487();
        nbt.method_10582("Weather", "HAIL");
        nbt.method_10569("Remaining", -3);
        assertEquals(WeatherType.CLEAR, WeatherData.read(nbt).type());
        assertEquals(0, WeatherData.read(nbt).remaining());
    }

    @Test
    void moddedDimensionWithNetherLightIsNetherLike() {
        class_5321<class_1937> key = class_5321.of("mymod:deep");
        // One modded key gives true with one dimension-type setting and false with the other, so
        // the type decides, not the key.
        assertTrue(WeatherManager.isNether(new class_1937(key, new class_2874(class_2874.class_12325.field_64381)) { }));
        assertFalse(WeatherManager.isNether(new class_1937(key, new class_2874(class_2874.class_12325.field_64380)) { }));
    }

    @Test
    void outOfRangeWeatherIdsAreClear() {
        assertEquals(WeatherType.CLEAR, WeatherType.fromId(-1));
        assertEquals(WeatherType.CLEAR, WeatherType.fromId(3));
        assertEquals(WeatherType.THUNDER, WeatherType.fromId(2));
    }

    @Test
    void payloadRoundTripsAndSkipsClientsWithoutTheChannel() throws Exception {
        var payload = new WeatherNetwork.StatePayload(class_2960.parse("mymod:deep"), 300);
        class_9129 buf = new class_9129();
        WeatherNetwork.StatePayload.CODEC.encode(buf, payload);
        assertEquals(payload, WeatherNetwork.StatePayload.CODEC.decode(buf));

        Game.clean();
        Game game = Game.start();
        // A player built by hand joins the Nether's player list; with no assertion, the test
        // passes if setting Nether rain does not throw.
        class_3222 vanilla = new class_3222(game.world("the_nether"), 0, 64, 0);
        new class_3244(vanilla, null);
        game.world("the_nether").method_18456().add(vanilla);
        WeatherManager.set(game.world("the_nether"), WeatherType.RAIN);
    }
}
