// Stand-in for Minecraft's Biome (class_1959); a biome is known here by its registry key.
package net.minecraft;

public class class_1959 {
}
