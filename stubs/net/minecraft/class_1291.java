// Stand-in for Minecraft's StatusEffect (class_1291); effects are known here by their registry key.
package net.minecraft;

public class class_1291 {
}
