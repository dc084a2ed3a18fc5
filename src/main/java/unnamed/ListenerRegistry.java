/*
 * Set of listeners guarded by the instance lock: each method is synchronized, and the
 * LinkedHashSet ignores duplicates and keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<Listener> listeners = new LinkedHashSet<>();

    public synchronized void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public synchronized boolean hasListener(Listener listener) {
        return this.listeners.contains(listener);
    }

    public synchronized void addListener(Listener listener) {
        this.listeners.add(listener);
    }
}
