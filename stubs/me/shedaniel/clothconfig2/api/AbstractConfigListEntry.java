// Stand-in for Cloth Config's AbstractConfigListEntry: one entry with its label, value, default, tooltip and saving.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public abstract class AbstractConfigListEntry<T> {
    public final class_2561 label;
    protected T value;
    public T defaultValue;
    public class_2561 tooltip;
    public Consumer<T> saveConsumer;

    protected AbstractConfigListEntry(class_2561 label, T value) {
        this.label = label;
        this.value = value;
    }

    /** Sets the value from typed text; throws IllegalArgumentException when it does not fit the entry. */
    public abstract void setValue(String text);

    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }

    /** What a reader sees: the label, value, default and range where there are any. */
    public String describe() {
        return label.getString() + (value == null ? "" : " = " + value + " (default " + defaultValue + ")");
    }
}
