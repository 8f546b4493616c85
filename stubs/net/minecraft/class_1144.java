// Stand-in for Minecraft's SoundManager (class_1144): which sounds play, ticked with the client.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1144 {
    /** How long a one-shot sound plays, in ticks. */
    public static final int ONE_SHOT_TICKS = 40;
    /** Each playing sound with the ticks it has played. */
    private final Map<class_1113, Integer> playing = new LinkedHashMap<>();

    /** A silent sound starts only when it says it must always play. */
    public class_1140.class_11518 method_4873(class_1113 sound) {
        if (((class_1102) sound).field_5442 <= 0 && !sound.method_4785()) {
            return class_1140.class_11518.field_60956;
        }
        playing.put(sound, 0);
        return class_1140.class_11518.field_60954;
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.containsKey(sound);
    }

    /** Tickable sounds are ticked until done; other sounds end after one play unless they repeat. */
    public void tick() {
        playing.replaceAll((sound, ticks) -> ticks + 1);
        playing.entrySet().removeIf(entry -> {
            class_1113 sound = entry.getKey();
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
                return tickable.method_4793();
            }
            // A fixed length in this stub; the game ends a one-shot when its audio finishes.
            return !((class_1102) sound).field_5446 && entry.getValue() >= ONE_SHOT_TICKS;
        });
    }

    public Map<class_1113, Integer> playing() {
        return playing;
    }
}
