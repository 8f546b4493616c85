// Stand-in for Fabric API's Event: a list of listeners that the host calls in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public abstract class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    protected final List<T> listeners = new ArrayList<>();

    public static <T> Event<T> create() {
        Event<T> event = new Event<>() {
            @Override
            public void register(T listener) {
                listeners.add(listener);
            }
        };
        ALL.add(event);
        return event;
    }

    /** Forgets every listener of every event, for a new start of the host in the same process. */
    public static void clearAll() {
        ALL.forEach(event -> event.listeners.clear());
    }

    public abstract void register(T listener);

    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
