// Stand-in for Cloth Config's BooleanToggleBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;

public class BooleanToggleBuilder {
    private final BooleanListEntry entry;

    public BooleanToggleBuilder(class_2561 label, boolean value) {
        entry = new BooleanListEntry(label, value);
    }

    public BooleanToggleBuilder setDefaultValue(boolean value) {
        entry.defaultValue = value;
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Each call returns this same entry, where Cloth Config's build() makes a new entry on each
     * call.
     */
    public BooleanListEntry build() {
        return entry;
    }
}
