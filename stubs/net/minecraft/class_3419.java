// Stand-in for Minecraft's SoundCategory (class_3419); only the weather category is named by the mod.
package net.minecraft;

public enum class_3419 {
    field_15252
}
