// Stand-in for Minecraft's MutableText (class_5250): literal chat text.
package net.minecraft;

public record class_5250(String getString) implements class_2561 {
}
