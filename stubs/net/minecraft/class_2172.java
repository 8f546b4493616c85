// Stand-in for Minecraft's CommandSource (class_2172); a marker for command sources.
package net.minecraft;

public interface class_2172 {
}
