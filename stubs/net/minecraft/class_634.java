// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634); the mod only receives it.
package net.minecraft;

public class class_634 {
}
