// Stand-in for Minecraft's PersistentStateManager (class_26): saved states of one world, one JSON file each.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private static final Gson GSON = new Gson().newBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Path directory;
    private final Map<String, Loaded<?>> states = new HashMap<>();

    private record Loaded<T extends class_18>(class_10741<T> type, T state) {
        void save(Path file) throws IOException {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(type.codec().encode(state)));
            state.setDirty(false);
        }
    }

    public class_26(Path directory) {
        this.directory = directory;
    }

    public Path file(String id) {
        return directory.resolve(id + ".json");
    }

    /** Decodes the saved file with the type's codec, or creates the state when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        Loaded<?> loaded = states.get(type.id());
        if (loaded == null) {
            T state;
            try (Reader reader = Files.newBufferedReader(file(type.id()))) {
                // This stub ignores the data fix type, unlike Minecraft, which updates old saved
                // data before decoding it.
                state = type.codec().decode(GSON.fromJson(reader, Object.class));
            } catch (java.nio.file.NoSuchFileException missing) {
                state = type.constructor().get();
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
            loaded = new Loaded<>(type, state);
            states.put(type.id(), loaded);
        }
        return (T) loaded.state();
    }

    public void save() {
        states.forEach((id, loaded) -> {
            if (loaded.state().isDirty()) {
                try {
                    loaded.save(file(id));
                } catch (IOException error) {
                    // A failed write throws here and stops the remaining saves, unlike Minecraft,
                    // which logs the failure.
                    throw new UncheckedIOException(error);
                }
            }
        });
    }
}
