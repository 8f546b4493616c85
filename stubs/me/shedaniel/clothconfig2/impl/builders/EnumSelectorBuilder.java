// Stand-in for Cloth Config's EnumSelectorBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;

import net.minecraft.class_2561;

public class EnumSelectorBuilder<T extends Enum<?>> {
    private final EnumListEntry<T> entry;

    public EnumSelectorBuilder(class_2561 label, Class<T> type, T value) {
        entry = new EnumListEntry<>(label, type, value);
    }

    public EnumSelectorBuilder<T> setDefaultValue(T value) {
        entry.defaultValue = value;
        return this;
    }

    public EnumSelectorBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Each call returns this same entry, where Cloth Config's build() makes a new entry on each
     * call.
     */
    public EnumListEntry<T> build() {
        return entry;
    }
}
