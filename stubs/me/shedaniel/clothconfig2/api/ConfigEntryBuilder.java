// Stand-in for Cloth Config's ConfigEntryBuilder: starts the builders of each kind of entry.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.EnumSelectorBuilder;
import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import me.shedaniel.clothconfig2.impl.builders.TextDescriptionBuilder;

import net.minecraft.class_2561;

public interface ConfigEntryBuilder {
    default TextDescriptionBuilder startTextDescription(class_2561 text) {
        return new TextDescriptionBuilder(text);
    }

    default BooleanToggleBuilder startBooleanToggle(class_2561 label, boolean value) {
        return new BooleanToggleBuilder(label, value);
    }

    default IntSliderBuilder startIntSlider(class_2561 label, int value, int min, int max) {
        return new IntSliderBuilder(label, value, min, max);
    }

    default <T extends Enum<?>> EnumSelectorBuilder<T> startEnumSelector(class_2561 label, Class<T> type, T value) {
        return new EnumSelectorBuilder<>(label, type, value);
    }
}
