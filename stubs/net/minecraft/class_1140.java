// Stand-in for Minecraft's SoundSystem (class_1140); only its play result is used.
package net.minecraft;

public class class_1140 {
    public enum class_11518 {
        field_60954,
        field_60955,
        field_60956
    }
}
