// Stand-in for Minecraft's TimeArgumentType (class_2245): a whole number of ticks, at least a minimum.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2245 implements ArgumentType<Integer> {
    private final int minimum;

    private class_2245(int minimum) {
        this.minimum = minimum;
    }

    public static class_2245 method_48287(int minimum) {
        return new class_2245(minimum);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int ticks;
        try {
            // This stub reads only a plain whole number, unlike Minecraft, which also takes a unit
            // suffix of d, s or t.
            ticks = Integer.parseInt(word);
        } catch (NumberFormatException error) {
            throw new CommandSyntaxException("Invalid tick count: " + word);
        }
        if (ticks < minimum) {
            throw new CommandSyntaxException("Tick count must not be less than " + minimum + ", found " + ticks);
        }
        return ticks;
    }
}
