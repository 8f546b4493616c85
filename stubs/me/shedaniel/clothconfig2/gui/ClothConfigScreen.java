// Stand-in for Cloth Config's config screen: its title, parent, categories with their entries, and saving.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final class_437 parent;
    public final Map<String, List<AbstractConfigListEntry<?>>> categories;
    private final Runnable saving;

    private ClothConfigScreen(Builder builder) {
        super(builder.title);
        parent = builder.parent;
        categories = builder.categories;
        saving = builder.saving;
    }

    public List<AbstractConfigListEntry<?>> entries() {
        return categories.values().stream().flatMap(List::stream).toList();
    }

    /** Every entry hands its value to its save consumer, then the saving runnable runs. */
    public void save() {
        entries().forEach(AbstractConfigListEntry::save);
        if (saving != null) {
            saving.run();
        }
    }

    public static final class Builder implements ConfigBuilder {
        private final Map<String, List<AbstractConfigListEntry<?>>> categories = new LinkedHashMap<>();
        private class_437 parent;
        private class_2561 title = class_2561.method_43470("Config");
        private Runnable saving;

        @Override
        public ConfigBuilder setParentScreen(class_437 parent) {
            this.parent = parent;
            return this;
        }

        @Override
        public ConfigBuilder setTitle(class_2561 title) {
            this.title = title;
            return this;
        }

        @Override
        public ConfigCategory getOrCreateCategory(class_2561 name) {
            List<AbstractConfigListEntry<?>> entries = categories.computeIfAbsent(name.getString(), key -> new ArrayList<>());
            return new ConfigCategory() {
                @Override
                @SuppressWarnings("rawtypes")
                public ConfigCategory addEntry(AbstractConfigListEntry entry) {
                    entries.add(entry);
                    return this;
                }
            };
        }

        @Override
        public ConfigBuilder setSavingRunnable(Runnable saving) {
            this.saving = saving;
            return this;
        }

        @Override
        public class_437 build() {
            return new ClothConfigScreen(this);
        }
    }
}
