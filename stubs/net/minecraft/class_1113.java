// Stand-in for Minecraft's SoundInstance (class_1113).
package net.minecraft;

public interface class_1113 {
    default boolean method_4785() {
        return false;
    }

    enum class_1114 {
        field_5476,
        field_5478
    }
}
