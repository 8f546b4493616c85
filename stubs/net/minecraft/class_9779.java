// Stand-in for Minecraft's RenderTickCounter (class_9779); a parameter type of the fog mixin.
package net.minecraft;

public interface class_9779 {
}
