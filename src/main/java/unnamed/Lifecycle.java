/*
 * Fans screen lifecycle events out to request managers. Each call records the new state, then
 * calls the same method on every listener. A listener added late is told the current state at
 * once, so it never misses a state that already happened.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The start, stop and destroy of a screen, passed on to the request managers that follow it.
 * A lifecycle that is not tied to a screen counts as started.
 */
public class Lifecycle {
    /**
     * Backed by a WeakHashMap, so a listener held nowhere else can be collected without being
     * removed. Adding the same listener twice keeps a single entry.
     */
    public final Set<RequestManager> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean started;
    public boolean destroyed;

    public Lifecycle() {
        this(false);
    }

    public Lifecycle(boolean started) {
        this.started = started;
    }

    public void addListener(RequestManager listener) {
        listeners.add(listener);
        // Destroyed takes precedence over started, and a listener added to an unstarted lifecycle
        // is told onStop.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void onStart() {
        started = true;
        // Iterates over a copy, so a listener that adds or removes listeners during the call does
        // not break the loop.
        for (RequestManager listener : listeners.toArray(new RequestManager[0])) listener.onStart();
    }

    public void onStop() {
        started = false;
        for (RequestManager listener : listeners.toArray(new RequestManager[0])) listener.onStop();
    }

    public void onDestroy() {
        destroyed = true;
        for (RequestManager listener : listeners.toArray(new RequestManager[0])) listener.onDestroy();
    }
}
