// Stand-in for Minecraft's NbtCompound (class_2487): a map of named values with typed reads and fallbacks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /** The fallback is returned when the key is missing or holds another type. */
    public String method_68564(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }

    public int method_68083(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }
}
