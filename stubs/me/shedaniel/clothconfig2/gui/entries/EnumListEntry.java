// Stand-in for Cloth Config's EnumListEntry: one of an enum's constants.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;

public class EnumListEntry<T extends Enum<?>> extends AbstractConfigListEntry<T> {
    private final Class<T> type;

    public EnumListEntry(class_2561 label, Class<T> type, T value) {
        super(label, value);
        this.type = type;
    }

    @Override
    public void setValue(String text) {
        for (T constant : type.getEnumConstants()) {
            if (constant.name().equals(text)) {
                value = constant;
                return;
            }
        }
        throw new IllegalArgumentException("Expected one of " + java.util.Arrays.toString(type.getEnumConstants()));
    }
}
