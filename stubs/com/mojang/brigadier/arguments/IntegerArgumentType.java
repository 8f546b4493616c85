// Stand-in for Brigadier's IntegerArgumentType: reads a parsed whole-number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/**
 * Unlike Brigadier's IntegerArgumentType, there are no integer() factories or bounds.
 */
public final class IntegerArgumentType {
    private IntegerArgumentType() {
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
