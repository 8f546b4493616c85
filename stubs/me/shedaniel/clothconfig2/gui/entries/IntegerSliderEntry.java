// Stand-in for Cloth Config's IntegerSliderEntry: a whole number on a slider with a range.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;

public class IntegerSliderEntry extends AbstractConfigListEntry<Integer> {
    private final int min;
    private final int max;

    public IntegerSliderEntry(class_2561 label, int value, int min, int max) {
        super(label, value);
        this.min = min;
        this.max = max;
    }

    /** A slider cannot leave its range. */
    @Override
    public void setValue(String text) {
        int number = Integer.parseInt(text);
        if (number < min || number > max) {
            throw new IllegalArgumentException("Expected " + min + " to " + max);
        }
        value = number;
    }

    @Override
    public String describe() {
        return super.describe() + " [" + min + ".." + max + "]";
    }
}
