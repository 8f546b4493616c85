// Stand-in for Cloth Config's IntSliderBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;

import net.minecraft.class_2561;

public class IntSliderBuilder {
    private final IntegerSliderEntry entry;

    public IntSliderBuilder(class_2561 label, int value, int min, int max) {
        entry = new IntegerSliderEntry(label, value, min, max);
    }

    public IntSliderBuilder setDefaultValue(int value) {
        entry.defaultValue = value;
        return this;
    }

    public IntSliderBuilder setTooltip(class_2561... tooltip) {
        // Only the first tooltip line is kept, where Cloth Config keeps every line given.
        entry.tooltip = tooltip.length == 0 ? null : tooltip[0];
        return this;
    }

    public IntSliderBuilder setSaveConsumer(Consumer<Integer> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    public IntegerSliderEntry build() {
        return entry;
    }
}
