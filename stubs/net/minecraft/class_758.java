// Stand-in for Minecraft's FogRenderer (class_758): only the target class of WeatherFogMixin. This stand-in renders
// nothing and applies no mixin.
package net.minecraft;

public class class_758 {
}
