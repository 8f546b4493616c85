// Stand-in for Minecraft's DataFixTypes (class_4284); this stand-in applies no data fixes.
package net.minecraft;

public enum class_4284 {
}
