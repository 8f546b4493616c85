// Stand-in for Cloth Config's ConfigBuilder: collects a config screen's title, categories and saving action.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public interface ConfigBuilder {
    static ConfigBuilder create() {
        return new ClothConfigScreen.Builder();
    }

    ConfigBuilder setParentScreen(class_437 parent);

    ConfigBuilder setTitle(class_2561 title);

    ConfigCategory getOrCreateCategory(class_2561 name);

    default ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder() {
        };
    }

    ConfigBuilder setSavingRunnable(Runnable saving);

    class_437 build();
}
